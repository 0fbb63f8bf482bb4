/*
 * Wraps one platform reward-video ad instance of type T with its channel, ad ID and event
 * listener; subclasses play the video through show and report readiness from the wrapped instance.
 */
package com.elvoria.gameAdapter.agent;

import com.elvoria.gameAdapter.JCChannel;
import com.elvoria.gameAdapter.callback.ChannelRewardVideoEventListener;

public abstract class PluginRewardVideoAgent<T>{
    /**
     * 各渠道平台广告实例
     */
    protected T mAgent;

    /***
     * 激励视频广告接口
     */
    public ChannelRewardVideoEventListener mChannelRewardVideoEventListener;

    private JCChannel mJCChannel;
    private String mAdid = null;
    /**
     * The instance is set here; it is protected, and this class has no setter for it.
     */
    protected PluginRewardVideoAgent(T pAgent) {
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
     * The listener is null until this is called, unless the public field is written directly.
     */
    public void setChannelRewardVideoEventListener(final ChannelRewardVideoEventListener pChannelRewardVideoEventListener) {
        mChannelRewardVideoEventListener = pChannelRewardVideoEventListener;
    }

    /**
     * 展示视频广告
     */
    public abstract void show();

    /**
     * 激励视频广告是否已经Ready
     *
     * @return true Ready; false 未Ready
     */
    public abstract boolean isReady();
}
