/*
 * Builds a JSON object from each track call's named fields and logs it at info level under the
 * JCTrack tag, as the event name, a space and the JSON text. Ad events read their fields through
 * the JCADInfo getters. The five report calls use the fixed event names declared below.
 */
package com.elvoria.plugin.service;

import android.util.Log;

import com.elvoria.gameAdapter.api.JCADInfo;
import com.elvoria.router.service.TrackService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 埋点服务: 没有指定统计后台, 每个事件连同名称和全部字段写成一行 Android 日志
 */
public class JCTrackService implements TrackService {

    public static final String LOGGER_TAG = "JCTrack";

    public static final String EVENT_JC_REPORT_REQUEST = "event_jc_report_request";
    public static final String EVENT_JC_REPORT_RESPONSE = "event_jc_report_response";
    public static final String EVENT_JC_REPORT_SHOW = "event_jc_report_show";
    public static final String EVENT_JC_REPORT_CLICK = "event_jc_report_click";
    public static final String EVENT_JC_REPORT_CLOSE = "event_jc_report_close";

    @Override
    public void upNormalEvent(String eventName, Map<String, String> data) {
        // The map's entries become the logged fields as they are, so an empty map logs as {}.
        log(eventName, new JSONObject(data));
    }

    @Override
    public void upADEvent(String eventName, JCADInfo data) {
        // A null data argument throws NullPointerException at the first getter, before anything is
        // logged.
        log(eventName, fields("areaId", data.getAreaId(), "code", data.getCode(), "msg", data.getMsg(),
                "adChannel", data.getAdChannel(), "sourceAdid", data.getSourceAdid(),
                "adChannelCode", data.getAdChannelCode(), "adChannelMsg", data.getAdChannelMsg()));
    }

    @Override
    public void reportRequest(String adType, String platForm, String appId, int width, int height) {
        // The int arguments are boxed into the varargs array and logged as JSON numbers, so a
        // width of 320 appears as "width":320.
        log(EVENT_JC_REPORT_REQUEST, fields("adType", adType, "platForm", platForm, "appId", appId,
                "width", width, "height", height));
    }

    @Override
    public void reportResponse(String adType, String platForm, String appId, String price, String currency, int requestInterval, int apiTimes) {
        log(EVENT_JC_REPORT_RESPONSE, fields("adType", adType, "platForm", platForm, "appId", appId,
                "price", price, "currency", currency, "requestInterval", requestInterval, "apiTimes", apiTimes));
    }

    @Override
    public void reportShow(String adType, String platForm, String appId, int apiTimes, int ecpm) {
        log(EVENT_JC_REPORT_SHOW, fields("adType", adType, "platForm", platForm, "appId", appId,
                "apiTimes", apiTimes, "ecpm", ecpm));
    }

    @Override
    public void reportClick(String adType, String platForm, String appId, int apiTimes, int adTimes) {
        log(EVENT_JC_REPORT_CLICK, fields("adType", adType, "platForm", platForm, "appId", appId,
                "apiTimes", apiTimes, "adTimes", adTimes));
    }

    @Override
    public void reportClose(String adType, String platForm, String appId, int apiTimes, int adTimes) {
        log(EVENT_JC_REPORT_CLOSE, fields("adType", adType, "platForm", platForm, "appId", appId,
                "apiTimes", apiTimes, "adTimes", adTimes));
    }

    /**
     * 成对的字段名和值; 空值记为 null
     */
    private static JSONObject fields(Object... namesAndValues) {
        JSONObject json = new JSONObject();
        try {
            // Reads the arguments as name, value, name, value and so on. Callers must pass an even
            // count with a String at each even index, because the name is cast.
            for (int i = 0; i < namesAndValues.length; i += 2) {
                Object value = namesAndValues[i + 1];
                // Calling put with a null value removes the key, so the field would vanish from
                // the log. Storing JSONObject.NULL keeps it: a null appId logs as "appId":null.
                json.put((String) namesAndValues[i], value == null ? JSONObject.NULL : value);
            }
        } catch (JSONException e) {
            Log.e(LOGGER_TAG, "bad field.", e);
        }
        return json;
    }

    private static void log(String eventName, JSONObject fields) {
        Log.i(LOGGER_TAG, eventName + " " + fields);
    }
}
