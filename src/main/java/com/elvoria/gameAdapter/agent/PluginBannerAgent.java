/*
 * Wraps one platform banner ad instance of type T together with the channel, ad ID and event
 * listener it reports to. Subclasses implement show with an Activity and a placement ID, and
 * implement hide, reshow, destroy and readiness checks against the wrapped instance.
 */
package com.elvoria.gameAdapter.agent;

import android.app.Activity;

import com.elvoria.gameAdapter.JCChannel;
import com.elvoria.gameAdapter.callback.ChannelBannerEventListener;

public abstract class PluginBannerAgent<T>{
    /**
     * 各渠道平台广告实例
     */
    protected T mAgent;

    /***
     * Banner广告接口
     */
    public ChannelBannerEventListener mChannelBannerEventListener;

    private JCChannel mJCChannel;
    private String mAdid = null;
    /**
     * The wrapped instance is set here. The field is protected and this class has no setter, so
     * after construction only subclass or same-package code can replace it.
     */
    protected PluginBannerAgent(T pAgent) {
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
     * The field is also public, so direct assignment works the same way; it is null until one of
     * the two is used.
     */
    public void setChannelBannerEventListener(final ChannelBannerEventListener pChannelBannerEventListener) {
        mChannelBannerEventListener = pChannelBannerEventListener;
    }


    /**
     * 展示Banner广告
     *
     * @param pActivity Activity实例
     * @param pPlaceId     广告位ID
     */
    public abstract void show(final Activity pActivity, String pPlaceId);

    /**
     * 隐藏Banner广告
     */
    public abstract void gone();

    /**
     * 显示Banner广告
     */
    public abstract void visible();

    /**
     * 销毁Banner广告
     */
    public abstract void destroy();

    /**
     * Banner广告是否已经Ready
     *
     * @return true Ready; false 未Ready
     */
    public abstract boolean isReady();
}
