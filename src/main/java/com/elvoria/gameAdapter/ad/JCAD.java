/*
 * Holds the channel adapter, the app id, the ad id and the slot key that every ad type needs, and
 * reports events tagged with the slot key and the adapter's channel name.
 */
package com.elvoria.gameAdapter.ad;

import com.elvoria.gameAdapter.adapter.PluginSDKAdapter;

/**
 * 广告对象的公共部分: 渠道SDK适配器, 渠道APPID, 广告ID, 广告位 key 和事件上报
 */
abstract class JCAD {

    final PluginSDKAdapter mSDKAdapter;
    final String mAppId;
    final String mAdId;
    final String mKey;

    JCAD(PluginSDKAdapter sdkAdapter, String appId, String adId, String key) {
        mSDKAdapter = sdkAdapter;
        mAppId = appId;
        mAdId = adId;
        mKey = key;
    }

    void track(String eventName, String code, String msg) {
        JCADService.track(eventName, mKey, mSDKAdapter.getAdChannel().getChannelName(), code, msg);
    }
}
