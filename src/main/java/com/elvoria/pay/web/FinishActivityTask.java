/*
 * Runnable that closes the held WebPayActivity by calling its finish method when run.
 */
package com.elvoria.pay.web;

import com.elvoria.pay.view.WebPayActivity;

/**
 * 关闭支付界面
 */
public class FinishActivityTask implements Runnable {

    public final WebPayActivity activity;

    public FinishActivityTask(WebPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
