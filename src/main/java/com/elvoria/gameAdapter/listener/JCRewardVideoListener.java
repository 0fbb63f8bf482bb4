/*
 * Reward video callbacks for the game. Request and show each report success, or failure with a
 * code and errorInfo. Close, click and end of playback are reported, and onRewarded carries an
 * isRewarded flag.
 */
package com.elvoria.gameAdapter.listener;

public interface JCRewardVideoListener {
    /**
     * 激励视频展示成功
     * */
    void onShowVideoSuccess();

    /**
     * 激励视频展示失败
     * */
    void onShowVideoFailure(String code, String errorInfo);

    /**
     * 激励视频关闭回调
     * */
    void onVideoClosed();

    /**
     * 当视频广告可以进行点击的时候，这个回调方法会被调用
     * */
    void onVideoClick();

    /**
     * 当广告视频播放结束的时候，这个方法被调用
     * */
    void onShowVideoEnd();

    /**
     * 激励回调方法，用户是否满足激励
     * */
    void onRewarded(boolean isRewarded);

    /**
     * 请求视频成功
     * */
    void onRequestVideoSuccess();

    /**
     * 请求视频失败
     * */
    void onRequestVideoFailure(String code, String errorInfo);
}
