/*
 * Base for the SDK's HTTP calls: subclasses supply the URL, request type, headers, context, app id
 * and channel, and send queues the request on a shared RequestExecutor as a RequestJob. The usual
 * body is built in two steps: buildParams gathers app, device and screen details plus a signature
 * into a JSON object, and buildEncodedBody encrypts that JSON with the pay key and wraps it with
 * the app id. callback, done and mode are public fields that send resets and RequestTask reads
 * while the job runs, so sending the same instance again overwrites what an earlier job will read.
 */
package com.elvoria.pay.http.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import com.elvoria.pay.common.PayUtils;
import com.elvoria.pay.device.CryptoUtil;
import com.elvoria.pay.device.DeviceInfo;
import com.elvoria.pay.http.task.RequestExecutor;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base class of the http requests.
 */
public abstract class HttpRequest {
    /**
     * Receiver of start and error notifications; RequestTask skips every notification while this
     * is null.
     */
    public RequestCallback callback;
    public boolean       done;
    // 1: notify the callback on the current thread, otherwise on the main thread.
    public int           mode = 1;


    public abstract String getUrl();

    public abstract int getRequestType();

    public abstract byte[] getBody();

    public abstract Object parseResponse(Map<String, List<String>> headers, String result);

    public abstract boolean checkStatus(int statusCode);

    public abstract Map<String, String> getHeaders();

    public abstract Context getContext();

    public abstract String getAppId();

    public abstract String getChannel();

    /**
     * code goes into the job and is handed back in onStart and notifyError, so one callback can
     * tell several requests apart.
     */
    public void send(int code, RequestCallback requestCallback, int mode) {
        this.mode = mode;
        this.done = false;
        this.callback = requestCallback;
        RequestJob job = new RequestJob(this, code);
        // The executor is created lazily while holding a lock on the RequestExecutor class, so two
        // threads sending at once cannot both create one; submit runs outside the lock on the same
        // static field.
        synchronized (RequestExecutor.class) {
            if (RequestExecutor.instance == null)
                RequestExecutor.instance = new RequestExecutor();
        }
        RequestExecutor.instance.submit(job);
    }

    public JSONObject buildParams() {
        JSONObject jsonObject = new JSONObject();
        Context context = getContext();
        try {
            // An exception stops filling at the key that failed, but the partly filled object is
            // still returned, so a body can be sent without later keys such as sign.
            jsonObject.put("appid", getAppId());
            jsonObject.put("channel", getChannel());

            jsonObject.put("sdkversion", "2.0.0");
            jsonObject.put("trace_id", "");
            jsonObject.put("system", "1");
            jsonObject.put("os_v", DeviceInfo.getSdkVersion());
            // osVersion is cached on DeviceInfo; when it is empty it falls back to the SDK level
            // as text, e.g. 30 becomes "30".
            if (TextUtils.isEmpty(DeviceInfo.osVersion))
                DeviceInfo.osVersion = DeviceInfo.getSdkVersion() + "";
            jsonObject.put("os_vv", DeviceInfo.osVersion);
            jsonObject.put("app_pname", DeviceInfo.getPackageName(context));
            jsonObject.put("app_vn", DeviceInfo.getVersionName(context));
            // A value of 0 means the version code has not been looked up yet. A successful lookup
            // is cached in DeviceInfo.versionCode. A failed lookup sends -1 and leaves the cache
            // at 0, so the next request tries again.
            int versionCode = DeviceInfo.versionCode;
            if (versionCode == 0) {
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    DeviceInfo.versionCode = packageInfo.versionCode;
                    versionCode = DeviceInfo.versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                    versionCode = -1;
                }
            }
            jsonObject.put("app_vc", versionCode);
            jsonObject.put("direction", DeviceInfo.getOrientation(context));
            jsonObject.put("brand", DeviceInfo.getBrand());
            jsonObject.put("model", DeviceInfo.getModel());
            jsonObject.put("screen_size", DeviceInfo.getScreenResolution(context));
            jsonObject.put("ma", DeviceInfo.getAndroidId(context));
            jsonObject.put("mc", DeviceInfo.getMacAddress(context));
            String appId = getAppId();
            String channel = getChannel();
            String androidId = DeviceInfo.getAndroidId(context);
            String macAddr = DeviceInfo.getMacAddress(context);

            // The signed text is appId, channel, Android ID and MAC address joined in that order
            // with no separator, so whoever checks the signature must join them the same way.
            jsonObject.put("sign", CryptoUtil.sign(appId + channel + androidId + macAddr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the encrypted http body.
     */
    public String buildEncodedBody() {
        // Build the http params.
        String body = buildParams().toString();
        // Only appid travels in clear; every other field sits inside data. If encrypt throws,
        // neither key is set and "{}" is returned.
        JSONObject objRet = new JSONObject();
        try {
            String encrypt = CryptoUtil.encrypt(body, PayUtils.getPayKey(getContext()));
            objRet.put("appid", getAppId());
            objRet.put("data", encrypt);
            Log.i("jc.pay.http.loader", "Load Url:" + getUrl() + "==>Load Params: " + objRet.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return objRet.toString();
    }
}
