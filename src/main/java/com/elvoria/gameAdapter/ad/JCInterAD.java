/*
 * Wraps one interstitial slot. Construction requests an ad through a fresh inter adapter. The
 * request-success callback stores the returned PluginInterAgent and registers this object for its
 * show, video, click and close events. show plays only when the agent reports ready, and otherwise
 * fails through the same callback the channel uses. Every close starts a new load, so a fresh ad
 * is requested after each display. All callbacks are tracked and forwarded to the listener when
 * one is set.
 */
package com.elvoria.gameAdapter.ad;

import com.elvoria.gameAdapter.adapter.PluginInterAdapter;
import com.elvoria.gameAdapter.adapter.PluginSDKAdapter;
import com.elvoria.gameAdapter.agent.PluginInterAgent;
import com.elvoria.gameAdapter.api.JCInter;
import com.elvoria.gameAdapter.callback.ChannelInterEventListener;
import com.elvoria.gameAdapter.callback.ChannelInterLoadAdListener;
import com.elvoria.gameAdapter.listener.JCInterstitialListener;
import com.elvoria.router.service.TrackService;

/**
 * 插屏广告: 创建时即加载, 每次关闭后再加载下一条
 */
public class JCInterAD extends JCAD implements JCInter, ChannelInterLoadAdListener, ChannelInterEventListener {

    /**
     * Replaced on each successful request. After a failed reload it still holds the previous
     * agent, and isReady then depends on that agent.
     */
    private PluginInterAgent mAgent;
    private JCInterstitialListener mListener;

    public JCInterAD(PluginSDKAdapter sdkAdapter, String appId, String adId, String key) {
        super(sdkAdapter, appId, adId, key);
        // Loading starts inside the constructor, before setInterListener can run, so the first
        // request result reaches the listener only if it arrives after the listener is set.
        load();
    }

    private void load() {
        track(TrackService.EVENT_JC_REQUEST_INTER, "", "");
        // Each load builds and inits its own adapter.
        PluginInterAdapter adapter = mSDKAdapter.createInterAdapter();
        adapter.init(mSDKAdapter);
        adapter.requestInterAd(mAppId, mAdId, this);
    }

    @Override
    public void setInterListener(JCInterstitialListener listener) {
        mListener = listener;
    }

    @Override
    public boolean isReady() {
        // Ready needs both a received agent and the agent's own readiness.
        return mAgent != null && mAgent.isReady();
    }

    @Override
    public void show() {
        if (!isReady()) {
            // Passes the current agent, which may be null, and code "-1" to the game's failure
            // callback.
            sendChannelShowFailure(mAgent, "-1", "inter is not ready");
            return;
        }
        mAgent.show();
    }

    @Override
    public void sendChannelRequestSuccess(PluginInterAgent pluginInterAgent) {
        mAgent = pluginInterAgent;
        // This object registers on the agent before the game is told of success, so show events
        // from an immediate show are caught.
        mAgent.setChannelInterEventListener(this);
        track(TrackService.EVENT_JC_REQUEST_INTER_SUCCESS, "", "");
        if (mListener != null) mListener.onRequestInterSuccess();
    }

    @Override
    public void sendChannelRequestFailure(PluginInterAdapter pluginInterAdapter, String code, String msg) {
        track(TrackService.EVENT_JC_REQUEST_INTER_FAILURE, code, msg);
        if (mListener != null) mListener.onRequestInterFailure(code, msg);
    }

    @Override
    public void sendChannelShowSuccess(PluginInterAgent pluginInterAgent) {
        track(TrackService.EVENT_JC_SHOW_INTER_SUCCESS, "", "");
        if (mListener != null) mListener.onShowInterSuccess();
    }

    @Override
    public void sendChannelShowFailure(PluginInterAgent pluginInterAgent, String code, String msg) {
        track(TrackService.EVENT_JC_SHOW_INTER_FAILURE, code, msg);
        if (mListener != null) mListener.onShowInterFailure(code, msg);
    }

    @Override
    public void sendChannelShowInterVideoSuccess(PluginInterAgent pluginInterAgent) {
        track(TrackService.EVENT_JC_SHOW_INTERVIDEO, "", "");
        if (mListener != null) mListener.onShowInterVideoSuccess();
    }

    @Override
    public void sendChannelShowInterVideoFailure(PluginInterAgent pluginInterAgent, String code, String msg) {
        track(TrackService.EVENT_JC_SHOW_INTERVIDEO_FAILURE, code, msg);
        if (mListener != null) mListener.onShowInterVideoFailure(code, msg);
    }

    @Override
    public void sendChannelClosed(PluginInterAgent pluginInterAgent, boolean isUserActive) {
        track(TrackService.EVENT_JC_CLOSE_INTER, "", "");
        // The game hears of the close first. Only then is the next ad requested, and its callbacks
        // arrive later.
        if (mListener != null) mListener.onClosedInter(isUserActive);
        load();
    }

    @Override
    public void sendChannelClick(PluginInterAgent pluginInterAgent) {
        track(TrackService.EVENT_JC_CLICK_INTER, "", "");
        if (mListener != null) mListener.onClickInter();
    }
}
