package com.elvoria.gameAdapter.api;

import com.elvoria.gameAdapter.listener.JCInterstitialListener;

/**
 * 插屏广告接口类
 */
public interface JCInter {
    /**
     * 设置广告 监听器
     */
    void setInterListener(JCInterstitialListener listener);

    /**
     * 广告是否可以播放
     */
    boolean isReady();

    /**
     * 显示广告
     */
    void show();
}
