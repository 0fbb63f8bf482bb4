/*
 * Runnable body for request jobs: it announces the start to the request's callback, runs the HTTP
 * call for the request's URL, and turns anything thrown into a notifyError carrying code 9999. The
 * cast in run means the runnable must be a RequestJob.
 */
package com.elvoria.pay.http.task;

import android.util.Log;

import com.elvoria.pay.common.PayUtils;
import com.elvoria.pay.http.base.RequestJob;
import com.elvoria.pay.wechat.WeChatHelper;

/**
 * Runs a request job; only RequestJob extends this class.
 */
public abstract class RequestTask implements Runnable {

    public void run() {
        final RequestJob job = (RequestJob) this;
        try {
            if (job.request.callback != null) {
                // Mode 1 calls onStart on the executor thread before the request runs. Any other
                // mode posts it to the main handler, so the start notice may arrive after the
                // request has begun or even finished.
                if (job.request.mode == 1) {
                    // Notify on the current thread.
                    job.request.callback.onStart(job.code);
                } else {
                    WeChatHelper.HelperHolder.instance.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Notify on the main thread.
                            job.request.callback.onStart(job.code);
                        }
                    });
                }
            }
            // Execute http.
            job.execute(job.request.getUrl());
        } catch (OutOfMemoryError | StackOverflowError e) {
            // OutOfMemoryError and StackOverflowError are Errors, not Exceptions, so they need
            // their own catch; a garbage collection is requested before reporting.
            System.gc();
            Log.e("jc.pay.http.loader", "http error os! " + e.toString());
            // Failures are reported only while a callback is set, and both the message and the
            // created error carry code 9999.
            if (job.request.callback != null)
                job.notifyError(job.code, "http connect error (unknow) " + e.getMessage(), PayUtils.createError("9999", "9999", e.getMessage()));
        } catch (Exception exception) {
            Log.e("jc.pay.http.loader", "http error ! ex" + exception.toString());
            if (job.request.callback != null)
                job.notifyError(job.code, "http connect error (unknow) " + exception.getMessage(), PayUtils.createError("9999", "9999", exception.getMessage()));
        }
    }

}
