/*
 * Holds one platform native ad instance of type T, with its channel, ad ID, event listener and a
 * show type. The same agent can show the ad inside a given container, as a native banner, or as a
 * native splash in a container. Subclasses also implement readiness, hide, reshow and destroy.
 */
package com.elvoria.gameAdapter.agent;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvoria.gameAdapter.JCChannel;
import com.elvoria.gameAdapter.callback.ChannelNativeEventListener;

public abstract class PluginNativeAgent<T>{
    /**
     * Show type codes are 0 for feed, 1 for banner and 2 for splash display.
     */
    public static final int NATIVEAD = 0;//信息流类型
    public static final int NATIVEBANNER = 1;//BANNER类型
    public static final int NATIVESPLASH = 2;//开屏类型

    /**
     * 各渠道平台广告实例
     */
    public T mAgent;

    /***
     * Native广告接口
     */
    public ChannelNativeEventListener mChannelNativeEventListener;

    private JCChannel mJCChannel;
    private String mAdid = null;
    /**
     * Starts at NATIVEAD (0). It is protected with no setter here, so only subclass or
     * same-package code changes it.
     */
    protected int mShowType = NATIVEAD;

    /**
     * There is no constructor taking the instance, so it stays null until this setter runs or the
     * public field is written directly.
     */
    public void setAgent(T pAgent) {
        this.mAgent = pAgent;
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

    public void setChannelNativeEventListener(final ChannelNativeEventListener pChannelNativeEventListener) {
        mChannelNativeEventListener = pChannelNativeEventListener;
    }

    /**
     * 在ViewGroup展示Native广告
     *
     * @param pActivity    Activity实例
     * @param pViewGroup   需要放置广告的容器
     */
    public abstract void showInViewGroup(Activity pActivity, ViewGroup pViewGroup);

    /**
     * 展示Native Banner广告
     *
     * @param pActivity    Activity实例
     * @param pNativeAdPosId 不同平台参数不同
     */
    public abstract void showNativeBanner(Activity pActivity, String pNativeAdPosId);

    /**
     * 展示Native开屏广告
     *
     * @param pActivity    Activity实例
     * @param pNativeAdPosId 不同平台参数不同
     * @param viewGroup 放置开屏广告的viewGroup
     */
    public abstract void showNativeSplash(final Activity pActivity, final ViewGroup viewGroup, final String pNativeAdPosId);

    /**
     * Native广告是否已经Ready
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
