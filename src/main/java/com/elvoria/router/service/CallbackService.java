package com.elvoria.router.service;

/**
 * No-argument hooks for register and pay events; JCRouter stores one implementation.
 */
public interface CallbackService {
    /**
     * 注册回调
     */
    void eventRegister();

    /**
     * 支付回调
     */
    void eventPay();
}
