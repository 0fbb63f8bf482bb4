/*
 * Base for a channel's interstitial loader, shaped like the banner base: init stores the owning
 * SDK manager, and subclasses load an ad by app ID and ad ID and report through the listener.
 */
package com.elvoria.gameAdapter.adapter;

import com.elvoria.gameAdapter.callback.ChannelInterLoadAdListener;

/**
 * 支持 插屏广告的实现
 *
 */
public abstract class PluginInterAdapter {

    private PluginSDKAdapter mChannelPluginSDKAdapter = null;

    public PluginInterAdapter() {}

    /**
     * Null until init has been called; a later init call replaces it.
     */
    public PluginSDKAdapter getSDKAdapter() {
        return mChannelPluginSDKAdapter;
    }

    public void init(PluginSDKAdapter pChannelPluginSDKAdapter) {
        mChannelPluginSDKAdapter = pChannelPluginSDKAdapter;
    }

    /**
     * 请求插屏广告
     *
     * @param pAppId     渠道APPID
     * @param pAdId      广告ID
     * @param pInterADListener 加载插屏广告监听器
     */
    public abstract void requestInterAd(final String pAppId, final String pAdId, final ChannelInterLoadAdListener pInterADListener);

    /**
     * 广告联盟功能是否正常运行
     *
     * @return 广告联盟功能是否正常运行
     */
    public abstract boolean isWork();

}
