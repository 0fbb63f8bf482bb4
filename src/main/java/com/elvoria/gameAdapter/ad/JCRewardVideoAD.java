/*
 * Wraps one reward-video slot. Construction requests a video through a fresh reward-video adapter.
 * The request-success callback stores the returned PluginRewardVideoAgent and registers this
 * object for its show, end, reward, click and close events. show plays only when the agent is
 * ready, and otherwise reports failure through the channel's own failure callback. Each close
 * starts the next load, so a new video is requested after every display. Every callback is tracked
 * and forwarded to the listener when one is set.
 */
package com.elvoria.gameAdapter.ad;

import com.elvoria.gameAdapter.adapter.PluginRewardVideoAdapter;
import com.elvoria.gameAdapter.adapter.PluginSDKAdapter;
import com.elvoria.gameAdapter.agent.PluginRewardVideoAgent;
import com.elvoria.gameAdapter.api.JCRewardVideo;
import com.elvoria.gameAdapter.callback.ChannelRewardVideoEventListener;
import com.elvoria.gameAdapter.callback.ChannelRewardVideoLoadListener;
import com.elvoria.gameAdapter.listener.JCRewardVideoListener;
import com.elvoria.router.service.TrackService;

/**
 * 激励视频广告: 创建时即加载, 每次关闭后再加载下一条
 */
public class JCRewardVideoAD extends JCAD implements JCRewardVideo, ChannelRewardVideoLoadListener, ChannelRewardVideoEventListener {

    /**
     * Null until the first successful request. A failed reload leaves the previous agent in place.
     */
    private PluginRewardVideoAgent mAgent;
    private JCRewardVideoListener mListener;

    public JCRewardVideoAD(PluginSDKAdapter sdkAdapter, String appId, String adId, String key) {
        super(sdkAdapter, appId, adId, key);
        // Loading starts in the constructor, so a request that completes before
        // setRewardVideoListener is tracked but reaches no listener.
        load();
    }

    private void load() {
        track(TrackService.EVENT_JC_REQUEST_RVIDEO, "", "");
        // Each load builds and inits a new adapter before requesting.
        PluginRewardVideoAdapter adapter = mSDKAdapter.createRewardVideoAdapter();
        adapter.init(mSDKAdapter);
        adapter.requestVideo(mAppId, mAdId, this);
    }

    @Override
    public void setRewardVideoListener(JCRewardVideoListener listener) {
        mListener = listener;
    }

    @Override
    public boolean isReady() {
        return mAgent != null && mAgent.isReady();
    }

    @Override
    public void show() {
        if (!isReady()) {
            // The current agent, possibly null, goes through the same path as a channel show
            // failure, with code "-1".
            sendChannelShowFailure(mAgent, "-1", "reward video is not ready");
            return;
        }
        mAgent.show();
    }

    @Override
    public void sendChannelRequestSuccess(PluginRewardVideoAgent pluginRewardVideoAgent) {
        mAgent = pluginRewardVideoAgent;
        // This object registers on the agent before the game is notified of success.
        mAgent.setChannelRewardVideoEventListener(this);
        track(TrackService.EVENT_JC_REQUEST_RVIDEO_SUCCESS, "", "");
        if (mListener != null) mListener.onRequestVideoSuccess();
    }

    @Override
    public void sendChannelRequestFailure(PluginRewardVideoAdapter pluginRewardVideoAdapter, String code, String msg) {
        track(TrackService.EVENT_JC_REQUEST_RVIDEO_FAILURE, code, msg);
        if (mListener != null) mListener.onRequestVideoFailure(code, msg);
    }

    @Override
    public void sendChannelShowSuccess(PluginRewardVideoAgent pluginRewardVideoAgent) {
        track(TrackService.EVENT_JC_SHOW_RVIDEO_SUCCESS, "", "");
        if (mListener != null) mListener.onShowVideoSuccess();
    }

    @Override
    public void sendChannelShowFailure(PluginRewardVideoAgent pluginRewardVideoAgent, String code, String msg) {
        track(TrackService.EVENT_JC_SHOW_RVIDEO_FAILURE, code, msg);
        if (mListener != null) mListener.onShowVideoFailure(code, msg);
    }

    @Override
    public void sendChannelClosed(PluginRewardVideoAgent pluginRewardVideoAgent, boolean isUserActive) {
        track(TrackService.EVENT_JC_CLOSE_RVIDEO, "", "");
        // The close callback's isUserActive is not passed on to the game. After the game is told,
        // the next video is requested.
        if (mListener != null) mListener.onVideoClosed();
        load();
    }

    @Override
    public void sendChannelClick(PluginRewardVideoAgent pluginRewardVideoAgent) {
        track(TrackService.EVENT_JC_CLICK_RVIDEO, "", "");
        if (mListener != null) mListener.onVideoClick();
    }

    @Override
    public void sendChannelShowEnd(PluginRewardVideoAgent pluginRewardVideoAgent) {
        track(TrackService.EVENT_JC_SHOW_RVIDEO_END, "", "");
        if (mListener != null) mListener.onShowVideoEnd();
    }

    @Override
    public void sendChannelRewarded(PluginRewardVideoAgent pluginRewardVideoAgent, boolean isRewarded) {
        // The reward flag is sent as the message text "true" or "false", with an empty code.
        track(TrackService.EVENT_JC_REWARDED, "", String.valueOf(isRewarded));
        if (mListener != null) mListener.onRewarded(isRewarded);
    }
}
