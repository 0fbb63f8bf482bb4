/*
 * Receives a withdraw's WithdrawResult, or an error code and message.
 */
package com.elvoria.pay.listener;

import com.elvoria.pay.entry.WithdrawResult;

public interface JCPayWithdrawListener {
    void success(WithdrawResult result);

    void failure(int code, String message);
}
