package com.elvoria.gameAdapter.adapter;

import com.elvoria.gameAdapter.callback.ChannelNativeLoadListener;

/**
 * 支持 Native信息流广告的实现
 * 
 */
public abstract class PluginNativeAdapter {
	/**
	 * Not set in this class; subclasses assign it directly because it is protected.
	 */
	protected String mAdid = null;

	private PluginSDKAdapter mChannelPluginSDKAdapter = null;

	public PluginNativeAdapter() {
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
	 * 请求Native广告
	 * 
	 * @param pAppId     渠道的APP ID
	 * @param pAreaId    广告位ID
	 * @param pNativeADListener 加载Native广告监听器
	 */
	public abstract void requestNativeAd(final String pAppId, final String pAreaId, final ChannelNativeLoadListener pNativeADListener);
	
	/**
	 * 广告联盟功能是否正常运行
	 *
	 * @return 广告联盟功能是否正常运行
	 */
	public abstract boolean isWork();

}
