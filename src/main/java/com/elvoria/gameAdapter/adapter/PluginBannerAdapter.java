/*
 * Base for a channel's banner loader: a subclass requests a banner by app ID and ad ID, reports
 * the result through the listener, and can reach its owning SDK manager once init has stored it.
 */
package com.elvoria.gameAdapter.adapter;

import com.elvoria.gameAdapter.callback.ChannelBannerLoadListener;

/**
 * 支持 Banner广告的实现
 *
 */
public abstract class PluginBannerAdapter {

    private PluginSDKAdapter mChannelPluginSDKAdapter = null;

    public PluginBannerAdapter() {}

    /**
     * Returns null until init is called.
     */
    public PluginSDKAdapter getSDKAdapter() {
        return mChannelPluginSDKAdapter;
    }

    public void init(PluginSDKAdapter pChannelPluginSDKAdapter) {
        mChannelPluginSDKAdapter = pChannelPluginSDKAdapter;
    }

    /**
     * 请求Banner广告
     *
     * @param pAppId     渠道APPID
     * @param pAdId      广告ID
     * @param pBannerADListener 加载Banner广告监听器
     */
    public abstract void requestBannerAd(final String pAppId, final String pAdId, final ChannelBannerLoadListener pBannerADListener);

    /**
     * 广告联盟功能是否正常运行
     *
     * @return 广告联盟功能是否正常运行
     */
    public abstract boolean isWork();
}
