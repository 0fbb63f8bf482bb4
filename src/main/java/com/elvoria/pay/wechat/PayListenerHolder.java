/*
 * Singleton, reached through ListenerHolder.instance, holding one payment listener that stays null
 * until assigned.
 */
package com.elvoria.pay.wechat;

import com.elvoria.pay.listener.JCPayListener;

/**
 * 支付监听
 */
public class PayListenerHolder {
    public static class ListenerHolder {
        public static final PayListenerHolder instance = new PayListenerHolder();
    }

    public JCPayListener listener;

    private PayListenerHolder() {
    }
}
