/*
 * Fixed failure codes with their messages for the pay listeners. The 1000s cover bad arguments and
 * bad or cancelled responses, and the 2000s cover login through WeChat. Listeners receive the code
 * and message as plain values.
 */
package com.elvoria.pay.error;

/**
 * Error codes handed to the pay listeners.
 */
public enum ErrorCode {
    CONTEXT_ERROR(1001, "context is null"),
    APPID_ERROR(1002, "appId is empty"),
    CHANNEL_ERROR(1003, "channel is empty"),
    LISTENER_ERROR(1004, "listener is null"),
    PARAMS_ERROR(1005, "params error"),
    RESPONSE_ERROR(1006, "response error"),
    LOAD_CANCEL_ERROR(1007, "request cancelled"),
    LOGIN_ERROR_BY_UNINSTALL_WECHAT(2001, "wechat is not installed"),
    LOGIN_ERROR_BY_UNINIT_WECHAT(2002, "wechat is not initialised"),
    LOGIN_ERROR_BY_INVALID(2003, "login invalid"),
    LOGIN_ERROR_BY_RESPONSE(2004, "login failed"),
    LOGIN_ERROR_BY_WECHAT_AUTH_EMPTY(2005, "wechat auth code is empty"),
    LOGIN_ERROR_BY_WECHAT_AUTH_CANCEL(2006, "wechat auth cancelled");

    public final int code;
    public final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
