/*
 * Receives an init failure as an error code and its message.
 */
package com.elvoria.pay.listener;

public interface JCPayInitListener {
    void failure(int code, String message);
}
