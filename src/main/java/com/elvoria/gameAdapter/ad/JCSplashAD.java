/*
 * Shows one splash ad per showSplash call. A new splash adapter is initialised, given the Activity
 * and its content view group as the container, then asked to show with the app id and ad id, with
 * this object passed in for events. There is no separate load step. Show success, failure and
 * close are tracked and forwarded to the listener when one is set, and click is only tracked.
 */
package com.elvoria.gameAdapter.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvoria.gameAdapter.adapter.PluginSDKAdapter;
import com.elvoria.gameAdapter.adapter.PluginSplashAdapter;
import com.elvoria.gameAdapter.api.JCSplash;
import com.elvoria.gameAdapter.callback.ChannelSplashEventListener;
import com.elvoria.gameAdapter.listener.JCSplashListener;
import com.elvoria.router.service.TrackService;

/**
 * 开屏广告: 在 Activity 的内容区展示
 */
public class JCSplashAD extends JCAD implements JCSplash, ChannelSplashEventListener {

    /**
     * The Activity the splash is shown on. Its content view group becomes the ad container.
     */
    private final Activity mActivity;
    /**
     * Null unless setSplashListener was called. Each forward checks for null.
     */
    private JCSplashListener mListener;

    public JCSplashAD(Activity activity, PluginSDKAdapter sdkAdapter, String appId, String adId, String key) {
        super(sdkAdapter, appId, adId, key);
        mActivity = activity;
    }

    @Override
    public void setSplashListener(JCSplashListener listener) {
        mListener = listener;
    }

    @Override
    public void showSplash() {
        PluginSplashAdapter adapter = mSDKAdapter.createSplashAdapter();
        adapter.init(mSDKAdapter);
        adapter.setActivity(mActivity);
        // android.R.id.content is the Activity's content frame, which holds whatever
        // setContentView added.
        adapter.setADContentViewGroup((ViewGroup) mActivity.findViewById(android.R.id.content));
        adapter.showSplash(mAppId, mAdId, this);
    }

    @Override
    public void sendChannelShowSuccess(PluginSplashAdapter splashAdapter) {
        track(TrackService.EVENT_JC_SHOW_SPLASH_SUCCESS, "", "");
        if (mListener != null) mListener.onSplashShowSuccess();
    }

    @Override
    public void sendChannelShowFailure(PluginSplashAdapter splashAdapter, String code, String msg) {
        track(TrackService.EVENT_JC_SHOW_SPLASH_FAILURE, code, msg);
        if (mListener != null) mListener.onSplashShowFailure(code, msg);
    }

    @Override
    public void sendChannelClick(PluginSplashAdapter splashAdapter) {
        // Click is tracked only. The listener has no click method called.
        track(TrackService.EVENT_JC_CLICK_SPLASH, "", "");
    }

    @Override
    public void sendChannelClose(PluginSplashAdapter splashAdapter) {
        track(TrackService.EVENT_JC_CLOSE_SPLASH, "", "");
        if (mListener != null) mListener.onSplashClose();
    }
}
