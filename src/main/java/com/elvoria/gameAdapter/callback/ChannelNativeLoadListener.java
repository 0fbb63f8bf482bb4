/*
 * Receives the result of a native ad load: success passes a PluginNativeAgent, failure the
 * PluginNativeAdapter with a code and message.
 */
package com.elvoria.gameAdapter.callback;

import com.elvoria.gameAdapter.adapter.PluginNativeAdapter;
import com.elvoria.gameAdapter.agent.PluginNativeAgent;

public interface ChannelNativeLoadListener {
    /**
     * 加载原生广告成功
     * */
    void sendChannelRequestSuccess(PluginNativeAgent pluginNativeAgent);

    /**
     * 加载原生广告失败
     * */
    void sendChannelRequestFailure(PluginNativeAdapter pluginNativeAdapter, String code, String msg);
}
