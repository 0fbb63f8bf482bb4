/*
 * Native banner event callbacks, each given the PluginNativeBannerAgent concerned. They cover the
 * ad being shown after a refresh, click, close, and auto-refresh success or failure, where failure
 * adds a code and errorInfo.
 */
package com.elvoria.gameAdapter.callback;

import com.elvoria.gameAdapter.agent.PluginNativeBannerAgent;

public interface ChannelNativeBannerEventListener {
    /**
     * 刷新后广告展示
     * */
    void onNativeBannerShow(PluginNativeBannerAgent pluginNativeBannerAgent);

    /**
     * 点击
     * */
    void onNativeBannerClicked(PluginNativeBannerAgent pluginNativeBannerAgent);

    /**
     * 关闭广告
     * */
    void onNativeBannerClose(PluginNativeBannerAgent pluginNativeBannerAgent);

    /**
     * 自动刷新成功
     * */
    void onNativeBannerAutoRefreshed(PluginNativeBannerAgent pluginNativeBannerAgent);

    /**
     * 自动刷新失败
     * */
    void onNativeBannerAutoRefreshFail(PluginNativeBannerAgent pluginNativeBannerAgent,
                                   String code, String errorInfo);
}
