/*
 * Reports the result of SDK initialization: success passes the PluginSDKAdapter, while failure
 * carries only a code and message.
 */
package com.elvoria.gameAdapter.callback;

import com.elvoria.gameAdapter.adapter.PluginSDKAdapter;

public interface ChannelSDKNotifyInterface {
    /**
     * 初始化SDK成功
     * */
    void sendChannelSDKInitSuccessCallback(PluginSDKAdapter pluginSDKAdapter);

    /**
     * 初始化SDK失败
     * */
    void sendChannelSDKInitFailureCallback(String code, String msg);
}
