/*
 * Turns the reply to a withdraw request into a WithdrawResult for the listener passed to the
 * constructor. onSuccess, onFailure and onCancel each dismiss the dialog and call that listener
 * once, with success or failure.
 */
package com.elvoria.pay.wechat;

import android.app.Dialog;

import com.elvoria.pay.entry.WithdrawResult;
import com.elvoria.pay.error.ErrorCode;
import com.elvoria.pay.http.HttpResponse;
import com.elvoria.pay.http.base.RequestCallback;
import com.elvoria.pay.listener.JCPayWithdrawListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现回调
 */
public class WithdrawCallback implements RequestCallback {
    private final Dialog dialog;
    private final JCPayWithdrawListener listener;

    public WithdrawCallback(WithdrawManager manager, Dialog dialog, JCPayWithdrawListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onStart(int status) {
        //开始请求
    }

    @Override
    public void onSuccess(int status, Object obj) {
        // Only the JSONObject constructor throws here. The catch closes the dialog again because
        // its own path must also close it.
        try {
            dialog.dismiss();
            if (obj != null) {
                //请求提现结果
                WithdrawResult result = new WithdrawResult();
                JSONObject jsonObject = new JSONObject(obj.toString());
                result.setOrderId(jsonObject.optString("orderid"));
                result.setBalance(jsonObject.optInt("balance"));
                result.setStatus(jsonObject.optInt("status"));
                // The server field "cash" becomes the withdraw amount; missing numbers read as 0.
                result.setWithdraw(jsonObject.optInt("cash"));
                result.setFirstCashTime(jsonObject.optString("first_cash_time"));
                result.setCashCount(jsonObject.optInt("cash_count"));
                listener.success(result);
            } else {
                listener.failure(ErrorCode.RESPONSE_ERROR.code, ErrorCode.RESPONSE_ERROR.message + "=>null");
            }
        } catch (JSONException e) {
            dialog.dismiss();
            listener.failure(ErrorCode.RESPONSE_ERROR.code, ErrorCode.RESPONSE_ERROR.message + "=>json");

        }
    }

    @Override
    public void onFailure(int status, String errorStr, HttpResponse response) {
        dialog.dismiss();
        // The raw error text is passed with RESPONSE_ERROR, without parsing a code.
        listener.failure(ErrorCode.RESPONSE_ERROR.code, errorStr);
    }

    @Override
    public void onCancel(int status) {
        dialog.dismiss();
        listener.failure(ErrorCode.LOAD_CANCEL_ERROR.code, ErrorCode.LOAD_CANCEL_ERROR.message);
    }
}
