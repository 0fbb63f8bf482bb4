/*
 * Reports SDK initialization as success, or failure with a code and message.
 */
package com.elvoria.gameAdapter.listener;

public interface JCInitListener {
    /**
     * 初始化成功
     * */
    void initSuccess();

    /**
     * 初始化失败
     * */
    void initFailure(String code, String msg);
}
