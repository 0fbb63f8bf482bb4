package com.elvoria.gameAdapter.adapter;

import com.elvoria.gameAdapter.callback.ChannelRewardVideoLoadListener;

/**
 * 支持 激励视频广告的实现
 * 
 */
public abstract class PluginRewardVideoAdapter {

	/**
	 * Stays null until init is called, so getSDKAdapter returns null before then.
	 */
	private PluginSDKAdapter mChannelPluginSDKAdapter = null;

	public PluginRewardVideoAdapter() {
	}

	public PluginSDKAdapter getSDKAdapter() {
		return mChannelPluginSDKAdapter;
	}

	/**
	 * Must be called before subclasses use getSDKAdapter. A later call replaces the earlier
	 * adapter.
	 */
	public void init(PluginSDKAdapter pChannelPluginSDKAdapter) {
		mChannelPluginSDKAdapter = pChannelPluginSDKAdapter;
	}

	/**
	 * 请求视频广告
	 * 
	 * @param pAppId     渠道的APP ID
	 * @param pAreaId    广告位ID
	 * @param pRewardVideoADListener 加载视频广告监听器
	 */
	public abstract void requestVideo(final String pAppId, final String pAreaId, final ChannelRewardVideoLoadListener pRewardVideoADListener);
	
	/**
	 * 广告联盟功能是否正常运行
	 *
	 * @return 广告联盟功能是否正常运行
	 */
	public abstract boolean isWork();

}
