/*
 * Banner callbacks for the game. Request, show and refresh each report success, or failure with a
 * code and message. A click passes the name of the ad channel that served the banner.
 */
package com.elvoria.gameAdapter.listener;

public interface JCBannerListener {
    /**
     * 请求广告成功
     * */
    void onRequestBannerSuccess();

    /**
     * 请求广告失败
     * */
    void onRequestBannerFailure(String code, String message);

    /**
     * 展示广告成功
     * */
    void onShowBannerSuccess();

    /**
     * 展示广告失败
     * */
    void onShowBannerFailure(String code, String message);

    /**
     * 点击广告
     * */
    void onClickBanner(String adChannel);

    /**
     * 刷新广告成功
     * */
    void onRefreshBannerSuccess();

    /**
     * 刷新广告失败
     * */
    void onRefreshBannerFailure(String code, String message);
}
