/*
 * Handles the server reply to a login sent with a stored account id and reports the outcome to the
 * listener on the shared LoginManager instance. onSuccess, onFailure and onCancel each close the
 * progress dialog. A body that parses is passed to LoginManager.parseLoginResult. The account id
 * from that result is encrypted with the pay key and saved to the "mpext" preferences before
 * loginSuccess is called. Failures are turned into ErrorCode values and sent through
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录回调
 */
public class LoginCallback implements RequestCallback {
    /**
     * Progress dialog created by LoginManager.startLogin, closed by every callback except onStart.
     */
    private final Dialog dialog;
    private final Context context;

    public LoginCallback(LoginManager loginManager, Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onStart(int status) {
    }

    @Override
    public void onSuccess(int status, Object obj) {
        dialog.dismiss();
        if (obj != null) {
            String responseStr = obj.toString();
            // parseLoginResult returns null only when the text is not valid JSON; missing fields
            // arrive as "" or 0, so an empty account id is still encrypted and saved.
            LoginResult result = LoginManager.LoginManagerHolder.instance.parseLoginResult(responseStr);
            if (null == result) {
                //解析错误
                LoginManager.LoginManagerHolder.instance.notifyLoginFailure(ErrorCode.RESPONSE_ERROR.code, ErrorCode.RESPONSE_ERROR.message + "=>json");
            } else {
                // 账户ID保存本地
                String encrypt = CryptoUtil.encrypt(result.getAccountId(), PayUtils.getPayKey(context));
                PayUtils.putPref(context, "mpext", "SPU_JCP_ACCID", encrypt);

                // With no listener set, a successful login is dropped after the id has been saved.
                if (LoginManager.LoginManagerHolder.instance.loginListener != null)
                    LoginManager.LoginManagerHolder.instance.loginListener.loginSuccess(result);
            }
        } else {
            //结果为空
            LoginManager.LoginManagerHolder.instance.notifyLoginFailure(ErrorCode.RESPONSE_ERROR.code, ErrorCode.RESPONSE_ERROR.message + "=>null");
        }
    }

    @Override
    public void onFailure(int status, String errorStr, HttpResponse response) {
        dialog.dismiss();
        try {
            // A JSON error body with code -2 maps to LOGIN_ERROR_BY_INVALID; any other code,
            // including a missing one that optInt reads as 0, passes the raw text on; non-JSON
            // text lands in the catch as RESPONSE_ERROR.
            JSONObject jsonObject = new JSONObject(errorStr);
            int code = jsonObject.optInt("code");
            if (code == -2) {
                LoginManager.LoginManagerHolder.instance.notifyLoginFailure(ErrorCode.LOGIN_ERROR_BY_INVALID.code, ErrorCode.LOGIN_ERROR_BY_INVALID.message);
            } else {
                //登录失败
                LoginManager.LoginManagerHolder.instance.notifyLoginFailure(ErrorCode.LOGIN_ERROR_BY_RESPONSE.code, errorStr);
            }
        } catch (JSONException e) {
            //解析错误
            LoginManager.LoginManagerHolder.instance.notifyLoginFailure(ErrorCode.RESPONSE_ERROR.code, ErrorCode.RESPONSE_ERROR.message + "=>" + errorStr);
        }
    }

    @Override
    public void onCancel(int status) {
        // Cancellation only closes the dialog; no failure reaches the listener from here.
        dialog.dismiss();
    }
}
