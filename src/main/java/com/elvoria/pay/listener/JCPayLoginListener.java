/*
 * Receives a LoginResult on success, or an error code and message.
 */
package com.elvoria.pay.listener;

import com.elvoria.pay.entry.LoginResult;

public interface JCPayLoginListener {
    void loginSuccess(LoginResult result);

    void loginFailure(int code, String message);
}
