/*
 * Reads the ad strategy JSON from the InAppService, finds the channel by the name in it, builds
 * that channel's adapter by reflection and asks it to start its SDK with the strategy's app id.
 * Only the success callback stores the adapter in mSDKAdapter. The create methods pass that
 * adapter, the app id and the ad id looked up by slot key in the strategy's "ads" object to a new
 * ad object, so they depend on init having succeeded first. The static track method is the
 * reporting path that every ad class reaches through JCAD.
 */
package com.elvoria.gameAdapter.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.elvoria.gameAdapter.JCChannel;
import com.elvoria.gameAdapter.adapter.PluginSDKAdapter;
import com.elvoria.gameAdapter.api.JCADInfo;
import com.elvoria.gameAdapter.api.JCBanner;
import com.elvoria.gameAdapter.api.JCInter;
import com.elvoria.gameAdapter.api.JCRewardVideo;
import com.elvoria.gameAdapter.api.JCSplash;
import com.elvoria.gameAdapter.callback.ChannelSDKNotifyInterface;
import com.elvoria.gameAdapter.listener.JCInitListener;
import com.elvoria.router.JCRouter;
import com.elvoria.router.service.ADService;
import com.elvoria.router.service.InAppService;
import com.elvoria.router.service.TrackService;

import org.json.JSONObject;

/**
 * 广告服务: 按广告策略初始化渠道 SDK, 并创建各类广告对象
 */
public class JCADService implements ADService {

    private static final String LOGGER_TAG = "JCAD";

    private final InAppService mInAppService;
    private PluginSDKAdapter mSDKAdapter;
    private String mAppId;
    /**
     * Starts as an empty object, so a lookup before init finds "" for any key. init replaces it
     * with the strategy's "ads" value, or with null when that key is missing or is not an object.
     */
    private JSONObject mAdIds = new JSONObject();

    /**
     * @param inAppService 提供广告策略的服务
     */
    public JCADService(InAppService inAppService) {
        mInAppService = inAppService;
    }

    @Override
    public void init(final JCInitListener listener) {
        try {
            // A strategy that is not valid JSON throws JSONException here, and the catch below
            // turns it into initFailure with code "-1".
            JSONObject strategy = new JSONObject(mInAppService.getInAppStrategy());
            String channelName = strategy.optString("channel");
            final JCChannel channel = JCChannel.getChannelByName(channelName);
            // An unknown channel is tracked with an empty key and channel and reported as code
            // "-1". The return keeps any adapter from being built.
            if (channel == null) {
                track(TrackService.EVENT_JC_INITSDK_FAILURE, "", "", "-1", "unknown channel " + channelName);
                listener.initFailure("-1", "unknown channel " + channelName);
                return;
            }
            mAppId = strategy.optString("appId");
            mAdIds = strategy.optJSONObject("ads");
            // The channel names the adapter class. A missing class, a failed no-argument
            // construction or a class that is not a PluginSDKAdapter throws here and ends in the
            // catch.
            PluginSDKAdapter adapter = (PluginSDKAdapter) Class.forName(channel.getAdapterName()).newInstance();
            adapter.startInitAdChannelSDK(mAppId, new ChannelSDKNotifyInterface() {
                @Override
                public void sendChannelSDKInitSuccessCallback(PluginSDKAdapter pluginSDKAdapter) {
                    // The adapter is taken from the callback's argument and is stored only on
                    // success, so after a failure mSDKAdapter keeps its earlier value, which is
                    // null on the first init.
                    mSDKAdapter = pluginSDKAdapter;
                    track(TrackService.EVENT_JC_INITSDK_SUCCESS, "", channel.getChannelName(), "", "");
                    listener.initSuccess();
                }

                @Override
                public void sendChannelSDKInitFailureCallback(String code, String msg) {
                    track(TrackService.EVENT_JC_INITSDK_FAILURE, "", channel.getChannelName(), code, msg);
                    listener.initFailure(code, msg);
                }
            });
        } catch (Exception e) {
            // This path logs the exception and reports its toString with code "-1", but sends no
            // track event.
            Log.e(LOGGER_TAG, "init ad channel failure.", e);
            listener.initFailure("-1", String.valueOf(e));
        }
    }

    @Override
    public JCBanner createBannerAd(Context context, String key) {
        // Banner and splash cast the context to Activity, so passing any other Context throws
        // ClassCastException. An unknown key gives the ad id "".
        return new JCBannerAD((Activity) context, mSDKAdapter, mAppId, mAdIds.optString(key), key);
    }

    @Override
    public JCInter createInterAd(Context context, String key) {
        // Interstitial and reward video ignore the context and start loading as soon as they are
        // constructed.
        return new JCInterAD(mSDKAdapter, mAppId, mAdIds.optString(key), key);
    }

    @Override
    public JCRewardVideo createRewardVideoAd(Context context, String key) {
        return new JCRewardVideoAD(mSDKAdapter, mAppId, mAdIds.optString(key), key);
    }

    @Override
    public JCSplash createSplashAd(Context context, String key) {
        return new JCSplashAD((Activity) context, mSDKAdapter, mAppId, mAdIds.optString(key), key);
    }

    /**
     * 上报广告事件; 没有埋点服务时广告照常工作
     */
    static void track(String eventName, String key, String channel, String code, String msg) {
        // The slot key goes in as the area id. A failure to reach or call the track service is
        // only logged as a warning, so reporting never interrupts the ad flow.
        JCADInfo info = new JCADInfo();
        info.setAreaId(key);
        info.setAdChannel(channel);
        info.setCode(code);
        info.setMsg(msg);
        try {
            JCRouter.getInstance().getTrackService().upADEvent(eventName, info);
        } catch (Exception e) {
            Log.w(LOGGER_TAG, eventName + " not tracked: " + e.getMessage());
        }
    }
}
