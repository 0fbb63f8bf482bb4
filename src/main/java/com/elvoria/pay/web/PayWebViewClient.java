/*
 * WebView client for the payment page that refuses pages with SSL errors and hands payment-app
 * URLs to other apps instead of loading them.
 */
package com.elvoria.pay.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvoria.pay.common.PayUtils;
import com.elvoria.pay.view.WebPayActivity;

/**
 * 支付网页加载 - Web 回调
 */
public class PayWebViewClient extends WebViewClient {

    public final WebPayActivity activity;

    public PayWebViewClient(WebPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        // 证书校验失败时不继续加载
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.i("jcExtPay", url);
        try {
            // URLs with the weixin, alipayqr, alipays, qq or mqqapi scheme open in whatever app
            // handles them; returning true keeps the WebView from loading them.
            if (url.startsWith("weixin:") || url.startsWith("alipayqr:") || url.startsWith("alipays:")
                    || url.startsWith("qq:") || url.startsWith("mqqapi:")) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        } catch (ActivityNotFoundException e) {
            // When no app handles the scheme, the user is told to check that the client app is
            // installed and the payment screen closes.
            PayUtils.showToast("请检查是否安装客户端", activity.context);
            activity.finish();
            return true;
        }
    }
}
