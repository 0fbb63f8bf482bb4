/*
 * Handles a payment callback JSON sent from the web page. It records the order id and pay state on
 * the WebPayActivity, schedules the activity's closing, and reports the outcome to the listener
 * held by PayListenerHolder.
 */
package com.elvoria.pay.web;

import android.util.Log;

import com.elvoria.pay.entry.PayResult;
import com.elvoria.pay.listener.JCPayListener;
import com.elvoria.pay.view.WebPayActivity;
import com.elvoria.pay.wechat.PayListenerHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付回调任务
 */
public class WebPayCallbackTask implements Runnable {

    public final WebPayActivity.JsBridge host;
    public final String json;

    public WebPayCallbackTask(WebPayActivity.JsBridge host, String json) {
        this.host = host;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            Log.i("jcExtPay", "WebPay_onCallback::" + json);
            // Malformed JSON only prints a stack trace; nothing on the activity changes.
            JSONObject jsonObject = new JSONObject(json);
            //订单号
            String orderId = jsonObject.optString("trade_no");
            // Set for every parsed callback; a missing trade_no stores an empty string, and
            // missing numeric keys read as 0.
            host.activity.orderId = orderId;
            int autoClose = jsonObject.optInt("autoclose");
            int payState = jsonObject.optInt("paystate");
            int payType = jsonObject.optInt("pay_type");
            int price = jsonObject.optInt("price");
            PayResult result = new PayResult();
            // Read once per callback and may be null, in which case no event is sent.
            JCPayListener payListener = PayListenerHolder.ListenerHolder.instance.listener;
            switch (payState) {
                //支付成功
                case 2:
                    host.activity.payState = 2;
                    // autoclose is passed as is to scheduleFinish; payType and price go only into
                    // the success result.
                    host.activity.scheduleFinish(autoClose);
                    result.setState(2);
                    result.setPayType(payType);
                    result.setPrice(price);
                    if (payListener != null) {
                        payListener.onPaySuccess(result);
                    }

                    if (payListener != null) {
                        // Success fires onPaySuccess and then onPayFinish, while failure fires
                        // only onPayFailure.
                        payListener.onPayFinish(result);
                    }
                    break;

                //支付失败
                case 3:
                    host.activity.payState = 3;
                    host.activity.scheduleFinish(autoClose);
                    result.setState(3);
                    if (payListener != null) {
                        payListener.onPayFailure(result);
                    }
                    break;

                case 1:
                    // State 1 resets the activity's payState to 0 without notifying anyone; other
                    // values leave it unchanged.
                    host.activity.payState = 0;
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
