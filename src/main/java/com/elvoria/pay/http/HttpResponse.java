package com.elvoria.pay.http;

/**
 * What a failed exchange leaves: the code, the status and the message or body.
 */
public class HttpResponse {
    public final String code;
    public final String status;
    public final String message;

    /**
     * Nothing here checks the three values; any of them may be null.
     */
    public HttpResponse(String code, String status, String message) {
        this.code = code;
        this.status = status;
        this.message = message;
    }
}
