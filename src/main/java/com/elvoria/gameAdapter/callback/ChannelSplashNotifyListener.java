/*
 * Reports whether a splash ad showed: success passes the PluginSplashAdapter, failure the adapter
 * plus a code and message.
 */
package com.elvoria.gameAdapter.callback;

import com.elvoria.gameAdapter.adapter.PluginSplashAdapter;

public interface ChannelSplashNotifyListener {
    /**
     * 展示开屏广告成功
     * */
    void sendChannelShowSplashSuccess(PluginSplashAdapter splashAdapter);

    /**
     * 展示开屏广告失败
     * */
    void sendChannelShowSplashFailure(PluginSplashAdapter splashAdapter, String code, String msg);
}
