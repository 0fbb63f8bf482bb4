package com.elvoria.pay.api;

import android.app.Activity;
import android.content.Context;

import com.elvoria.pay.listener.JCPayInitListener;
import com.elvoria.pay.listener.JCPayListener;
import com.elvoria.pay.listener.JCPayLoginListener;
import com.elvoria.pay.listener.JCPayWithdrawListener;

/**
 * Pay API: init first, then login, pay and withdraw, each answering through its listener.
 */
public interface PayApi {

    /**
     * context is an Activity here, while the later calls accept any Context.
     */
    void init(Activity context, String appId, String checkChannel, String accountId, JCPayInitListener listener);

    void login(Context context, JCPayLoginListener loginListener);

    void pay(Context context, String product, JCPayListener payListener);

    void withdraw(Context context, String amount, JCPayWithdrawListener withdrawListener);
}
