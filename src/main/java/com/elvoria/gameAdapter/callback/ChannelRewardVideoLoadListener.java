/*
 * Receives the result of a reward video load: success passes a PluginRewardVideoAgent, failure the
 * PluginRewardVideoAdapter plus code and message.
 */
package com.elvoria.gameAdapter.callback;

import com.elvoria.gameAdapter.adapter.PluginRewardVideoAdapter;
import com.elvoria.gameAdapter.agent.PluginRewardVideoAgent;

public interface ChannelRewardVideoLoadListener {

    void sendChannelRequestSuccess(PluginRewardVideoAgent pluginRewardVideoAgent);

    void sendChannelRequestFailure(PluginRewardVideoAdapter pluginRewardVideoAdapter, String code, String msg);
}
