/*
 * Native ad callbacks for the game: request and show each report success, or failure with a code
 * and errorInfo, plus close and click.
 */
package com.elvoria.gameAdapter.listener;

public interface JCNativeListener {
    /**
     * 原生广告展示成功
     * */
    void onShowNativeSuccess();

    /**
     * 原生广告展示失败
     * */
    void onShowNativeFailure(String code, String errorInfo);

    /**
     * 原生广告关闭回调
     * */
    void onNativeClose();

    /**
     * 原生广告点击回调
     * */
    void onNativeClicked();

    /**
     * 原生广告请求成功
     * */
    void onRequestNativeSuccess();

    /**
     * 原生广告请求失败
     * */
    void onRequestNativeFailure(String code, String errorInfo);
}
