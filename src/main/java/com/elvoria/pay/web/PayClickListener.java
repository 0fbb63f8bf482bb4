/*
 * Handles clicks on the pay page's back button. Each click reports the pay as failed through the
 * WebPayActivity that the listener holds.
 */
package com.elvoria.pay.web;

import android.view.View;

import com.elvoria.pay.view.WebPayActivity;

/**
 * 支付界面返回按钮: does what the back key does
 */
public class PayClickListener implements View.OnClickListener {

    public final WebPayActivity activity;

    public PayClickListener(WebPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.notifyPayFailure();
    }
}
