package com.elvoria.gameAdapter.adapter;

import com.elvoria.gameAdapter.callback.ChannelNativeBannerLoadListener;

/**
 * 支持 Native Banner广告的实现
 * 
 */
public abstract class PluginNativeBannerAdapter {

	/**
	 * Stays null until init is called, so getSDKAdapter returns null before then.
	 */
	private PluginSDKAdapter mChannelPluginSDKAdapter = null;

	public PluginNativeBannerAdapter() {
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
	 * 请求Native Banner广告
	 * 
	 * @param pAppId     渠道的APP ID
	 * @param pAreaId    广告位ID
	 * @param pNativeBannerADListener 加载Native Banner广告监听器
	 */
	public abstract void requestNativeBanner(final String pAppId, final String pAreaId, final ChannelNativeBannerLoadListener pNativeBannerADListener);
	

	/**
	 * 广告联盟功能是否正常运行
	 *
	 * @return 广告联盟功能是否正常运行
	 */
	public abstract boolean isWork();

}
