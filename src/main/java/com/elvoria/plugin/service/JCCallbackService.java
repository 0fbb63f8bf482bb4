/*
 * Turns the register and pay callbacks into named tracking events. Each event is sent with an
 * empty field map through the router's track service.
 */
package com.elvoria.plugin.service;

import android.util.Log;

import com.elvoria.router.JCRouter;
import com.elvoria.router.service.CallbackService;

import java.util.HashMap;

/**
 * SDK回调服务: 注册和支付各作为一个事件经埋点服务上报
 */
public class JCCallbackService implements CallbackService {

    public static final String EVENT_JC_REGISTER = "event_jc_register";
    public static final String EVENT_JC_PAY = "event_jc_pay";

    @Override
    public void eventRegister() {
        report(EVENT_JC_REGISTER);
    }

    @Override
    public void eventPay() {
        report(EVENT_JC_PAY);
    }

    private static void report(String eventName) {
        try {
            JCRouter.getInstance().getTrackService().upNormalEvent(eventName, new HashMap<String, String>());
        } catch (Exception e) {
            Log.e("JCCallback", eventName + " not tracked: " + e.getMessage());
        }
    }
}
