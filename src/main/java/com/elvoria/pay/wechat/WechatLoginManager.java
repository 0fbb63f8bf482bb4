/*
 * Singleton that turns a WeChat authorization code into a RegisterRequest. It first restores or
 * builds a persistent user id, kept both in WeChatHelper and in the "mpext" preferences. It then
 * reads the stored account id and sends the request, whose reply goes to WechatAuthCallback.
 */
package com.elvoria.pay.wechat;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.elvoria.pay.common.PayUtils;
import com.elvoria.pay.error.ErrorCode;
import com.elvoria.pay.http.request.RegisterRequest;
import com.elvoria.pay.device.CryptoUtil;
import com.elvoria.pay.device.DeviceInfo;

/**
 * 微信登录管理类
 */
public class WechatLoginManager {

    private WechatLoginManager() {
    }

    public static class WechatLoginManagerHolder {
        public static final WechatLoginManager instance = new WechatLoginManager();
    }

    /**
     * 用微信授权码请求登录
     */
    public void requestWechatLogin(Context context, String wxcode) {

        // An empty code fails before any dialog exists, so there is nothing to dismiss.
        if (TextUtils.isEmpty(wxcode)) {
            LoginManager.LoginManagerHolder.instance.notifyLoginFailure(ErrorCode.LOGIN_ERROR_BY_WECHAT_AUTH_EMPTY.code,
                    ErrorCode.LOGIN_ERROR_BY_WECHAT_AUTH_EMPTY.message);
            return;
        }
        Dialog dialog = PayUtils.createProgressDialog(context, null);

        WeChatHelper helper = WeChatHelper.HelperHolder.instance;
        String appId = helper.appId;
        String channel = helper.channel;
        //userId保存
        String storedUserId = PayUtils.getPref(helper.appContext, "mpext", "SPU_JCP_USERID", "");
        // After a restart the in-memory id is empty and the stored one is taken; the id is rebuilt
        // only when none is stored.
        if (TextUtils.isEmpty(helper.userId)) {
            helper.userId = storedUserId;
        }
        // Example: memory empty and storage "abc" gives userId "abc" and no rebuild. Storage empty
        // means a rebuild, even if memory already holds an id.
        if (TextUtils.isEmpty(storedUserId) || TextUtils.isEmpty(helper.userId)) {
            // Without appContext no id is built, and whatever userId holds, possibly empty, is
            // sent.
            if (helper.appContext != null) {
                String androidId = DeviceInfo.getAndroidId(helper.appContext);
                String mac = DeviceInfo.getMacAddress(helper.appContext);
                // The signature is android id plus MAC. An empty android id replaces the whole
                // signature with the IP address. If that is also empty, a random UUID is used.
                String signature = androidId + mac;
                if (TextUtils.isEmpty(androidId)) {
                    signature = DeviceInfo.getIpAddress(helper.appContext);
                }
                //guid
                if (TextUtils.isEmpty(signature)) {
                    signature = DeviceInfo.generateUuid().toString();
                }
                helper.userId = CryptoUtil.encode(signature);
                // Persisting the encoded signature lets later calls reuse it instead of
                // rebuilding.
                PayUtils.putPref(helper.appContext, "mpext", "SPU_JCP_USERID", helper.userId);
            }
        }
        String userId = helper.userId;

        // May be empty on a first login; it is sent as is.
        String accountId = PayUtils.getStoredAccountId(context);

        RegisterRequest request =
                new RegisterRequest(context, appId, channel, wxcode, userId, accountId);
        request.send(888, new WechatAuthCallback(this, dialog, context), 2);
    }
}
