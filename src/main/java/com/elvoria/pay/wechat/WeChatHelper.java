/*
 * Shared WeChat state (API handle, app id, channel, contexts and user id), read by the login
 * managers. initWxApi creates and registers the API. It also registers WxAppRegisterReceiver, so
 * that WeChat's refresh broadcast registers the app id again.
 */
package com.elvoria.pay.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信助手类：提供微信相关入口辅助功能
 */
public class WeChatHelper {
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public IWXAPI wxApi;
    public String appId;
    public String channel;
    public Activity activity;
    public Context appContext;
    /**
     * Empty until WechatLoginManager loads it from preferences or builds it from device data.
     */
    public String userId = "";

    /**
     * 初始化微信
     */
    public void initWxApi(Context context, String appId) {
        // An empty app id returns early, leaving wxApi null for later sendReq calls.
        if (TextUtils.isEmpty(appId)) return;

        Log.i("jcExtPay", "初始化微信，微信APPID: " + appId);
        wxApi = WXAPIFactory.createWXAPI(context, appId, true);
        wxApi.registerApp(appId);

        WxAppRegisterReceiver receiver = new WxAppRegisterReceiver(this, appId);
        // Each call registers another receiver on the given context.
        context.registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


    private WeChatHelper() {
    }

    public static class HelperHolder {
        public static final WeChatHelper instance = new WeChatHelper();
    }

}
