/*
 * Handles the reply to the register request that carries a WeChat authorization code. Success
 * follows the same path as LoginCallback: parse with LoginManager, encrypt and store the account
 * id, then call loginSuccess. Failure and cancellation both close the dialog and report through
 * notifyLoginFailure.
 */
package com.elvoria.pay.wechat;

import android.app.Dialog;
import android.content.Context;

import com.elvoria.pay.common.PayUtils;
import com.elvoria.pay.entry.LoginResult;
import com.elvoria.pay.error.ErrorCode;
import com.elvoria.pay.http.HttpResponse;
import com.elvoria.pay.http.base.RequestCallback;
import com.elvoria.pay.device.CryptoUtil;

/**
 * 微信授权登录回调
 */
public class WechatAuthCallback implements RequestCallback {
    private final Dialog dialog;
    private final Context context;

    public WechatAuthCallback(WechatLoginManager wechatLoginManager, Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onStart(int status) {
        //开始请求
    }

    @Override
    public void onFailure(int status, String errorStr, HttpResponse response) {
        //关闭对话框
        dialog.dismiss();
        // The error text is appended as is, with no check of a code field.
        LoginManager.LoginManagerHolder.instance.notifyLoginFailure(ErrorCode.RESPONSE_ERROR.code, ErrorCode.RESPONSE_ERROR.message + "=>" + errorStr);
    }

    @Override
    public void onCancel(int status) {
        dialog.dismiss();
        // Unlike LoginCallback, cancellation here is reported as LOAD_CANCEL_ERROR.
        LoginManager.LoginManagerHolder.instance.notifyLoginFailure(ErrorCode.LOAD_CANCEL_ERROR.code, ErrorCode.LOAD_CANCEL_ERROR.message);
    }

    @Override
    public void onSuccess(int status, Object obj) {
        dialog.dismiss();
        if (obj != null) {
            String responseStr = obj.toString();
            LoginResult result = LoginManager.LoginManagerHolder.instance.parseLoginResult(responseStr);
            if (null == result) {
                //解析错误
                LoginManager.LoginManagerHolder.instance.notifyLoginFailure(ErrorCode.RESPONSE_ERROR.code, ErrorCode.RESPONSE_ERROR.message + "=>json");
            } else {
                //账户id保存
                String encrypt = CryptoUtil.encrypt(result.getAccountId(), PayUtils.getPayKey(context));
                // Same store and key as LoginCallback, so both login paths write one saved account
                // id.
                PayUtils.putPref(context, "mpext", "SPU_JCP_ACCID", encrypt);

                // With no listener set, the result is dropped after saving.
                if (LoginManager.LoginManagerHolder.instance.loginListener != null)
                    LoginManager.LoginManagerHolder.instance.loginListener.loginSuccess(result);
            }
        } else {
            //结果为空
            LoginManager.LoginManagerHolder.instance.notifyLoginFailure(ErrorCode.RESPONSE_ERROR.code, ErrorCode.RESPONSE_ERROR.message + "=>null");
        }

    }
}
