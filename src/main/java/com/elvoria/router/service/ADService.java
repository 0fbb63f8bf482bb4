/*
 * Defines the ad back end that JCRouter hands out. An init step reports through a JCInitListener,
 * and factory methods build banner, interstitial, reward-video and splash ad objects from a
 * Context and a string key.
 */
package com.elvoria.router.service;

import android.content.Context;

import com.elvoria.gameAdapter.api.JCBanner;
import com.elvoria.gameAdapter.api.JCInter;
import com.elvoria.gameAdapter.api.JCRewardVideo;
import com.elvoria.gameAdapter.api.JCSplash;
import com.elvoria.gameAdapter.listener.JCInitListener;

public interface ADService {

    /**
     * 广告初始化
     */
    void init(JCInitListener listener);

    /**
     * 创建Banner广告类
     */
    JCBanner createBannerAd(Context context, String key);

    /**
     * 创建插屏广告类
     */
    JCInter createInterAd(Context context, String key);

    /**
     * 创建激励视频广告类
     */
    JCRewardVideo createRewardVideoAd(Context context, String key);

    /**
     * 创建开屏广告类
     */
    JCSplash createSplashAd(Context context, String key);

}
