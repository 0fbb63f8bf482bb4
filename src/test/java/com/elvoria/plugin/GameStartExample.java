/*
 * Starts the plug-in under Robolectric by building ELVORIAMainActivity, then drives ELVORIAProxy
 * through a banner, an interstitial, a reward video, a custom event and the register and pay
 * hooks. Each step runs its call, drains the main looper so that posted work runs first, and then
 * prints only the tracking log lines added since the previous step, using printedLines as a cursor
 * shared across steps. A dynamic proxy set as the ad listener prints every callback. The steps
 * depend on their order: the dismissal closes the dialog that showInter opened, and the video ends
 * only once the clock moves on by PLAY_MILLIS.
 */
package com.elvoria.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvoria.platform.topon.JCToponAdHelper;
import com.elvoria.plugin.listener.JCProxyADListener;
import com.elvoria.plugin.service.JCTrackService;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the plug-in as Android does (the application and ELVORIAMainActivity from the manifest),
 * then plays the game's part: the calls a game's scripts make on ELVORIAProxy. Prints each callback
 * and each tracked event that comes back. Run: mvn -q test -Dtest=GameStartExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartExample {

    /**
     * Number of tracking log lines already printed, used as the start index so each line is
     * printed once within this test.
     */
    private int printedLines;

    private void step(String what, Runnable call) {
        System.out.println("== " + what);
        call.run();
        // Runs whatever the call posted to the main looper and is due now, so its callbacks and
        // log lines exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag(JCTrackService.LOGGER_TAG);
        // If 2 lines were printed before and the tag now holds 5, indices 2 to 4 are printed and
        // printedLines becomes 5.
        for (ShadowLog.LogItem line : lines.subList(printedLines, lines.size())) {
            System.out.println("   log: " + line.msg);
        }
        printedLines = lines.size();
    }

    @Test
    public void startThenPlayTheGamesPart() {
        // setup() runs create, start, postCreate, resume and visible, and the manifest's
        // application already exists.
        step("start: application and ELVORIAMainActivity", () -> Robolectric.buildActivity(ELVORIAMainActivity.class).setup());
        // The proxy prints the method name and its arguments for any listener method and returns
        // null, which suits void methods.
        ELVORIAProxy.setProxyADListener((JCProxyADListener) Proxy.newProxyInstance(JCProxyADListener.class.getClassLoader(),
                new Class<?>[]{JCProxyADListener.class}, (proxy, method, args) -> {
                    System.out.println("   callback: " + method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
        step("loadBanner", ELVORIAProxy::loadBanner);
        step("showBanner", ELVORIAProxy::showBanner);
        // The ready value in the label is read when the label is built, before the step runs, and
        // the lambda checks it again.
        step("showInter when ready (ready: " + ELVORIAProxy.isInterReady() + ")", () -> {
            if (ELVORIAProxy.isInterReady()) ELVORIAProxy.showInter();
        });
        // Dismissing the latest dialog fires the dismiss listener that the interstitial set, which
        // reports the close.
        step("the player closes the interstitial", () -> ShadowDialog.getLatestDialog().dismiss());
        step("showRewardVideo when ready (ready: " + ELVORIAProxy.isRewardVideoReady() + ")", () -> {
            if (ELVORIAProxy.isRewardVideoReady()) ELVORIAProxy.showRewardVideo();
        });
        // Moves the clock forward 3000 ms, so the delayed end, reward and close posted by the
        // video's show run.
        step("the video plays to its end", () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(JCToponAdHelper.PLAY_MILLIS)));
        step("trackEvent(level_complete, {\"level\":\"3\",\"score\":1200})",
                () -> ELVORIAProxy.trackEvent("level_complete", "{\"level\":\"3\",\"score\":1200}"));
        // eventRegister and eventPay are instance methods, hence a new proxy for each.
        step("eventRegister", () -> new ELVORIAProxy().eventRegister());
        step("eventPay", () -> new ELVORIAProxy().eventPay());
    }
}
