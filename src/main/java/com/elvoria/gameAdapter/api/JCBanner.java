package com.elvoria.gameAdapter.api;

import android.app.Activity;

import com.elvoria.gameAdapter.listener.JCBannerListener;

/**
 * The listener is set separately from loading, so it should be set before loadBanner or showBanner
 * if the load and show callbacks are to be received.
 */
public interface JCBanner {
    /**
     * 加载 Banner 广告
     */
    void loadBanner();

    /**
     * 设置广告 监听器
     */
    void setBannerListener(JCBannerListener listener);

    /**
     * 展示 Banner广告
     */
    void showBanner(Activity activity);

    /***
     * 默认父容器是 Activity 的 decorView
     * */
    void showBanner();

    /**
     * Banner广告，设置布局为 VISIBLE
     */
    void visible();

    /**
     * Banner广告，设置布局为 GONE
     */
    void gone();
}
