/*
 * Wraps one platform interstitial ad instance of type T with its channel, ad ID and event
 * listener; subclasses show the ad and report readiness from the wrapped instance.
 */
package com.elvoria.gameAdapter.agent;

import com.elvoria.gameAdapter.JCChannel;
import com.elvoria.gameAdapter.callback.ChannelInterEventListener;

public abstract class PluginInterAgent<T>{
    /**
     * 各渠道平台广告实例
     */
    protected T mAgent;

    /***
     * 插屏广告接口
     */
    public ChannelInterEventListener mChannelInterEventListener;

    private JCChannel mJCChannel;
    private String mAdid = null;
    /**
     * Sets the wrapped instance; this class offers no setter for it.
     */
    protected PluginInterAgent(T pAgent) {
        mAgent = pAgent;
    }

    public void setJCChannel(JCChannel pJCChannel) {
        mJCChannel = pJCChannel;
    }

    public JCChannel getJCChannel() {
        return mJCChannel;
    }

    public void setAdid(String adid) {
        mAdid = adid;
    }

    public String getAdid() {
        return mAdid;
    }

    /**
     * The listener field is public, so this setter and direct assignment have the same effect; it
     * stays null until set.
     */
    public void setChannelInterEventListener(final ChannelInterEventListener pChannelInterEventListener) {
        mChannelInterEventListener = pChannelInterEventListener;
    }


    /**
     * 展示Inter广告
     */
    public abstract void show();

    /**
     * 插屏广告是否已经Ready
     *
     * @return true Ready; false 未Ready
     */
    public abstract boolean isReady();
}
