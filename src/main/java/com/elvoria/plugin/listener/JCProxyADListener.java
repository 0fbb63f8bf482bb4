package com.elvoria.plugin.listener;

import com.elvoria.gameAdapter.listener.JCBannerListener;
import com.elvoria.gameAdapter.listener.JCInterstitialListener;
import com.elvoria.gameAdapter.listener.JCRewardVideoListener;

/**
 * 各种ad对象的回调
 *
 */


public interface JCProxyADListener extends JCInterstitialListener, JCRewardVideoListener, JCBannerListener {

}
