/*
 * Loads a banner through a fresh banner adapter made by the channel's SDK adapter. The
 * request-success callback hands back a PluginBannerAgent, and this object keeps it and registers
 * itself on it for show, refresh, click and close events. Every channel callback is tracked and,
 * except close, forwarded to the game's JCBannerListener when one is set. showBanner, visible and
 * gone act only once an agent exists, so loadBanner has to run and succeed before they do
 * anything.
 */
package com.elvoria.gameAdapter.ad;

import android.app.Activity;

import com.elvoria.gameAdapter.adapter.PluginBannerAdapter;
import com.elvoria.gameAdapter.adapter.PluginSDKAdapter;
import com.elvoria.gameAdapter.agent.PluginBannerAgent;
import com.elvoria.gameAdapter.api.JCBanner;
import com.elvoria.gameAdapter.callback.ChannelBannerEventListener;
import com.elvoria.gameAdapter.callback.ChannelBannerLoadListener;
import com.elvoria.gameAdapter.listener.JCBannerListener;
import com.elvoria.router.service.TrackService;

/**
 * Banner广告: 经渠道适配器加载, 渠道回调转给游戏的监听器
 */
public class JCBannerAD extends JCAD implements JCBanner, ChannelBannerLoadListener, ChannelBannerEventListener {

    /**
     * Kept for the no-argument showBanner, which shows on the Activity the banner was created for.
     */
    private final Activity mActivity;
    /**
     * Null until a request succeeds. Each later success replaces it.
     */
    private PluginBannerAgent mAgent;
    /**
     * May be null. Every forward checks it, so events that arrive before setBannerListener are
     * tracked but reach no listener.
     */
    private JCBannerListener mListener;

    public JCBannerAD(Activity activity, PluginSDKAdapter sdkAdapter, String appId, String adId, String key) {
        super(sdkAdapter, appId, adId, key);
        mActivity = activity;
    }

    @Override
    public void loadBanner() {
        // The request is tracked before the adapter is made. Each load builds and inits its own
        // adapter before requesting.
        track(TrackService.EVENT_JC_REQUEST_BANNER, "", "");
        PluginBannerAdapter adapter = mSDKAdapter.createBannerAdapter();
        adapter.init(mSDKAdapter);
        adapter.requestBannerAd(mAppId, mAdId, this);
    }

    @Override
    public void setBannerListener(JCBannerListener listener) {
        mListener = listener;
    }

    @Override
    public void showBanner(Activity activity) {
        if (mAgent == null) {
            // Without an agent, the failure goes through the same callback the channel uses, so
            // the game gets onShowBannerFailure with code "-1".
            sendChannelShowBannerFailure(null, "-1", "banner is not loaded");
            return;
        }
        mAgent.show(activity, mAdId);
    }

    @Override
    public void showBanner() {
        showBanner(mActivity);
    }

    @Override
    public void visible() {
        // Only visible is tracked. gone changes the agent without a track event.
        if (mAgent != null) {
            mAgent.visible();
            track(TrackService.EVENT_JC_VISIBILITY_BANNER, "", "");
        }
    }

    @Override
    public void gone() {
        if (mAgent != null) mAgent.gone();
    }

    @Override
    public void sendChannelRequestBannerSuccess(PluginBannerAgent pluginBannerAgent) {
        // The agent is stored and this listener is attached before the game is told, so the game
        // can call showBanner from onRequestBannerSuccess.
        mAgent = pluginBannerAgent;
        mAgent.setChannelBannerEventListener(this);
        track(TrackService.EVENT_JC_REQUEST_BANNER_SUCCESS, "", "");
        if (mListener != null) mListener.onRequestBannerSuccess();
    }

    @Override
    public void sendChannelRequestBannerFailure(PluginBannerAdapter pluginBannerAdapter, String code, String msg) {
        track(TrackService.EVENT_JC_REQUEST_BANNER_FAILURE, code, msg);
        if (mListener != null) mListener.onRequestBannerFailure(code, msg);
    }

    @Override
    public void sendChannelShowBannerSuccess(PluginBannerAgent pluginBannerAgent) {
        track(TrackService.EVENT_JC_SHOW_BANNER_SUCCESS, "", "");
        if (mListener != null) mListener.onShowBannerSuccess();
    }

    @Override
    public void sendChannelShowBannerFailure(PluginBannerAgent pluginBannerAgent, String code, String msg) {
        track(TrackService.EVENT_JC_SHOW_BANNER_FAILURE, code, msg);
        if (mListener != null) mListener.onShowBannerFailure(code, msg);
    }

    @Override
    public void sendChannelRefreshed(PluginBannerAgent pluginBannerAgent) {
        track(TrackService.EVENT_JC_REFRESH_BANNER_SUCCESS, "", "");
        if (mListener != null) mListener.onRefreshBannerSuccess();
    }

    @Override
    public void sendChannelRefreshFailure(PluginBannerAgent pluginBannerAgent, String code, String msg) {
        track(TrackService.EVENT_JC_REFRESH_BANNER_FAILURE, code, msg);
        if (mListener != null) mListener.onRefreshBannerFailure(code, msg);
    }

    @Override
    public void sendChannelClick(PluginBannerAgent pluginBannerAgent) {
        track(TrackService.EVENT_JC_CLICK_BANNER, "", "");
        // Click is the only forward that passes data: the channel name from the SDK adapter.
        if (mListener != null) mListener.onClickBanner(mSDKAdapter.getAdChannel().getChannelName());
    }

    @Override
    public void sendChannelClose(PluginBannerAgent pluginBannerAgent) {
        // Close is tracked only. No listener method is called.
        track(TrackService.EVENT_JC_CLOSE_BANNER, "", "");
    }
}
