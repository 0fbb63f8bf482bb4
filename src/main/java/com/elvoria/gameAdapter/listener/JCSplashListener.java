/*
 * Splash callbacks for the game: show success, show failure with a code and message, and close.
 */
package com.elvoria.gameAdapter.listener;

public interface JCSplashListener {
    /**
     * 开屏展示成功
     * */
    void onSplashShowSuccess();

    /**
     * 开屏展示失败
     * */
    void onSplashShowFailure(String code, String message);

    /**
     * 开屏关闭
     * */
    void onSplashClose();
}
