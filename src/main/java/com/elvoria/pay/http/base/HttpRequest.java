package com.elvoria.pay.http.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
    public RequestCallback callback;
    public boolean       done;
    // 1: notify the callback on the current thread, otherwise on the main thread.
    public int           mode = 1;


    public abstract String getUrl();

    public abstract int getRequestType();

    public abstract byte[] getBody();

    public abstract Object parseResponse(Map<String, List<String>> headers, String result);

    public abstract boolean checkStatus(int paramInt);

    public abstract Map<String, String> getHeaders();

    public abstract Context getContext();

    public abstract String getAppId();

    public abstract String getChannel();

    public void send(int code, RequestCallback requestCallback, int mode) {
        this.mode = mode;
        this.done = false;
        this.callback = requestCallback;
        RequestJob localRequestJob = new RequestJob(this, code);
        synchronized (RequestExecutor.class) {
            if (RequestExecutor.instance == null)
                RequestExecutor.instance = new RequestExecutor();
        }
        RequestExecutor.instance.submit(localRequestJob);
    }

    public JSONObject buildParams() {
        JSONObject jsonObject = new JSONObject();
        Context localContext = getContext();
        try {
            jsonObject.put("appid", getAppId());
            jsonObject.put("channel", getChannel());

            jsonObject.put("sdkversion", "2.0.0");
            jsonObject.put("trace_id", "");
            jsonObject.put("system", "1");
            jsonObject.put("os_v", DeviceInfo.getSdkVersion());
            if (TextUtils.isEmpty(DeviceInfo.cachedIpAddress))
                DeviceInfo.cachedIpAddress = DeviceInfo.getSdkVersion() + "";
            jsonObject.put("os_vv", DeviceInfo.cachedIpAddress);
            jsonObject.put("app_pname", DeviceInfo.getPackageName(localContext));
            jsonObject.put("app_vn", DeviceInfo.getVersionName(localContext));
            int code = DeviceInfo.unusedCount;
            if (code == 0) {
                try {
                    PackageManager localPackageManager = localContext.getPackageManager();
                    String str = localContext.getPackageName();
                    PackageInfo localPackageInfo = localPackageManager.getPackageInfo(str, 0);
                    DeviceInfo.unusedCount = localPackageInfo.versionCode;
                    code = DeviceInfo.unusedCount;
                } catch (Exception e) {
                    e.printStackTrace();
                    code = -1;
                }
            }
            jsonObject.put("app_vc", code);
            jsonObject.put("direction", DeviceInfo.getOrientation(localContext));
            jsonObject.put("brand", DeviceInfo.getBrand());
            jsonObject.put("model", DeviceInfo.getModel());
            jsonObject.put("screen_size", DeviceInfo.getScreenResolution(localContext));
            jsonObject.put("ma", DeviceInfo.getAndroidId(localContext));
            jsonObject.put("mc", DeviceInfo.getMacAddress(localContext));
            String appId = getAppId();
            String channel = getChannel();
            String androidId = DeviceInfo.getAndroidId(localContext);
            String macAddr = DeviceInfo.getMacAddress(localContext);

            String temp = appId + channel + androidId + macAddr;
            jsonObject.put("sign", CryptoUtil.sign(temp));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the encrypted http body.
     */
    public String buildEncodedBody() {
        // Build the http params.
        String body = buildParams().toString();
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
