/*
 * Broadcast receiver that registers the app id with the WeChat API again each time it fires.
 * WeChatHelper.initWxApi registers it for WeChat's refresh action.
 */
package com.elvoria.pay.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 微信应用注册
 */
public class WxAppRegisterReceiver extends BroadcastReceiver {
    private final WeChatHelper helper;
    private final String appId;

    public WxAppRegisterReceiver(WeChatHelper helper, String appId) {
        super();
        this.helper = helper;
        this.appId = appId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the helper's current wxApi, so a later initWxApi call changes which handle is
        // used.
        helper.wxApi.registerApp(appId);
    }
}
