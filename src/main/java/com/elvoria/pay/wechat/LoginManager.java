/*
 * Singleton, reached through LoginManagerHolder.instance, that starts login and forwards results
 * to one JCPayLoginListener. startLogin picks between WeChat authorization and a direct server
 * login, depending on whether an account id is stored. The callbacks in this package call
 * parseLoginResult and notifyLoginFailure on this same instance. WeChatHelper must be set up
 * first, because its wxApi, appId and channel are read here.
 */
package com.elvoria.pay.wechat;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.elvoria.pay.common.PayUtils;
import com.elvoria.pay.entry.LoginResult;
import com.elvoria.pay.http.request.LoginRequest;
import com.elvoria.pay.listener.JCPayLoginListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录管理类
 */
public class LoginManager {
    /**
     * Assigned by the caller; while null, all success and failure results are discarded.
     */
    public JCPayLoginListener loginListener;


    public void startLogin(Context context) {
        String lastAccountId = PayUtils.getStoredAccountId(context);
        // With no stored id, a SendAuth request goes through wxApi, which stays null until
        // initWxApi has run with a non-empty app id.
        if (TextUtils.isEmpty(lastAccountId)) {
            //本地不存在请走微信登录流程
            Log.i("jcExtPay", "调用微信授权");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";	//用于获取用户昵称等信息
            req.state = "wechat_sdk_demo_test";
            WeChatHelper.HelperHolder.instance.wxApi.sendReq(req);
        } else {
            Log.i("jcExtPay", "已有账户信息，直接调用登录");
            Dialog dialog = PayUtils.createProgressDialog(context, "请稍后...");
            LoginRequest request = new LoginRequest(context,
                    WeChatHelper.HelperHolder.instance.appId,
                    WeChatHelper.HelperHolder.instance.channel,
                    lastAccountId);
            // LoginCallback receives the dialog so that it can dismiss it when the request
            // finishes.
            request.send(666, new LoginCallback(this, dialog, context), 2);
        }
    }

    /**
     * 解析登录结果
     */
    public LoginResult parseLoginResult(String json) {
        // Stays null only if the JSONObject constructor throws; callers report that case as
        // RESPONSE_ERROR with "=>json".
        LoginResult result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = new LoginResult();
            result.setAccountId(jsonObject.optString("accountid"));
            result.setNickName(jsonObject.optString("nickname"));
            result.setSex(jsonObject.optInt("sex"));
            result.setHeadImgUrl(jsonObject.optString("headingimgurl"));
            result.setFirstCashTime(jsonObject.optString("first_cash_time"));
            result.setCashCount(jsonObject.optInt("cash_count"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 通知登录失败
     */
    public void notifyLoginFailure(int code, String message) {
        if (this.loginListener != null)
            this.loginListener.loginFailure(code, message);
    }

    /**
     * The private constructor leaves the holder's field as the only instance.
     */
    private LoginManager() {
    }

    public static class LoginManagerHolder {
        /**
         * Built when the holder class is first loaded, which the JVM runs once.
         */
        public final static LoginManager instance = new LoginManager();
    }


}
