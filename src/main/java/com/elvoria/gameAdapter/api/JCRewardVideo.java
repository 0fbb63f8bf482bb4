/*
 * Rewarded video ad: set a listener, check isReady to see whether it can play, then call show.
 */
package com.elvoria.gameAdapter.api;

import com.elvoria.gameAdapter.listener.JCRewardVideoListener;

/**
 * 激励视频 广告
 */
public interface JCRewardVideo {
    void setRewardVideoListener(JCRewardVideoListener listener);

    /**
     * 广告是否可以播放
     */
    boolean isReady();

    /**
     * 显示广告
     */
    void show();
}
