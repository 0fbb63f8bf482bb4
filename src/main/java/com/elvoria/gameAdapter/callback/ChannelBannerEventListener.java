/*
 * Callbacks for events on a channel's banner: show success or failure, auto-refresh success or
 * failure, click and close. Each one passes the PluginBannerAgent concerned, and the failure
 * callbacks also carry the channel's code and message.
 */
package com.elvoria.gameAdapter.callback;

import com.elvoria.gameAdapter.agent.PluginBannerAgent;

public interface ChannelBannerEventListener {
    /**
     * 展示成功
     * */
    void sendChannelShowBannerSuccess(PluginBannerAgent pluginBannerAgent);

    /**
     * 展示失败
     * */
    void sendChannelShowBannerFailure(PluginBannerAgent pluginBannerAgent, String code, String msg);

    /**
     * 自动刷新成功
     * */
    void sendChannelRefreshed(PluginBannerAgent pluginBannerAgent);

    /**
     * 自动刷新失败
     * */
    void sendChannelRefreshFailure(PluginBannerAgent pluginBannerAgent, String code, String msg);

    /**
     * 点击回调
     * */
    void sendChannelClick(PluginBannerAgent pluginBannerAgent);

    /**
     * 关闭广告回调
     * */
    void sendChannelClose(PluginBannerAgent pluginBannerAgent);
}
