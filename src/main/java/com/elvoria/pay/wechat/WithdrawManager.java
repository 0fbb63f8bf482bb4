/*
 * Starts a withdraw by building a cash request from the WeChat helper's app id and channel, the
 * account id stored on the device and the amount. A progress dialog is handed to the
 * WithdrawCallback, which receives the answer.
 */
package com.elvoria.pay.wechat;

import android.app.Dialog;
import android.content.Context;

import com.elvoria.pay.common.PayUtils;
import com.elvoria.pay.http.request.CashRequest;
import com.elvoria.pay.listener.JCPayWithdrawListener;

/**
 * 提现管理类
 */
public class WithdrawManager {

    private WithdrawManager() {
    }

    public static class Holder {
        /**
         * Java creates this instance the first time Holder is used. The private constructor makes
         * it the only instance.
         */
        public static final WithdrawManager instance = new WithdrawManager();
    }

    public void withdraw(Context context, String amount, JCPayWithdrawListener listener) {
        Dialog dialog = PayUtils.createProgressDialog(context, "请稍后...");
        WeChatHelper helper = WeChatHelper.HelperHolder.instance;
        CashRequest request = new CashRequest(context, helper.appId, helper.channel,
                PayUtils.getStoredAccountId(context), amount);
        // 999 is the status passed back to each WithdrawCallback method.
        request.send(999, new WithdrawCallback(this, dialog, listener), 2);
    }
}
