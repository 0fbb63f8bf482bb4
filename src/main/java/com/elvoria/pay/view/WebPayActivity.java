/*
 * Shows a payment page in a WebView and reports the result. launch() starts the activity with a
 * product id. onCreate configures the WebView, exposes a JsBridge to page script under the name
 * "java", and POSTs form-encoded account, app id, channel and product fields to the payment
 * server. Page script reports back through JsBridge.onCallBack, which hands the raw string to
 * WebPayCallbackTask on the UI thread. The back key goes to notifyPayFailure, which reads the
 * public orderId and payState fields (not assigned in this class) to decide whether to report a
 * failure before closing; scheduleFinish closes the page after a delay.
 */
package com.elvoria.pay.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.elvoria.pay.base.BaseWebActivity;
import com.elvoria.pay.entry.PayResult;
import com.elvoria.pay.listener.JCPayListener;
import com.elvoria.pay.common.PayUtils;
import com.elvoria.pay.web.FinishActivityTask;
import com.elvoria.pay.web.PayClickListener;
import com.elvoria.pay.web.PayWebViewClient;
import com.elvoria.pay.web.WebPayCallbackTask;
import com.elvoria.pay.wechat.PayListenerHolder;
import com.elvoria.pay.wechat.WeChatHelper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class WebPayActivity extends BaseWebActivity {

    /**
     * 上下文对象
     */
    public Context context;

    /**
     * 订单ID
     */
    public String orderId;

    /**
     * 支付状态
     */
    public int payState;

    /**
     * Built with this activity so the client can call back into it; it only takes effect once
     * attached to the WebView in onCreate.
     */
    public WebViewClient webViewClient = new PayWebViewClient(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate because window features must be requested before any
        // content view is set, which the base activity may do during its own onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The activity itself, kept so the bridge's getAccountid and the error toast have a
        // Context.
        this.context = this;

        // Null when the activity was started without the "product_id" extra; the value is still
        // put into the POST fields below.
        String productId = getIntent().getStringExtra("product_id");

        setTitleText("支付订单");

        // backView, webView and getWebSettings() come from BaseWebActivity, which must have built
        // its views during super.onCreate.
        backView.setOnClickListener(new PayClickListener(this));

        getWebSettings().setJavaScriptEnabled(true);
        getWebSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getWebSettings().setDomStorageEnabled(true);
        getWebSettings().setPluginState(WebSettings.PluginState.ON);
        getWebSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        getWebSettings().setUseWideViewPort(true);
        getWebSettings().setLoadWithOverviewMode(true);
        getWebSettings().setSupportZoom(true);

        getWebSettings().setBuiltInZoomControls(false);
        getWebSettings().setDisplayZoomControls(false);

        getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getWebSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        getWebSettings().setAllowFileAccess(true);
        getWebSettings().setNeedInitialFocus(true);
        getWebSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getWebSettings().setLoadsImagesAutomatically(true);

        // 5242880 bytes is 5 × 1024 × 1024, a 5 MB application cache.
        getWebSettings().setAppCacheMaxSize(5242880L);
        getWebSettings().setAppCacheEnabled(true);
        getWebSettings().setDatabaseEnabled(true);
        getWebSettings().setAllowContentAccess(true);

        // Page script reaches the bridge as window.java; only methods marked @JavascriptInterface
        // are callable from the page.
        webView.addJavascriptInterface(new JsBridge(), "java");
        webView.setWebViewClient(webViewClient);

        Map<String, String> params = new HashMap<>();
        // Encoding failure is the only handled error: it shows a toast and closes the activity
        // before any page is requested.
        try {
            params.put("accountid", PayUtils.getStoredAccountId(context));
            params.put("appid", WeChatHelper.HelperHolder.instance.appId);
            params.put("channel", WeChatHelper.HelperHolder.instance.channel);
            params.put("productid", productId);
            // The encoded form string becomes the raw POST body, so the server receives accountid,
            // appid, channel and productid as URL-encoded fields.
            webView.postUrl("http://203.0.113.10:8080//v1/scheme/cxshpay", PayUtils.encodeParams(params, "UTF-8").getBytes());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            PayUtils.showToast("支付出错", context);
            finish();
        }
    }

    /**
     * The product id travels as the "product_id" extra that onCreate reads back.
     */
    public static void launch(Context context, String productId) {
        Intent intent = new Intent(context, WebPayActivity.class);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    /**
     * 供页面 JavaScript 以 "java" 名称调用的接口
     */
    public class JsBridge {

        /**
         * Lets code that holds only the bridge, such as the WebPayCallbackTask built in
         * onCallBack, reach the enclosing activity.
         */
        public final WebPayActivity activity = WebPayActivity.this;

        @JavascriptInterface
        public String getAccountid() {
            // Returns the same stored account id that was posted as "accountid" when the page was
            // requested.
            return PayUtils.getStoredAccountId(context);
        }

        @JavascriptInterface
        public void onCallBack(final String result) {
            // Bridge methods run on a WebView background thread, so the result is posted to the UI
            // thread before any view or activity work is done.
            runOnUiThread(new WebPayCallbackTask(this, result));
        }
    }

    /**
     * Example: payState 0 with orderId "A1" sends a PayResult with state 4 to the registered
     * listener, then finishes. payState 0 with an empty or null orderId finishes without notifying
     * anyone. Any other payState does nothing and leaves the page open.
     */
    public final void notifyPayFailure() {
        PayResult callbackResult = new PayResult();
        if (payState == 0) {
            if (!TextUtils.isEmpty(orderId)) {
                callbackResult.setState(4);
                JCPayListener payListener = PayListenerHolder.ListenerHolder.instance.listener;
                if (null != payListener) {
                    payListener.onPayFailure(callbackResult);
                }
            }
            finish();
        }
    }

    public final void scheduleFinish(int autoClose) {
        // The delay is one second longer than autoClose; autoClose 3 gives 4000 ms. new Handler()
        // binds to the calling thread's Looper, so this must run on a thread that has one, such as
        // the main thread.
        new Handler().postDelayed(new FinishActivityTask(this), (autoClose + 1) * 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key stops the default close, so leaving the page depends on
        // notifyPayFailure's payState check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            notifyPayFailure();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
