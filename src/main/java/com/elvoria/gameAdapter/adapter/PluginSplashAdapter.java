/*
 * Base for a channel's splash ad, declared as an Android Activity subclass. Besides the SDK
 * manager from init, it keeps a host Activity and the container, icon and title views that callers
 * hand in through setters, so a subclass's showSplash can place the ad and fill those views. Each
 * stays null until set.
 */
package com.elvoria.gameAdapter.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvoria.gameAdapter.callback.ChannelSplashEventListener;

/**
 * 支持 开屏广告的实现
 * 
 */
public abstract class PluginSplashAdapter extends Activity {
	/**
	 * Separate from this object itself: getActivity returns whatever setActivity stored, not this
	 * Activity.
	 */
	private Activity mActivity = null;
	private PluginSDKAdapter mChannelPluginSDKAdapter = null;
	private ViewGroup mADContentViewGroup = null;
    private ImageView mADIconView = null;
    private TextView mADTitleView = null;

	public PluginSplashAdapter() {
	}

	public PluginSDKAdapter getSDKAdapter() {
		return mChannelPluginSDKAdapter;
	}

	public void init(PluginSDKAdapter pChannelPluginSDKAdapter) {
		mChannelPluginSDKAdapter = pChannelPluginSDKAdapter;
	}

	/**
	 * 展示开屏广告
	 * @param appId 渠道的appId
	 */
	public abstract void showSplash(final String appId, final String pADPlacementId, final ChannelSplashEventListener splashADListener);

	/**
	 * 展示原生开屏logo遮罩
	 */
	public abstract void showSkipViewCloseBtn();

    /**
     * These setters do no checks; passing null clears the stored view, and each later call
     * overwrites the earlier value.
     */
    public void setADContentViewGroup(final ViewGroup pADContentViewGroup) {
        mADContentViewGroup = pADContentViewGroup;
    }

    public ViewGroup getADContentViewGroup() {
        return mADContentViewGroup;
    }

	public void setADIconView(final ImageView pADIconView) {
		mADIconView = pADIconView;
	}

	public ImageView getADIconView() {
		return mADIconView;
	}

	public void setADTitleView(final TextView titleView) {
		mADTitleView = titleView;
	}

	public TextView getADTitleView() {
		return mADTitleView;
	}


	public void setActivity(final Activity activity) {
		mActivity = activity;
	}

	public Activity getActivity() {
		return mActivity;
	}
	
	/**
	 * 广告联盟功能是否正常运行
	 *
	 * @return 广告联盟功能是否正常运行
	 */
	public abstract boolean isWork();

}
