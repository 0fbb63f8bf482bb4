package com.elvoria.gameAdapter.api;

import com.elvoria.gameAdapter.listener.JCSplashListener;

/**
 * 开屏 广告
 */
public interface JCSplash {
    /**
     * 设置广告 监听器
     */
    void setSplashListener(JCSplashListener listener);

    /**
     * 显示广告
     */
    void showSplash();
}
