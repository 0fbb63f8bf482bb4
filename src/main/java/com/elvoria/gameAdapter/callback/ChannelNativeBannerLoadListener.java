/*
 * Receives the result of a native banner load. Success hands over a PluginNativeBannerAgent, while
 * failure passes the PluginNativeBannerAdapter with the channel's code and message.
 */
package com.elvoria.gameAdapter.callback;

import com.elvoria.gameAdapter.adapter.PluginNativeBannerAdapter;
import com.elvoria.gameAdapter.agent.PluginNativeBannerAgent;

public interface ChannelNativeBannerLoadListener {
    /**
     * 加载原生banner广告成功
     * */
    void sendChannelRequestNativeBannerSuccess(PluginNativeBannerAgent pluginNativeBannerAgent);

    /**
     * 加载原生banner广告失败
     * */
    void sendChannelRequestNativeBannerFailure(PluginNativeBannerAdapter pluginNativeBannerAdapter, String code, String msg);
}
