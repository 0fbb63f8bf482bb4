package com.elvoria.pay.http.base;

import com.elvoria.pay.http.HttpResponse;

/**
 * Answers of one request; status is the code the request was sent with.
 */
public interface RequestCallback {
    /**
     * RequestJob itself calls only onSuccess and onFailure, never onStart or onCancel.
     */
    void onStart(int status);

    void onSuccess(int status, Object obj);

    void onFailure(int status, String errorStr, HttpResponse response);

    void onCancel(int status);
}
