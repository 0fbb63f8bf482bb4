/*
 * Interstitial event callbacks from a channel, each given the PluginInterAgent involved. They
 * cover show success or failure, video show success or failure (failures with a code and message),
 * click, and close, which carries an isUserActive flag.
 */
package com.elvoria.gameAdapter.callback;

import com.elvoria.gameAdapter.agent.PluginInterAgent;

public interface ChannelInterEventListener {
    /**
     * 展示成功
     * */
    void sendChannelShowSuccess(PluginInterAgent pluginInterAgent);

    /**
     * 展示失败
     * */
    void sendChannelShowFailure(PluginInterAgent pluginInterAgent, String code, String msg);

    /**
     * 展示视频成功
     * */
    void sendChannelShowInterVideoSuccess(PluginInterAgent pluginInterAgent);

    /**
     * 展示视频失败
     * */
    void sendChannelShowInterVideoFailure(PluginInterAgent pluginInterAgent, String code, String msg);

    /**
     * 关闭插屏
     * */
    void sendChannelClosed(PluginInterAgent pluginInterAgent, boolean isUserActive);

    /**
     * 点击回调
     * */
    void sendChannelClick(PluginInterAgent pluginInterAgent);
}
