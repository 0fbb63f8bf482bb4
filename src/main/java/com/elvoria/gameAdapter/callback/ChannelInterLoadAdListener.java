/*
 * Receives the result of an interstitial load: success passes a PluginInterAgent, failure passes
 * the PluginInterAdapter with a code and message.
 */
package com.elvoria.gameAdapter.callback;

import com.elvoria.gameAdapter.adapter.PluginInterAdapter;
import com.elvoria.gameAdapter.agent.PluginInterAgent;

public interface ChannelInterLoadAdListener {
    /**
     * 加载插屏广告成功
     */
    void sendChannelRequestSuccess(PluginInterAgent pluginInterAgent);

    /**
     * 加载插屏广告失败
     */
    void sendChannelRequestFailure(PluginInterAdapter pluginInterAdapter, String code, String msg);
}
