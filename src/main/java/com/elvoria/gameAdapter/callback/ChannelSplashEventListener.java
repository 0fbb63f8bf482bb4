/*
 * Splash ad event callbacks for show success, show failure with a code and message, click, and
 * close. Each is given the PluginSplashAdapter rather than an agent.
 */
package com.elvoria.gameAdapter.callback;

import com.elvoria.gameAdapter.adapter.PluginSplashAdapter;

public interface ChannelSplashEventListener {
    /**
     * 广告展示
     * */
    void sendChannelShowSuccess(PluginSplashAdapter splashAdapter);

    /**
     * 展示失败
     * */
    void sendChannelShowFailure(PluginSplashAdapter splashAdapter, String code, String msg);

    /**
     * 点击回调
     * */
    void sendChannelClick(PluginSplashAdapter splashAdapter);

    /**
     * 关闭广告
     * */
    void sendChannelClose(PluginSplashAdapter splashAdapter);
}
