/*
 * Receives the result of a banner load. Success hands over a PluginBannerAgent, while failure
 * passes the PluginBannerAdapter with the channel's code and message.
 */
package com.elvoria.gameAdapter.callback;

import com.elvoria.gameAdapter.adapter.PluginBannerAdapter;
import com.elvoria.gameAdapter.agent.PluginBannerAgent;

public interface ChannelBannerLoadListener {
    /**
     * 加载 Banner 广告成功
     */
    void sendChannelRequestBannerSuccess(PluginBannerAgent pluginBannerAgent);

    /**
     * 加载 Banner 广告失败
     */
    void sendChannelRequestBannerFailure(PluginBannerAdapter pluginBannerAdapter, String code, String msg);
}
