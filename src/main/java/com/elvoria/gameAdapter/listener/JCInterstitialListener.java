/*
 * Interstitial callbacks for the game. Request, show and video show each report success, or
 * failure with a code and message. Click is reported, and close passes an isUserActive flag.
 */
package com.elvoria.gameAdapter.listener;

public interface JCInterstitialListener {
    /**
     * 请求广告成功
     * */
    void onRequestInterSuccess();

    /**
     * 请求广告失败
     * */
    void onRequestInterFailure(String code, String message);

    /**
     * 展示插屏成功
     * */
    void onShowInterSuccess();

    /**
     * 展示插屏失败
     * */
    void onShowInterFailure(String code, String message);

    /**
     * 关闭插屏广告
     * */
    void onClosedInter(boolean isUserActive);

    /**
     * 点击插屏广告
     * */
    void onClickInter();

    /**
     * 展示插屏视频成功
     * */
    void onShowInterVideoSuccess();

    /**
     * 展示插屏视频失败
     * */
    void onShowInterVideoFailure(String code, String message);
}
