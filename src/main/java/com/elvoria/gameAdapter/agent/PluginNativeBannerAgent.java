/*
 * Wraps one platform native banner ad instance of type T with the channel, ad ID and event
 * listener it reports to. Subclasses show it for an Activity and a platform-specific ID, and
 * handle readiness, hide, reshow and destroy.
 */
package com.elvoria.gameAdapter.agent;

import android.app.Activity;

import com.elvoria.gameAdapter.JCChannel;
import com.elvoria.gameAdapter.callback.ChannelNativeBannerEventListener;

public abstract class PluginNativeBannerAgent<T>{
    /**
     * 各渠道平台广告实例
     */
    public T mAgent;

    /***
     * NativeBanner广告接口
     */
    public ChannelNativeBannerEventListener mChannelNativeBannerEventListener;

    private JCChannel mJCChannel;
    private String mAdid = null;

    /**
     * The instance comes in through this constructor, but the field is public, so outside code can
     * also replace it.
     */
    protected PluginNativeBannerAgent(T pAgent) {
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
     * The public field and this setter are equivalent; the listener is null until one of them
     * assigns it.
     */
    public void setChannelNativeBannerEventListener(final ChannelNativeBannerEventListener pChannelNativeBannerEventListener) {
        mChannelNativeBannerEventListener = pChannelNativeBannerEventListener;
    }

    /**
     * 展示Banner广告
     *
     * @param pActivity    Activity实例
     * @param pAdid 不同平台参数不同
     */
    public abstract void show(Activity pActivity, String pAdid);

    /**
     * NativeBanner广告是否已经Ready
     *
     * @return true Ready; false 未Ready
     */
    public abstract boolean isReady();

    /**
     * 隐藏
     */
    public abstract void gone();

    /**
     * 显示
     */
    public abstract void visible();

    /**
     * 销毁
     */
    public abstract void destroy();
}
