/*
 * Reward video event callbacks, each given the PluginRewardVideoAgent involved. They cover show
 * success or failure, close with an isUserActive flag, click, end of playback, and a reward result
 * passed as a boolean isRewarded.
 */
package com.elvoria.gameAdapter.callback;

import com.elvoria.gameAdapter.agent.PluginRewardVideoAgent;

public interface ChannelRewardVideoEventListener {
    void sendChannelShowSuccess(PluginRewardVideoAgent pluginRewardVideoAgent);

    void sendChannelShowFailure(PluginRewardVideoAgent pluginRewardVideoAgent, String code, String msg);

    void sendChannelClosed(PluginRewardVideoAgent pluginRewardVideoAgent, boolean isUserActive);

    // 当视频广告可以进行点击的时候，这个回调方法会被调用
    void sendChannelClick(PluginRewardVideoAgent pluginRewardVideoAgent);

    // 当广告视频播放结束的时候，这个方法被调用
    void sendChannelShowEnd(PluginRewardVideoAgent pluginRewardVideoAgent);

    // 回调方法，告知广告商家用户是否达到激励
    void sendChannelRewarded(PluginRewardVideoAgent pluginRewardVideoAgent, boolean isRewarded);

}
