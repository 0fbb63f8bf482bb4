/*
 * Robolectric tests that drive the ad proxy on a started ELVORIAMainActivity. Dynamic proxies
 * record every listener callback in order, with its arguments. The tests cover banner load, show,
 * click and visibility; interstitial and reward video show, close and reload; the splash view's
 * timed removal; and init and show failures for strategies given as JSON. All recorders in a test
 * fill the one calls list, so the expected lists mix callbacks from every listener the test
 * creates.
 */
package com.elvoria.gameAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elvoria.gameAdapter.ad.JCADService;
import com.elvoria.gameAdapter.api.JCBanner;
import com.elvoria.gameAdapter.api.JCInter;
import com.elvoria.gameAdapter.listener.JCInitListener;
import com.elvoria.platform.topon.JCToponAdHelper;
import com.elvoria.plugin.ELVORIAMainActivity;
import com.elvoria.plugin.ELVORIAProxy;
import com.elvoria.plugin.listener.JCProxyADListener;
import com.elvoria.router.JCRouter;
import com.elvoria.router.service.InAppService;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final List<String> calls = new ArrayList<>();
    private ELVORIAMainActivity activity;

    /** Records each callback with its arguments, e.g. "onClickBanner[topon]". */
    private <T> T recorder(Class<T> type) {
        // The handler returns null for every method. Only void methods, or methods that return an
        // object, can be recorded; a primitive return type would fail on unboxing.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    @Before
    public void setUp() {
        // setup() runs create, start, postCreate, resume and visible, so the content view exists
        // before each test.
        activity = Robolectric.buildActivity(ELVORIAMainActivity.class).setup().get();
        // Installed before every test so that each proxy ad callback lands in that test's own
        // calls list.
        ELVORIAProxy.setProxyADListener(recorder(JCProxyADListener.class));
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void bannerLoadsShowsOnTheActivityAndAnswersClickGoneAndVisible() {
        ELVORIAProxy.loadBanner();
        ELVORIAProxy.showBanner();
        // The banner is taken to be the last child that showBanner added to the content view.
        View banner = content().getChildAt(content().getChildCount() - 1);
        banner.performClick();
        // The click answer carries the channel name as its argument.
        assertEquals(Arrays.asList("onRequestBannerSuccess", "onShowBannerSuccess", "onClickBanner[topon]"), calls);

        ELVORIAProxy.goneBanner();
        assertEquals(View.GONE, banner.getVisibility());
        ELVORIAProxy.visibleBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interLoadedAtStartShowsAndLoadsAgainAfterClose() {
        // Ready without any load call in the test, so the first load happens during activity
        // setup. Showing it uses it up until the close starts a new request.
        assertTrue(ELVORIAProxy.isInterReady());
        ELVORIAProxy.showInter();
        assertFalse(ELVORIAProxy.isInterReady());
        // The interstitial appears as a Dialog. Its content view takes the click, and dismiss acts
        // as the user closing it.
        Dialog inter = ShadowDialog.getLatestDialog();
        inter.findViewById(android.R.id.content).performClick();
        inter.dismiss();
        // Runs the main looper's pending tasks so the close answer and the follow-up request are
        // delivered before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onShowInterSuccess", "onClickInter", "onClosedInter[true]", "onRequestInterSuccess"), calls);
        assertTrue(ELVORIAProxy.isInterReady());
    }

    @Test
    public void rewardVideoShowsEndsRewardsClosesAndLoadsAgain() {
        assertTrue(ELVORIAProxy.isRewardVideoReady());
        ELVORIAProxy.showRewardVideo();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.content).performClick();
        assertEquals(Arrays.asList("onShowVideoSuccess", "onVideoClick"), calls);
        // Moves the main looper clock forward by the play time. The posted end, reward, close and
        // reload callbacks then run in that order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(JCToponAdHelper.PLAY_MILLIS));
        assertEquals(Arrays.asList("onShowVideoSuccess", "onVideoClick", "onShowVideoEnd", "onRewarded[true]",
                "onVideoClosed", "onRequestVideoSuccess"), calls);
        assertTrue(ELVORIAProxy.isRewardVideoReady());
    }

    @Test
    public void splashShowsInTheActivityThenCloses() throws Exception {
        int children = content().getChildCount();
        // The splash adds exactly one view to the content and removes it once PLAY_MILLIS have
        // passed on the main looper.
        JCRouter.getInstance().getInAppService().showSplash();
        assertEquals(children + 1, content().getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(JCToponAdHelper.PLAY_MILLIS));
        assertEquals(children, content().getChildCount());
    }

    /** An ADService that follows the given strategy instead of the shipped one. */
    private JCADService adService(String strategy) {
        // Every InAppService method answers with the given strategy string, whichever method is
        // called.
        InAppService inApp = (InAppService) Proxy.newProxyInstance(InAppService.class.getClassLoader(),
                new Class<?>[]{InAppService.class}, (proxy, method, args) -> strategy);
        return new JCADService(inApp);
    }

    @Test
    public void unknownOrMissingChannelsFailInit() {
        JCInitListener listener = recorder(JCInitListener.class);
        // Three failing strategies: an unknown channel, the tt channel, whose failure message
        // names a ClassNotFoundException, and topon with an empty app id. Each reports initFailure
        // with -1.
        adService("{\"channel\":\"nowhere\",\"appId\":\"a\"}").init(listener);
        adService("{\"channel\":\"tt\",\"appId\":\"a\"}").init(listener);
        adService("{\"channel\":\"topon\",\"appId\":\"\"}").init(listener);
        assertEquals(3, calls.size());
        assertTrue(calls.toString(), calls.get(0).startsWith("initFailure[-1, unknown channel nowhere"));
        assertTrue(calls.toString(), calls.get(1).contains("ClassNotFoundException"));
        assertEquals("initFailure[-1, empty app id]", calls.get(2));
    }

    @Test
    public void failedRequestsAndShowsBeforeReadyAnswerFailure() {
        // The inter id is empty and the banner is never loaded. A later lookup uses an id that is
        // absent from the ads map.
        JCADService ads = adService("{\"channel\":\"topon\",\"appId\":\"a\",\"ads\":{\"banner\":\"b\",\"inter\":\"\"}}");
        ads.init(recorder(JCInitListener.class));
        JCInter inter = ads.createInterAd(activity, "inter");
        inter.setInterListener(recorder(JCProxyADListener.class));
        assertFalse(inter.isReady());
        inter.show();
        JCBanner banner = ads.createBannerAd(activity, "banner");
        banner.setBannerListener(recorder(JCProxyADListener.class));
        banner.showBanner();
        assertEquals(Arrays.asList("initSuccess", "onShowInterFailure[-1, inter is not ready]",
                "onShowBannerFailure[-1, banner is not loaded]"), calls);

        JCBanner noAd = ads.createBannerAd(activity, "missing");
        noAd.setBannerListener(recorder(JCProxyADListener.class));
        noAd.loadBanner();
        // An id missing from the ads map fails its request with -2, not the -1 used for show
        // failures. It is the fourth call, after initSuccess and the two show failures.
        assertEquals("onRequestBannerFailure[-2, empty ad id]", calls.get(3));
    }
}
