/*
 * Robolectric tests for PayClient's init, WeChat login, pay page and withdraw flows. Each test
 * starts a PayServerStandIn on the port named by the http.proxyPort property, and tearDown stops
 * it. One Answers object implements every listener and records each callback as a short string, so
 * a test asserts the whole ordered list at once. WeChat is played by installing its package in the
 * shadow package manager and by handing auth responses straight to WXEntryActivity.
 */
package com.elvoria.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.KeyEvent;

import com.elvoria.pay.api.PayClient;
import com.elvoria.pay.common.PayUtils;
import com.elvoria.pay.device.CryptoUtil;
import com.elvoria.pay.entry.LoginResult;
import com.elvoria.pay.entry.PayResult;
import com.elvoria.pay.entry.WithdrawResult;
import com.elvoria.pay.error.ErrorCode;
import com.elvoria.pay.http.request.CashRequest;
import com.elvoria.pay.listener.JCPayInitListener;
import com.elvoria.pay.listener.JCPayListener;
import com.elvoria.pay.listener.JCPayLoginListener;
import com.elvoria.pay.listener.JCPayWithdrawListener;
import com.elvoria.pay.listener.adapter.JCPayListenerAdapter;
import com.elvoria.pay.listener.notify.JCPayGameListener;
import com.elvoria.pay.server.PayServerStandIn;
import com.elvoria.pay.view.WebPayActivity;
import com.elvoria.pay.wechat.LoginCallback;
import com.elvoria.pay.wechat.LoginManager;
import com.elvoria.pay.wechat.WeChatHelper;
import com.elvoria.pay.wxapi.WXEntryActivity;
import com.elvoria.plugin.ELVORIAMainActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayClientTest {

    /** Every answer a listener gets, in order. */
    static class Answers implements JCPayInitListener, JCPayLoginListener, JCPayWithdrawListener, JCPayListener, JCPayGameListener {
        final List<String> calls = new ArrayList<>();
        LoginResult login;
        WithdrawResult withdraw;
        PayResult pay;

        /**
         * The init and withdraw listeners both declare failure(int, String), so this one method
         * serves both and records "failure" plus the code.
         */
        public void failure(int code, String message) { calls.add("failure " + code); }
        public void loginSuccess(LoginResult result) { login = result; calls.add("loginSuccess"); }
        public void loginFailure(int code, String message) { calls.add("loginFailure " + code); }
        public void success(WithdrawResult result) { withdraw = result; calls.add("success"); }
        /**
         * onPayStart is declared by both pay listener interfaces, so a single method serves both.
         */
        public void onPayStart() { calls.add("onPayStart"); }
        public void onPaySuccess(PayResult result) { pay = result; calls.add("onPaySuccess " + result.getState()); }
        public void onPayFailure(PayResult result) { pay = result; calls.add("onPayFailure " + result.getState()); }
        public void onPayFinish(PayResult result) { calls.add("onPayFinish " + result.getState()); }
        /**
         * The String overloads implement JCPayGameListener and are prefixed "game" to tell them
         * apart from the PayResult answers.
         */
        public void onPaySuccess(String result) { calls.add("game onPaySuccess"); }
        public void onPayFailure(String result) { calls.add("game onPayFailure"); }
        public void onPayFinish(String result) { calls.add("game onPayFinish " + result); }
    }

    private final PayClient client = new PayClient();
    private final Answers answers = new Answers();
    private PayServerStandIn server;
    private ELVORIAMainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The port comes from the http.proxyPort system property, read as an Integer.
        server = new PayServerStandIn(Integer.getInteger("http.proxyPort"));
        activity = Robolectric.buildActivity(ELVORIAMainActivity.class).setup().get();
        // These singletons outlive a single test. Resetting the WeChat API, the pending login
        // listener and the last login time keeps one test's state out of the next.
        WeChatHelper.HelperHolder.instance.wxApi = null;
        LoginManager.LoginManagerHolder.instance.loginListener = null;
        PayClient.lastLoginTime = 0;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** WeChat as a device has it: installed and signed (by a key of its own, not WeChat's). */
    private void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        shadowOf(activity.getPackageManager()).installPackage(wechat);
    }

    private void installWechatAndInit() {
        installWechat();
        client.init(activity, "app-1", "channel-1", "wx-app-1", answers);
    }

    /** Waits for the request threads and runs what they post to the main thread. */
    private void awaitCalls(int count) throws InterruptedException {
        // Polls for up to 10 seconds, idling the main looper every 20 ms. It then asserts the
        // exact count, so a list that already holds more calls than expected also fails.
        long end = System.currentTimeMillis() + 10000;
        while (answers.calls.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(answers.calls.toString(), count, answers.calls.size());
    }

    /** Plays WeChat's part: the auth answer reaches WXEntryActivity. */
    private void answerWechatAuth(int errCode, String code) {
        // Only create() runs on the entry activity. The auth response goes straight to onResp
        // instead of arriving in an Intent.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
    }

    private String registerThroughWechat() throws InterruptedException {
        // login runs first so that a login is pending when the auth answer arrives. The code
        // "c0de" comes back in the nickname as "wx_c0de".
        client.login(activity, answers);
        answerWechatAuth(BaseResp.ErrCode.ERR_OK, "c0de");
        awaitCalls(1);
        return answers.login.getAccountId();
    }

    @Test
    public void initChecksItsArgumentsThenKeepsAppChannelAndWechat() {
        // Each call breaks one argument and gets that argument's code. None of them creates the
        // WeChat API.
        client.init(null, "app-1", "channel-1", "wx-app-1", answers);
        client.init(activity, "", "channel-1", "wx-app-1", answers);
        client.init(activity, "app-1", "", "wx-app-1", answers);
        assertEquals(Arrays.asList("failure " + ErrorCode.CONTEXT_ERROR.code, "failure " + ErrorCode.APPID_ERROR.code,
                "failure " + ErrorCode.CHANNEL_ERROR.code), answers.calls);
        assertNull(WeChatHelper.HelperHolder.instance.wxApi);

        // A valid init sends no answer, so the list stays at the three earlier failures.
        client.init(activity, "app-1", "channel-1", "wx-app-1", answers);
        WeChatHelper helper = WeChatHelper.HelperHolder.instance;
        assertEquals(3, answers.calls.size());
        assertEquals("app-1", helper.appId);
        assertEquals("channel-1", helper.channel);
        assertSame(activity, helper.activity);
        assertSame(activity.getApplicationContext(), helper.appContext);
        assertNotNull(helper.wxApi);
    }

    @Test
    public void wechatLoginRegistersAndStoresTheAccountSoTheNextLoginUsesIt() throws Exception {
        installWechatAndInit();
        String accountId = registerThroughWechat();
        assertEquals("wx_c0de", answers.login.getNickName());
        assertFalse(accountId.isEmpty());
        assertEquals(accountId, PayUtils.getStoredAccountId(activity));

        answers.login = null;
        // Clearing the last login time lets this login run at once instead of being dropped as a
        // repeat within 2 s.
        PayClient.lastLoginTime = 0;
        // No WeChat auth is given this time. The stored account id is used, and the same account
        // and nickname come back.
        client.login(activity, answers);
        awaitCalls(2);
        assertEquals(accountId, answers.login.getAccountId());
        assertEquals("wx_c0de", answers.login.getNickName());
    }

    @Test
    public void loginChecksListenerContextWechatAndRepeatedCalls() throws Exception {
        // A null listener gets no answer at all. A null context reports CONTEXT_ERROR, and a
        // missing WeChat package reports the uninstalled code before init has created the API.
        client.login(activity, null);
        client.login(null, answers);
        client.login(activity, answers);
        assertEquals(Arrays.asList("loginFailure " + ErrorCode.CONTEXT_ERROR.code,
                "loginFailure " + ErrorCode.LOGIN_ERROR_BY_UNINSTALL_WECHAT.code), answers.calls);

        installWechat();
        // WeChat is installed but init has not run, so the API is still null and the uninitialised
        // code is reported.
        client.login(activity, answers);
        assertEquals("loginFailure " + ErrorCode.LOGIN_ERROR_BY_UNINIT_WECHAT.code, answers.calls.get(2));

        // An account the server does not know is refused with its code -2.
        client.init(activity, "app-1", "channel-1", "wx-app-1", answers);
        // Stores an account id the server does not know, encrypted in the same prefs file and key
        // that the client reads. The login then goes to the server without WeChat auth.
        PayUtils.putPref(activity, "mpext", "SPU_JCP_ACCID", CryptoUtil.encrypt("unknown", "YOUR_16_BYTE_KEY"));
        client.login(activity, answers);
        // This second login comes within 2 s of the first, so it is dropped and adds no answer.
        client.login(activity, answers);
        awaitCalls(4);
        assertEquals("loginFailure " + ErrorCode.LOGIN_ERROR_BY_INVALID.code, answers.calls.get(3));
        // Waits and drains the looper again so that any late answer from the dropped call would
        // still be counted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the call within 2 s is ignored", 4, answers.calls.size());
    }

    @Test
    public void wechatAuthRefusedOrWithoutCodeFailsAndABadAnswerIsAResponseError() {
        installWechatAndInit();
        client.login(activity, answers);
        // A cancelled auth and an OK auth without a code each fail at once. A success body that is
        // not JSON reports RESPONSE_ERROR.
        answerWechatAuth(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        answerWechatAuth(BaseResp.ErrCode.ERR_OK, "");
        new LoginCallback(LoginManager.LoginManagerHolder.instance, new Dialog(activity), activity).onSuccess(666, "<html>");
        assertEquals(Arrays.asList("loginFailure " + ErrorCode.LOGIN_ERROR_BY_WECHAT_AUTH_CANCEL.code,
                "loginFailure " + ErrorCode.LOGIN_ERROR_BY_WECHAT_AUTH_EMPTY.code,
                "loginFailure " + ErrorCode.RESPONSE_ERROR.code), answers.calls);
    }

    @Test
    public void theAppsKeySettingEncryptsTheRequestBodiesAndTheStoredAccount() throws Exception {
        PackageInfo app = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
        app.applicationInfo.metaData.putString("jc_pay_key", "ANOTHER_16B_KEY!");
        shadowOf(activity.getPackageManager()).installPackage(app);
        // buildEncodedBody puts the encrypted JSON under "data". Decrypting it with the meta-data
        // key gives the fields, where the amount appears as productid.
        String body = new CashRequest(activity, "app-1", "channel-1", "acc-1", "100").buildEncodedBody();
        String sent = CryptoUtil.decrypt(new JSONObject(body).getString("data"), "ANOTHER_16B_KEY!");
        assertEquals("100", new JSONObject(sent).getString("productid"));

        // The accountid from a login answer is stored encrypted under SPU_JCP_ACCID in the mpext
        // prefs.
        new LoginCallback(LoginManager.LoginManagerHolder.instance, new Dialog(activity), activity).onSuccess(666, "{\"accountid\":\"acc-2\"}");
        assertEquals("acc-2", CryptoUtil.decrypt(PayUtils.getPref(activity, "mpext", "SPU_JCP_ACCID", ""), "ANOTHER_16B_KEY!"));
    }

    private WebPayActivity openPayPage(JCPayListener listener) {
        client.init(activity, "app-1", "channel-1", "wx-app-1", answers);
        client.pay(activity, "gold-6", listener);
        // Robolectric records a started activity instead of launching it, so the test builds
        // WebPayActivity itself from the recorded intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("gold-6", intent.getStringExtra("product_id"));
        return Robolectric.buildActivity(WebPayActivity.class, intent).setup().get();
    }

    private static void pageAnswers(WebPayActivity page, String json) {
        // The page's JavaScript bridge is registered as "java". Calling onCallBack plays the
        // page's JSON answer.
        WebPayActivity.JsBridge bridge = (WebPayActivity.JsBridge) shadowOf(page.webView).getJavascriptInterface("java");
        bridge.onCallBack(json);
    }

    @Test
    public void paidOrderAnswersSuccessAndFinishThenThePageCloses() {
        WebPayActivity page = openPayPage(answers);
        // paystate 2 answers success and then finish. With autoclose 1 the page stays open until 2
        // s pass on the main looper.
        pageAnswers(page, "{\"trade_no\":\"T1\",\"paystate\":2,\"pay_type\":1,\"price\":600,\"autoclose\":1}");
        assertEquals(Arrays.asList("onPaySuccess 2", "onPayFinish 2"), answers.calls);
        assertEquals(1, answers.pay.getPayType());
        assertEquals(600, answers.pay.getPrice());
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(page.isFinishing());
    }

    @Test
    public void unpaidOrLeftOrdersAnswerFailure() {
        // An empty product id fails at once with state 3 and starts no page.
        client.pay(activity, "", answers);
        assertEquals(Arrays.asList("onPayFailure 3"), answers.calls);
        assertNull(shadowOf(activity).getNextStartedActivity());

        WebPayActivity page = openPayPage(answers);
        // paystate 1 on its own sends nothing. Leaving with the back key then reports state 4 and
        // finishes the page.
        pageAnswers(page, "{\"trade_no\":\"T2\",\"paystate\":1}");
        assertEquals(1, answers.calls.size());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("onPayFailure 4", answers.calls.get(1));
        assertTrue(page.isFinishing());

        // Through the adapter the failure reaches the game listener as text. paystate 3 with
        // autoclose 0 answers failure.
        page = openPayPage(new JCPayListenerAdapter(answers));
        pageAnswers(page, "{\"trade_no\":\"T3\",\"paystate\":3,\"autoclose\":0}");
        assertEquals("game onPayFailure", answers.calls.get(2));

        page = openPayPage(answers);
        pageAnswers(page, "{\"trade_no\":\"T4\",\"paystate\":1}");
        // The page's back button answers exactly as the back key does.
        page.backView.performClick();
        assertEquals("onPayFailure 4", answers.calls.get(3));
        assertTrue(page.isFinishing());
    }

    @Test
    public void withdrawAnswersTheOrderForTheAmountOrAResponseError() throws Exception {
        installWechatAndInit();
        registerThroughWechat();
        // An empty amount is refused with PARAMS_ERROR before any request is sent. It sits at
        // index 1 because registering already recorded loginSuccess.
        client.withdraw(activity, "", answers);
        assertEquals("failure " + ErrorCode.PARAMS_ERROR.code, answers.calls.get(1));

        client.withdraw(activity, "100", answers);
        // The server answers with order-1, the amount as withdraw and a cash count of 1.
        awaitCalls(3);
        assertEquals("success", answers.calls.get(2));
        assertEquals("order-1", answers.withdraw.getOrderId());
        assertEquals(100, answers.withdraw.getWithdraw());
        assertEquals(1, answers.withdraw.getCashCount());

        // No server to answer: the failed exchange reaches the listener as a response error.
        server.stop();
        // Four calls are expected: loginSuccess, the params failure, the first withdraw's success
        // and this failure.
        client.withdraw(activity, "50", answers);
        awaitCalls(4);
        assertEquals("failure " + ErrorCode.RESPONSE_ERROR.code, answers.calls.get(3));
    }
}
