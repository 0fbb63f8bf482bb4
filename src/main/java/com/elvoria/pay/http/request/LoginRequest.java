/*
 * Request to the login endpoint with request type 1, whose body is the encrypted common parameters
 * plus the account id. The constructor values are kept in public fields and returned through the
 * base class accessors, and the response text is handed back trimmed.
 */
package com.elvoria.pay.http.request;

import android.content.Context;

import com.elvoria.pay.http.base.HttpRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends HttpRequest {

    public String  appId;
    public String  channel;
    public String  accountId;

    public Context context;

    public LoginRequest(final Context ctx, String appId, String cusChannel, String accountId) {
        this.appId = appId;
        this.channel = cusChannel;
        this.accountId = accountId;
        this.context = ctx;
    }

    @Override
    public String getUrl() {
        return "http://203.0.113.10:8080/v3/scheme/login";
    }

    @Override
    public int getRequestType() {
        return 1;
    }

    @Override
    public byte[] getBody() {
        // The body is rebuilt on every call, so device details and the signature are read again
        // each time.
        return buildEncodedBody().getBytes();
    }

    @Override
    public Object parseResponse(Map<String, List<String>> headers, String result) {
        // result must be non-null; only surrounding whitespace is removed.
        return result.trim();
    }

    @Override
    public boolean checkStatus(int statusCode) {

        return false;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    public JSONObject buildParams() {
        JSONObject jsonObject = super.buildParams();
        try {
            // This repeats the appid value that super.buildParams read through getAppId(). On
            // Android's JSONObject, a null accountId removes the key instead of storing null.
            jsonObject.put("appid", appId);
            jsonObject.put("accountid", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
