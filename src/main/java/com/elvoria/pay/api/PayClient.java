/*
 * Entry point of the pay API: each method checks its arguments in a fixed order, reports the first
 * failed check to the caller's listener, and otherwise hands the work on. init stores the app id,
 * channel, application context and activity on the shared WeChatHelper singleton and then calls
 * initWxApi on it. login will not start while that singleton's wxApi is null. login parks its
 * listener on LoginManager and pay parks its listener on PayListenerHolder, so a later call
 * replaces the listener of an earlier one. withdraw delegates to WithdrawManager.
 */
package com.elvoria.pay.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.elvoria.pay.error.ErrorCode;
import com.elvoria.pay.common.PayUtils;
import com.elvoria.pay.entry.PayResult;
import com.elvoria.pay.listener.JCPayInitListener;
import com.elvoria.pay.listener.JCPayListener;
import com.elvoria.pay.listener.JCPayLoginListener;
import com.elvoria.pay.listener.JCPayWithdrawListener;
import com.elvoria.pay.view.WebPayActivity;
import com.elvoria.pay.wechat.LoginManager;
import com.elvoria.pay.wechat.PayListenerHolder;
import com.elvoria.pay.wechat.WeChatHelper;
import com.elvoria.pay.wechat.WithdrawManager;

/**
 * Implements the pay API.
 */
public class PayClient implements PayApi {

    /**
     * Time in milliseconds of the latest login call, shared by all instances because it is static;
     * it starts at 0, so the first call always passes the two-second check below.
     */
    public static long lastLoginTime;

    @Override
    public void init(Activity context, String appId, String checkChannel, String accountId, JCPayInitListener listener) {
        // Checks run in the order context, appId, checkChannel, and only the first failure is
        // reported; accountId is not checked here. listener must be non-null, since every failure
        // path calls it.
        ErrorCode error;
        // First, the activity must not be null.
        if (context == null) {
            error = ErrorCode.CONTEXT_ERROR;
            listener.failure(error.code, error.message);
            return;
        }
        // Second, value of appId can not be empty.
        if (TextUtils.isEmpty(appId)) {
            error = ErrorCode.APPID_ERROR;
            listener.failure(error.code, error.message);
            return;
        }
        // Third, value of checkChannel can not be empty.
        if (TextUtils.isEmpty(checkChannel)) {
            error = ErrorCode.CHANNEL_ERROR;
            listener.failure(error.code, error.message);
            return;
        }
        // Shared state is changed only after all three checks pass, so a rejected call leaves the
        // settings of an earlier init in place.
        WeChatHelper.HelperHolder.instance.appId = appId;
        WeChatHelper.HelperHolder.instance.channel = checkChannel;
        Context appContext = context.getApplicationContext();
        WeChatHelper.HelperHolder.instance.appContext = appContext;
        WeChatHelper.HelperHolder.instance.activity = context;
        WeChatHelper.HelperHolder.instance.initWxApi(context, accountId);
    }

    @Override
    public void login(Context context, JCPayLoginListener loginListener) {
        // A missing listener can only be logged, because there is nowhere else to report it, so
        // this check comes before the context check.
        if (loginListener == null) {
            Log.e("jcExtPay", ErrorCode.LISTENER_ERROR.message);
            return;
        }
        if (context == null) {
            ErrorCode error = ErrorCode.CONTEXT_ERROR;
            loginListener.loginFailure(error.code, error.message);
            return;
        }
        // getPackageInfo throws NameNotFoundException when the package is not installed; the catch
        // leaves packageInfo null, and the check below treats that as not installed.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            PayUtils.showToast("\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u4e0d\u80fd\u4f7f\u7528\u5fae\u4fe1\u767b\u5f55", context);
            ErrorCode error = ErrorCode.LOGIN_ERROR_BY_UNINSTALL_WECHAT;
            loginListener.loginFailure(error.code, error.message);
            return;
        }
        // A null wxApi means the shared helper holds no API object, so login stops with its own
        // error code instead of calling into it.
        if (WeChatHelper.HelperHolder.instance.wxApi == null) {
            PayUtils.showToast("\u5fae\u4fe1\u521d\u59cb\u5316\u5931\u8d25", context);
            ErrorCode error = ErrorCode.LOGIN_ERROR_BY_UNINIT_WECHAT;
            loginListener.loginFailure(error.code, error.message);
            return;
        }
        // The listener is stored before the repeat check, so even an ignored call replaces the
        // listener that a login already running will use.
        LoginManager.LoginManagerHolder.instance.loginListener = loginListener;

        // Ignore repeated login calls within 2 seconds.
        long currentClickTime = System.currentTimeMillis();
        // lastLoginTime is updated even when the call is ignored. For example, with a login
        // started at 10,000 ms, a call at 11,500 ms (interval 1,500) is ignored and moves the mark
        // to 11,500, so a call at 13,000 ms is ignored too.
        long clickInterval = currentClickTime - lastLoginTime;
        lastLoginTime = currentClickTime;
        if (clickInterval < 2000) {
            return;
        }
        LoginManager.LoginManagerHolder.instance.startLogin(context);
    }

    @Override
    public void pay(Context context, final String product, final JCPayListener payListener) {
        if (payListener == null) {
            Log.e("jcExtPay", "Pay failure. Return listener is null.");
            return;
        }
        // One failure result with state 3 serves both checks below; it is not used when the checks
        // pass.
        PayResult payResult = new PayResult();
        payResult.setState(3);
        if (context == null) {
            Log.e("jcExtPay", "Pay failure. Return context is null.");
            payListener.onPayFailure(payResult);
            return;
        }

        if (TextUtils.isEmpty(product)) {
            Log.e("jcExtPay", "Pay failure. Return product is empty.");
            payListener.onPayFailure(payResult);
            return;
        }
        // WebPayActivity.launch receives only the context and product, so the listener is handed
        // over through this shared holder; a new pay call replaces any listener still waiting
        // there.
        PayListenerHolder.ListenerHolder.instance.listener = payListener;
        WebPayActivity.launch(context, product);
    }

    @Override
    public void withdraw(final Context context, final String amount, final JCPayWithdrawListener withdrawListener) {
        // Unlike login and pay, this method checks context before the listener, so
        // withdrawListener must be non-null whenever context is null.
        if (context == null) {
            ErrorCode error = ErrorCode.CONTEXT_ERROR;
            withdrawListener.failure(error.code, error.message);
            return;
        }
        if (withdrawListener == null) {
            Log.e("jcExtPay", "Withdraw failure. Return listener is null.");
            return;
        }
        // amount is only checked for being empty; its format is passed unchanged to
        // WithdrawManager.
        if (TextUtils.isEmpty(amount)) {
            ErrorCode error = ErrorCode.PARAMS_ERROR;
            withdrawListener.failure(error.code, error.message);
            return;
        }
        WithdrawManager.Holder.instance.withdraw(context, amount, withdrawListener);
    }
}
