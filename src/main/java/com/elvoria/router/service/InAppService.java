package com.elvoria.router.service;

import com.elvoria.gameAdapter.listener.JCBannerListener;
import com.elvoria.gameAdapter.listener.JCInterstitialListener;
import com.elvoria.gameAdapter.listener.JCRewardVideoListener;

/**
 * Drives ad display from the caller's side. It loads, shows and toggles banners, shows
 * interstitials and reward videos with readiness checks for both, shows a splash ad and returns a
 * string strategy. One listener setter per ad type (interstitial, banner, reward video) takes that
 * type's callbacks.
 */
public interface InAppService {

    /**
     * 加载Banner广告
     */
    void loadBanner();

    /**
     * 可见Banner广告
     */
    void visibleBanner();

    /**
     * 隐藏Banner广告
     */
    void goneBanner();

    /**
     * 获取广告策略
     */
    String getInAppStrategy();

    /**
     * 设置插屏广告回调
     */
    void setInterListener(JCInterstitialListener listener);

    void showInter();

    /**
     * 插屏广告是否准备好
     */
    boolean isInterReady();

    /**
     * 设置Banner广告回调
     */
    void setBannerListener(JCBannerListener listener);

    void showBanner();

    void setRewardVideoListener(JCRewardVideoListener listener);

    void showRewardVideo();
    /**
     * 激励广告是否准备好
     */
    boolean isRewardVideoReady();

    /**
     * 展示开屏广告
     */
    void showSplash();

}
