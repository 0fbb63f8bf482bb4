/*
 * Callbacks for a pay flow's start, success, failure and finish; the last three carry a PayResult.
 */
package com.elvoria.pay.listener;

import com.elvoria.pay.entry.PayResult;

public interface JCPayListener {
    void onPayStart();

    void onPaySuccess(PayResult payResult);

    void onPayFailure(PayResult payResult);

    void onPayFinish(PayResult payResult);
}
