/*
 * Receives WeChat SDK callbacks for the login authorization flow. onCreate and onNewIntent hand
 * the incoming intent to the shared IWXAPI held by WeChatHelper, which calls onReq or onResp with
 * this activity as handler. A non-OK response is reported to LoginManager as an auth-cancel error;
 * a successful SendAuth response passes its code to WechatLoginManager together with the helper's
 * stored activity. Both callbacks close this activity.
 */
package com.elvoria.pay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elvoria.pay.error.ErrorCode;
import com.elvoria.pay.common.PayUtils;
import com.elvoria.pay.wechat.LoginManager;
import com.elvoria.pay.wechat.WeChatHelper;
import com.elvoria.pay.wechat.WechatLoginManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("jcExtPay", "微信授权重定向到JCPay WXEntryActivity");

        // The shared API must have been created by WeChatHelper before WeChat redirects here; null
        // means initialization never happened, so the activity closes at once.
        wxApi = WeChatHelper.HelperHolder.instance.wxApi;
        if (wxApi == null) {
            PayUtils.showToast("微信初始化失败", this);
            finish();
            return;
        }

        // handleIntent returns false when the intent does not carry a WeChat message; no callback
        // will follow, so the activity closes itself.
        if (!wxApi.handleIntent(getIntent(), this)) {
            Log.e("jcExtPay", "handleIntent不合法");
            this.finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        this.finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("jcExtPay", "微信授权onResp: " + baseResp.getType());
        // Every non-OK errCode, whatever its value, is reported with the same auth-cancel code and
        // message.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            ErrorCode errorCode = ErrorCode.LOGIN_ERROR_BY_WECHAT_AUTH_CANCEL;
            LoginManager.LoginManagerHolder.instance.notifyLoginFailure(errorCode.code, errorCode.message);
        } else {
            if (baseResp instanceof SendAuth.Resp) {
                // finish() only schedules the close, so the lines after it still run; the login
                // request uses the helper's activity rather than this closing one.
                finish();
                String code = ((SendAuth.Resp) baseResp).code;
                WechatLoginManager.WechatLoginManagerHolder.instance.requestWechatLogin(WeChatHelper.HelperHolder.instance.activity, code);
                return;
            } else {
                Log.e("jcExtPay", "不是微信登录回调");
            }
        }
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("jcExtPay", "微信授权onNewIntent");
        // Replaces the stored intent so later getIntent() calls return the newest WeChat redirect.
        this.setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

}
