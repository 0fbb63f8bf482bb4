/*
 * Wraps one platform splash ad instance of type T with the channel, ad ID and event listener it
 * reports to. Subclasses show it for an Activity and a platform-specific position ID and report
 * readiness. The accessors here use getm and setm names, unlike the other agents.
 */
package com.elvoria.gameAdapter.agent;

import android.app.Activity;

import com.elvoria.gameAdapter.JCChannel;
import com.elvoria.gameAdapter.callback.ChannelSplashEventListener;

public abstract class PluginSplashAgent<T>{
    /**
     * 平台的广告
     */
    protected T mAgent;

    /***
     * 闪屏广告事件监听器
     */
    public ChannelSplashEventListener mChannelSplashEventListener;

    /**
     * Both are null until their setters run, since the constructor does not set them.
     */
    private JCChannel mJCChannel;
    private String mAdid = null;

    public ChannelSplashEventListener getmChannelSplashEventListener() {
        return mChannelSplashEventListener;
    }

    /**
     * Returns the instance given to the constructor; this class has no setter for it.
     */
    public T getmAgent() {
        return mAgent;
    }

    protected PluginSplashAgent(T pAgent) {
        mAgent = pAgent;
    }

    public String getmAdid() {
        return mAdid;
    }

    public void setmAdid(String mAdid) {
        this.mAdid = mAdid;
    }

    public JCChannel getmJCChannel() {
        return mJCChannel;
    }

    public void setmJCChannel(JCChannel mJCChannel) {
        this.mJCChannel = mJCChannel;
    }

    /**
     * 设置广告事件监听器
     *
     * @param pChannelSplashEventListener 闪屏广告事件监听器
     */
    public void setmChannelSplashEventListener(final ChannelSplashEventListener pChannelSplashEventListener) {
        mChannelSplashEventListener = pChannelSplashEventListener;
    }

    /**
     * 展示闪屏广告
     *
     * @param pActivity    Activity实例
     * @param pNativeAdPosId 不同平台参数不同
     */
    public abstract void show(Activity pActivity, String pNativeAdPosId);

    /**
     * 闪屏广告是否已经Ready
     *
     * @return true Ready; false 未Ready
     */
    public abstract boolean isReady();
}
