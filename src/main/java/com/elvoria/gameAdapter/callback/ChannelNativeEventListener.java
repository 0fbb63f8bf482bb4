/*
 * Native ad event callbacks, each given the PluginNativeAgent involved. They cover show success or
 * failure with a code and message, close with an isUserActive flag, click, video start, video end,
 * and the reward callback.
 */
package com.elvoria.gameAdapter.callback;

import com.elvoria.gameAdapter.agent.PluginNativeAgent;

public interface ChannelNativeEventListener {
    /**
     * 原生广告展示成功
     * */
    void sendChannelShowSuccess(PluginNativeAgent pluginNativeAgent);

    /**
     * 原生广告展示失败
     * */
    void sendChannelShowFailure(PluginNativeAgent pluginNativeAgent, String code, String msg);

    /**
     * 原生广告关闭回调
     * */
    void sendChannelClosed(PluginNativeAgent pluginNativeAgent, boolean isUserActive);

    /**
     * 原生广告点击回调
     * */
    void sendChannelClicked(PluginNativeAgent pluginNativeAgent);

    /**
     * 原生广告视频开始播放回调
     * */
    void sendChannelVideoStart(PluginNativeAgent pluginNativeAgent);

    /**
     * 原生广告视频播放结束回调
     * */
    void sendChannelVideoEnd(PluginNativeAgent pluginNativeAgent);

    /**
     * 激励回调
     * */
    void sendChannelReward(PluginNativeAgent pluginNativeAgent);
}
