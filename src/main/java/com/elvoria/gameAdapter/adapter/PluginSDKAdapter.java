/*
 * Abstract per-channel SDK manager. It names its channel and SDK version, initializes the channel
 * SDK with an app ID and reports through a notify listener, builds the banner, interstitial,
 * reward-video and splash adapters, runs channel exit logic and reports whether it is working. The
 * adapter bases take such a manager through their init method.
 */
package com.elvoria.gameAdapter.adapter;

import com.elvoria.gameAdapter.JCChannel;
import com.elvoria.gameAdapter.callback.ChannelSDKNotifyInterface;

/**
 * 渠道SDK管理器
 * 
 */
public abstract class PluginSDKAdapter {

	public PluginSDKAdapter() {
	}
	
	/**
	 * 获取当前渠道
	 */
	public abstract JCChannel getAdChannel();
	
	/**
	 * 获取当前渠道SDK版本
	 */
	public abstract String getAdChannelVersion();

	/**
	 * 开始初始化渠道联盟 SDK
	 */
	public abstract void startInitAdChannelSDK(final String appId, final ChannelSDKNotifyInterface listener );

	/**
	 * 创建渠道的 Banner 广告适配器
	 */
	public abstract PluginBannerAdapter createBannerAdapter();

	/**
	 * 创建渠道的插屏广告适配器
	 */
	public abstract PluginInterAdapter createInterAdapter();

	/**
	 * 创建渠道的激励视频广告适配器
	 */
	public abstract PluginRewardVideoAdapter createRewardVideoAdapter();

	/**
	 * 创建渠道的开屏广告适配器
	 */
	public abstract PluginSplashAdapter createSplashAdapter();

	/**
	 * 退出应用时，各个渠道自己的退出逻辑
	 */
	public abstract void adChannelExitGame();
	
	/**
	 * 广告联盟功能是否正常运行
	 * 
	 * @return 广告联盟功能是否正常运行
	 */
	public abstract boolean isWork();

}
