package com.elvoria.router.service;

import com.elvoria.gameAdapter.api.JCADInfo;

import java.util.Map;

/**
 * Names tracking events as string constants and declares how they are sent. upNormalEvent and
 * upADEvent send an event name with either a string map or a JCADInfo. The report methods send ad
 * request, response, show, click and close data as separate arguments. Interface fields are
 * implicitly public static final, so callers refer to these constants as TrackService.EVENT_
 * names.
 */
public interface TrackService {
    //----------------------------------------------------------
    //event
    //----------------------------------------------------------

    //ad req
    String EVENT_JC_REQUEST_BANNER = "event_jc_request_banner";
    /**
     * Request events follow the pattern event_jc_request_<type>, where type is banner, inter,
     * rvideo or native. The success and failure groups below append _success or _failure to the
     * same names.
     */
    String EVENT_JC_REQUEST_INTER = "event_jc_request_inter";
    String EVENT_JC_REQUEST_RVIDEO = "event_jc_request_rvideo";
    String EVENT_JC_REQUEST_NATIVE = "event_jc_request_native";
    //ad res
    String EVENT_JC_REQUEST_BANNER_SUCCESS = "event_jc_request_banner_success";
    String EVENT_JC_REQUEST_INTER_SUCCESS = "event_jc_request_inter_success";
    /**
     * rvideo is the reward-video type token used in every group.
     */
    String EVENT_JC_REQUEST_RVIDEO_SUCCESS = "event_jc_request_rvideo_success";
    String EVENT_JC_REQUEST_NATIVE_SUCCESS = "event_jc_request_native_success";
    //ad failed
    String EVENT_JC_REQUEST_BANNER_FAILURE = "event_jc_request_banner_failure";
    String EVENT_JC_REQUEST_INTER_FAILURE = "event_jc_request_inter_failure";
    String EVENT_JC_REQUEST_RVIDEO_FAILURE = "event_jc_request_rvideo_failure";
    String EVENT_JC_REQUEST_NATIVE_FAILURE = "event_jc_request_native_failure";

    //ad show
    String EVENT_JC_VISIBILITY_BANNER = "event_jc_visibility_banner";
    /**
     * The show groups add splash to the four request types, so splash has show, close and click
     * events but no request event here.
     */
    String EVENT_JC_SHOW_BANNER_SUCCESS = "event_jc_show_banner_success";
    String EVENT_JC_SHOW_INTER_SUCCESS = "event_jc_show_inter_success";
    String EVENT_JC_SHOW_RVIDEO_SUCCESS = "event_jc_show_rvideo_success";
    String EVENT_JC_SHOW_NATIVE_SUCCESS = "event_jc_show_native_success";
    String EVENT_JC_SHOW_SPLASH_SUCCESS = "event_jc_show_splash_success";
    //ad show failed
    String EVENT_JC_SHOW_BANNER_FAILURE = "event_jc_show_banner_failure";
    String EVENT_JC_SHOW_INTER_FAILURE = "event_jc_show_inter_failure";
    String EVENT_JC_SHOW_RVIDEO_FAILURE = "event_jc_show_rvideo_failure";
    String EVENT_JC_SHOW_NATIVE_FAILURE = "event_jc_show_native_failure";
    String EVENT_JC_SHOW_SPLASH_FAILURE = "event_jc_show_splash_failure";

    //ad refresh
    String EVENT_JC_REFRESH_BANNER_SUCCESS = "event_jc_refresh_banner_success";
    /**
     * Refresh events exist only for banners.
     */
    String EVENT_JC_REFRESH_BANNER_FAILURE = "event_jc_refresh_banner_failure";

    //ad tick
    String EVENT_JC_TICK_END = "event_jc_tick_end";

    //rewarded
    String EVENT_JC_REWARDED = "event_jc_rewarded";

    //ad close
    String EVENT_JC_CLOSE_BANNER = "event_jc_close_banner";
    String EVENT_JC_CLOSE_INTER = "event_jc_close_inter";
    String EVENT_JC_CLOSE_RVIDEO = "event_jc_close_rvideo";
    String EVENT_JC_CLOSE_NATIVE = "event_jc_close_native";
    /**
     * The close and click groups cover all five types, including splash.
     */
    String EVENT_JC_CLOSE_SPLASH = "event_jc_close_splash";
    //ad click
    String EVENT_JC_CLICK_BANNER = "event_jc_click_banner";
    String EVENT_JC_CLICK_INTER = "event_jc_click_inter";
    String EVENT_JC_CLICK_RVIDEO = "event_jc_click_rvideo";
    String EVENT_JC_CLICK_NATIVE = "event_jc_click_native";
    String EVENT_JC_CLICK_SPLASH = "event_jc_click_splash";

    //inter video / rvideo entrance
    String EVENT_JC_SHOW_INTERVIDEO = "event_jc_show_interVideo";
    /**
     * These two values keep the camel-case interVideo. Event names are case-sensitive strings, so
     * copy them exactly instead of rebuilding them from a lowercase pattern.
     */
    String EVENT_JC_SHOW_INTERVIDEO_FAILURE = "event_jc_show_interVideo_failure";
    String EVENT_JC_RVIDEO_READY_ENTRANCE = "event_jc_rvideo_ready_entrance";
    String EVENT_JC_RVIDEO_SHOW_ENTRANCE = "event_jc_rvideo_show_entrance";
    String EVENT_JC_SHOW_RVIDEO_END = "event_jc_show_rvideo_end";

    //other
    String EVENT_JC_ATTRIBUTE_CHANGE = "event_jc_attribute_change";
    String EVENT_JC_INITSDK_SUCCESS = "event_jc_initsdk_success"; //SDK初始化成功
    String EVENT_JC_INITSDK_FAILURE = "event_jc_initsdk_failure"; //SDK初始化失败

    String EVENT_JC_LOW_USER = "event_jc_low_user"; //低质量用户


    /**
     * Sends an event name with a string-to-string map. Nothing in the signature limits eventName
     * to the constants above.
     */
    void upNormalEvent(String eventName, Map<String, String> data);

    /**
     * Same as upNormalEvent, but carries a JCADInfo in place of the map.
     */
    void upADEvent(String eventName, JCADInfo data);

    //上行请求广告类型事件埋点
    void reportRequest(String adType, String platForm, String appId, int width, int height);

    //上行加载广告类型事件埋点
    void reportResponse(String adType, String platForm, String appId, String price, String currency, int requestInterval, int apiTimes);

    //上行展示广告类型事件埋点
    void reportShow(String adType, String platForm, String appId, int apiTimes, int ecpm);

    //上行点击广告类型事件埋点
    void reportClick(String adType, String platForm, String appId, int apiTimes, int adTimes);

    //上行关闭广告类型事件埋点
    void reportClose(String adType, String platForm, String appId, int apiTimes, int adTimes);

}
