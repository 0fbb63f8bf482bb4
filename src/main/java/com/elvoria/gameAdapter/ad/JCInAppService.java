/*
 * Backs the game's ad calls. getInAppStrategy reads the strategy from an assets file. After
 * ADService init reports success through initSuccess, this class creates the interstitial and the
 * reward video on the current Activity. The banner is created on each loadBanner call and the
 * splash on each showSplash call. Listeners are kept in fields, so one set before its ad exists is
 * attached when the ad is created, and one set later is also passed straight to the existing ad.
 * show, visibility and banner calls go to the stored ad directly and rely on it having been
 * created, while the ready checks return false until then.
 */
package com.elvoria.gameAdapter.ad;

import android.util.Log;

import com.elvoria.gameAdapter.api.JCBanner;
import com.elvoria.gameAdapter.api.JCInter;
import com.elvoria.gameAdapter.api.JCRewardVideo;
import com.elvoria.gameAdapter.listener.JCBannerListener;
import com.elvoria.gameAdapter.listener.JCInitListener;
import com.elvoria.gameAdapter.listener.JCInterstitialListener;
import com.elvoria.gameAdapter.listener.JCRewardVideoListener;
import com.elvoria.plugin.ELVORIAApplication;
import com.elvoria.router.JCRouter;
import com.elvoria.router.service.ADService;
import com.elvoria.router.service.InAppService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 游戏内广告服务: 每类广告保留一个, 由 ADService 在当前 Activity 上创建
 */
public class JCInAppService implements InAppService, JCInitListener {

    private static final String LOGGER_TAG = "JCInApp";
    /** 广告策略: 渠道名, 渠道 APPID, 各广告位的广告ID */
    private static final String STRATEGY_FILE = "jc_ad_config.json";

    /**
     * These keys are looked up in the strategy's "ads" object and are also the slot key sent with
     * every tracked event.
     */
    public static final String KEY_BANNER = "banner";
    public static final String KEY_INTER = "inter";
    public static final String KEY_RVIDEO = "rvideo";
    public static final String KEY_SPLASH = "splash";

    /**
     * Each field holds the latest ad of its kind. A new creation replaces the previous object.
     */
    private JCBanner mBanner;
    private JCInter mInter;
    private JCRewardVideo mRewardVideo;
    private JCBannerListener mBannerListener;
    private JCInterstitialListener mInterListener;
    private JCRewardVideoListener mRewardVideoListener;

    /**
     * The router lookup can throw, so every caller wraps it in a try.
     */
    private static ADService ads() throws Exception {
        return JCRouter.getInstance().getADService();
    }

    @Override
    public void initSuccess() {
        try {
            // Both ads are created in one try, so if the interstitial throws, the reward video is
            // not created. Constructing either one starts its first load.
            mInter = ads().createInterAd(ELVORIAApplication.getInstance().getCurrentActivity(), KEY_INTER);
            // The listener may still be null here. The ad checks for null before each forward.
            mInter.setInterListener(mInterListener);
            mRewardVideo = ads().createRewardVideoAd(ELVORIAApplication.getInstance().getCurrentActivity(), KEY_RVIDEO);
            mRewardVideo.setRewardVideoListener(mRewardVideoListener);
        } catch (Exception e) {
            Log.e(LOGGER_TAG, "create ads failure.", e);
        }
    }

    @Override
    public void initFailure(String code, String msg) {
        Log.e(LOGGER_TAG, "init ads failure.【ErrCode: " + code + "=>ErrMsg: " + msg + "】");
    }

    @Override
    public void loadBanner() {
        try {
            // Every call builds a new banner and drops the reference to the previous one. The old
            // banner's agent is not touched here.
            mBanner = ads().createBannerAd(ELVORIAApplication.getInstance().getCurrentActivity(), KEY_BANNER);
        } catch (Exception e) {
            Log.e(LOGGER_TAG, "create banner failure.", e);
            return;
        }
        // The listener is attached before loadBanner, so the request callbacks can reach it.
        mBanner.setBannerListener(mBannerListener);
        mBanner.loadBanner();
    }

    @Override
    public void visibleBanner() {
        mBanner.visible();
    }

    @Override
    public void goneBanner() {
        mBanner.gone();
    }

    @Override
    public String getInAppStrategy() {
        try (InputStream in = ELVORIAApplication.getInstance().getAssets().open(STRATEGY_FILE)) {
            // The "\A" delimiter makes next() return the whole stream as one token. The
            // try-with-resources closes the stream.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            Log.e(LOGGER_TAG, "read " + STRATEGY_FILE + " failure.", e);
            // A missing or unreadable file yields an empty object, which JCADService then parses
            // as a strategy with no channel, app id or ads.
            return "{}";
        }
    }

    @Override
    public void setInterListener(JCInterstitialListener listener) {
        mInterListener = listener;
        // The listener is stored for a later creation and, if the interstitial already exists, is
        // set on it now.
        if (mInter != null) mInter.setInterListener(listener);
    }

    @Override
    public void showInter() {
        mInter.show();
    }

    @Override
    public boolean isInterReady() {
        // False before initSuccess has created the interstitial.
        return mInter != null && mInter.isReady();
    }

    @Override
    public void setBannerListener(JCBannerListener listener) {
        mBannerListener = listener;
        if (mBanner != null) mBanner.setBannerListener(listener);
    }

    @Override
    public void showBanner() {
        mBanner.showBanner();
    }

    @Override
    public void setRewardVideoListener(JCRewardVideoListener listener) {
        mRewardVideoListener = listener;
        if (mRewardVideo != null) mRewardVideo.setRewardVideoListener(listener);
    }

    @Override
    public void showRewardVideo() {
        mRewardVideo.show();
    }

    @Override
    public boolean isRewardVideoReady() {
        return mRewardVideo != null && mRewardVideo.isReady();
    }

    @Override
    public void showSplash() {
        try {
            // A new splash is created for each call and no splash listener is set, so its events
            // are only tracked.
            ads().createSplashAd(ELVORIAApplication.getInstance().getCurrentActivity(), KEY_SPLASH).showSplash();
        } catch (Exception e) {
            Log.e(LOGGER_TAG, "show splash failure.", e);
        }
    }
}
