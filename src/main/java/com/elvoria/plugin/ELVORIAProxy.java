/*
 * Static facade between the host game, the Application and the main activity, and the services
 * held by JCRouter. onProxyCreate registers the in-app, ad, track and callback services and starts
 * ad initialization; the ad methods fetch the in-app service, attach a listener (the game's if one
 * was set through setProxyADListener, otherwise a default that only logs) and call it. Lifecycle
 * hooks forward to the JCApplicationLifecycle or JCActivityLifecycle singletons. The ad and
 * eventPay/eventRegister methods catch any exception and show a toast through tip, which finds an
 * activity from UnityPlayer on first use. trackEvent turns a JSON string into a string map for the
 * track service.
 */
package com.elvoria.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.elvoria.gameAdapter.ad.JCADService;
import com.elvoria.gameAdapter.ad.JCInAppService;
import com.elvoria.gameAdapter.listener.JCInitListener;
import com.elvoria.plugin.listener.JCProxyADListener;
import com.elvoria.plugin.service.JCCallbackService;
import com.elvoria.plugin.service.JCTrackService;
import com.elvoria.router.JCRouter;
import com.elvoria.router.lifecycle.JCActivityLifecycle;
import com.elvoria.router.lifecycle.JCApplicationLifecycle;
import com.elvoria.router.service.CallbackService;
import com.elvoria.router.service.InAppService;
import com.elvoria.router.service.TrackService;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * ELVORIA Proxy Class
 */
public class ELVORIAProxy {

    /**
     * Tag used for every default-listener log line and for the ad init failure log.
     */
    private final static String LOGGER_TAG = "JCProxy";

    /**
     * Filled lazily by tip from UnityPlayer.currentActivity and kept once non-null; nothing else
     * assigns it.
     */
    private static Activity mActivity;

    /**
     * Checked at the moment an ad call runs, so a listener set later affects only later calls.
     */
    private static JCProxyADListener mGameProxyADListener = null;

    /**
     * Passing null restores the logging default for subsequent ad calls.
     */
    public static void setProxyADListener(JCProxyADListener proxyADListener) {
        mGameProxyADListener = proxyADListener;
    }

    /**
     * JCProxyADListener Implement
     */
    private static JCProxyADListener mProxyListener = new JCProxyADListener() {

        // Default listener: every event only writes an error-level log line; failure events
        // include the code and message, and the boolean arguments of onClosedInter and onRewarded
        // are not used.
        @Override
        public void onRequestBannerSuccess() {
            Log.e(LOGGER_TAG, "In-app request banner success.");
        }

        @Override
        public void onRequestBannerFailure(String pCode, String pErrorMsg) {
            Log.e(LOGGER_TAG, "In-app request banner failure.【ErrCode: " + pCode + "=>ErrMsg: " + pErrorMsg + "】");
        }

        @Override
        public void onShowBannerSuccess() {
            Log.e(LOGGER_TAG, "In-app show banner success.");
        }

        @Override
        public void onShowBannerFailure(String pCode, String pErrorMsg) {
            Log.e(LOGGER_TAG, "In-app show banner failure.【ErrCode: " + pCode + "=>ErrMsg: " + pErrorMsg + "】");
        }

        @Override
        public void onRefreshBannerSuccess() {
            Log.e(LOGGER_TAG, "In-app refresh banner success.");
        }

        @Override
        public void onRefreshBannerFailure(String pCode, String pErrorMsg) {
            Log.e(LOGGER_TAG, "In-app refresh banner failure.【ErrCode: " + pCode + "=>ErrMsg: " + pErrorMsg + "】");
        }

        @Override
        public void onClickBanner(String pCode) {
            Log.e(LOGGER_TAG, "In-app click banner.");
        }

        @Override
        public void onRequestInterSuccess() {
            Log.e(LOGGER_TAG, "In-app request inter success.");
        }

        @Override
        public void onRequestInterFailure(String pCode, String pErrorMsg) {
            Log.e(LOGGER_TAG, "In-app request inter failure.【ErrCode: " + pCode + "=>ErrMsg: " + pErrorMsg + "】");
        }

        @Override
        public void onShowInterSuccess() {
            Log.e(LOGGER_TAG, "In-app show inter success.");
        }

        @Override
        public void onShowInterFailure(String pCode, String pErrorMsg) {
            Log.e(LOGGER_TAG, "In-app show inter failure.【ErrCode: " + pCode + "=>ErrMsg: " + pErrorMsg + "】");
        }

        @Override
        public void onShowInterVideoSuccess() {
            Log.e(LOGGER_TAG, "In-app show inter video success.");
        }

        @Override
        public void onShowInterVideoFailure(String pCode, String pErrorMsg) {
            Log.e(LOGGER_TAG, "In-app show inter video failure.【ErrCode: " + pCode + "=>ErrMsg: " + pErrorMsg + "】");
        }

        @Override
        public void onClosedInter(boolean isClosed) {
            Log.e(LOGGER_TAG, "In-app close inter.");
        }

        @Override
        public void onClickInter() {
            Log.e(LOGGER_TAG, "In-app click inter.");
        }

        @Override
        public void onShowVideoSuccess() {
            Log.e(LOGGER_TAG, "In-app show rv success.");
        }

        @Override
        public void onShowVideoFailure(String pCode, String pErrorMsg) {
            Log.e(LOGGER_TAG, "In-app show rv failure.【ErrCode: " + pCode + "=>ErrMsg: " + pErrorMsg + "】");
        }

        @Override
        public void onShowVideoEnd() {
            Log.e(LOGGER_TAG, "In-app show rv end.");
        }

        @Override
        public void onRequestVideoSuccess() {
            Log.e(LOGGER_TAG, "In-app request rv success.");
        }

        @Override
        public void onRequestVideoFailure(String pCode, String pErrorMsg) {
            Log.e(LOGGER_TAG, "In-app request rv failure.【ErrCode: " + pCode + "=>ErrMsg: " + pErrorMsg + "】");
        }

        @Override
        public void onRewarded(boolean reward) {
            // Logs the same line whether reward is true or false, so a game that grants rewards
            // needs its own listener set through setProxyADListener.
            Log.e(LOGGER_TAG, "In-app rv rewarded.");
        }

        @Override
        public void onVideoClosed() {
            Log.e(LOGGER_TAG, "In-app close rv.");
        }

        @Override
        public void onVideoClick() {
            Log.e(LOGGER_TAG, "In-app click rv.");
        }

    };

    /**
     * On any exception, such as a missing service, this reports the interstitial as ready, so a
     * caller would go on to showInter, which falls into its own catch.
     */
    public static boolean isInterReady() {
        try {
            InAppService inAppService = JCRouter.getInstance().getInAppService();
            return inAppService.isInterReady();
        } catch (Exception e) {
            tip("调用[isInterReady]成功");
            return true;
        }
    }

    /**
     * The listener is attached again on every call, just before showing, so the current game
     * listener is always the one used.
     */
    public static void showInter() {
        try {
            InAppService inAppService = JCRouter.getInstance().getInAppService();
            if (mGameProxyADListener != null) {
                inAppService.setInterListener(mGameProxyADListener);
            } else {
                inAppService.setInterListener(mProxyListener);
            }
            inAppService.showInter();
        } catch (Exception e) {
            tip("调用[showInter]成功");
        }
    }

    /**
     * Unlike isInterReady, the fallback here reports not ready when the service call fails.
     */
    public static boolean isRewardVideoReady() {
        try {
            InAppService inAppService = JCRouter.getInstance().getInAppService();
            return inAppService.isRewardVideoReady();
        } catch (Exception e) {
            tip("调用[isRewardVideoReady]成功");
            return false;
        }
    }

    public static void showRewardVideo() {
        try {
            InAppService inAppService = JCRouter.getInstance().getInAppService();
            if (mGameProxyADListener != null) {
                inAppService.setRewardVideoListener(mGameProxyADListener);
            } else {
                inAppService.setRewardVideoListener(mProxyListener);
            }
            inAppService.showRewardVideo();
        } catch (Exception e) {
            tip("调用[showRewardVideo]成功");

        }
    }

    /**
     * The banner listener is attached only here; showBanner, visibleBanner and goneBanner use
     * whichever listener the last loadBanner set.
     */
    public static void loadBanner() {
        try {
            InAppService inAppService = JCRouter.getInstance().getInAppService();
            if (mGameProxyADListener != null) {
                inAppService.setBannerListener(mGameProxyADListener);
            } else {
                inAppService.setBannerListener(mProxyListener);
            }
            inAppService.loadBanner();
        } catch (Exception e) {
            tip("调用[loadBanner]成功");
        }
    }

    public static void showBanner() {
        try {
            InAppService inAppService = JCRouter.getInstance().getInAppService();
            inAppService.showBanner();
        } catch (Exception e) {
            tip("调用[showBanner]成功");
        }
    }

    public static void visibleBanner() {
        try {
            InAppService inAppService = JCRouter.getInstance().getInAppService();
            inAppService.visibleBanner();
        } catch (Exception e) {
            tip("调用[visibleBanner]成功");
        }
    }

    public static void goneBanner() {
        try {
            InAppService inAppService = JCRouter.getInstance().getInAppService();
            inAppService.goneBanner();
        } catch (Exception e) {
            tip("调用[goneBanner]成功");
        }
    }

    /**
     * An instance method, unlike the surrounding static ones, so callers need an ELVORIAProxy
     * object to reach it.
     */
    public void eventPay() {
        try {
            // 回调服务
            CallbackService callbackService = JCRouter.getInstance().getCallbackService();
            callbackService.eventPay();
        } catch (Exception e) {
            tip("调用[eventPay]成功");
        }
    }

    public void eventRegister() {
        try {
            CallbackService callbackService = JCRouter.getInstance().getCallbackService();
            callbackService.eventRegister();
        } catch (Exception e) {
            tip("调用[eventRegister]成功");
        }
    }

    /**
     * Example: params {"level":3,"ok":true} becomes the map level="3", ok="true", because
     * optString converts each value to text; a nested object becomes its JSON string. Invalid JSON
     * throws inside the try, the stack trace is printed, and no event is sent.
     */
    public static void trackEvent(String eventid, String params) {
        try {
            TrackService trackService = JCRouter.getInstance().getTrackService();
            JSONObject jsonObject = new JSONObject(params);
            Map<String, String> paramsMap = new HashMap<String, String>();
            Iterator<String> it = jsonObject.keys();
            while(it.hasNext()) {
                String key = it.next();
                String value = jsonObject.optString(key);
                paramsMap.put(key,value);
            }
            trackService.upNormalEvent(eventid, paramsMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs from Application.attachBaseContext, the point where MultiDex has to be installed.
     */
    public static void onProxyAttachBaseContext(Context base) {
        MultiDex.install(base);
    }

    public static void onProxyCreate(Application application) {
        // 注册本插件的服务, 再初始化广告
        JCRouter router = JCRouter.getInstance();
        // The same in-app service instance is registered and also handed to the ad service, so
        // both routes reach one object.
        JCInAppService inAppService = new JCInAppService();
        router.registerInAppService(inAppService);
        router.registerADService(new JCADService(inAppService));
        router.registerTrackService(new JCTrackService());
        router.registerCallbackService(new JCCallbackService());
        try {
            // The cast assumes the registered in-app service also implements JCInitListener; a
            // ClassCastException or an init failure is caught and logged, so the application
            // lifecycle hook below still runs.
            router.getADService().init((JCInitListener) router.getInAppService());
        } catch (Exception e) {
            Log.e(LOGGER_TAG, "In-app init ads failure.", e);
        }
        // Runs after all services are registered, so lifecycle listeners can already look them up
        // through the router.
        JCApplicationLifecycle.getInstance().onProxyCreate(application);
    }

    /**
     * Called from ELVORIAApplication; application-level events go to JCApplicationLifecycle,
     * activity events to JCActivityLifecycle.
     */
    public static void onProxyConfigurationChanged(Configuration config) {
        JCApplicationLifecycle.getInstance().onProxyConfigurationChanged(config);
    }

    public static void onProxyTerminate() {
        JCApplicationLifecycle.getInstance().onProxyTerminate();
    }

    /**
     * Only the saved-state bundle is passed on; the lifecycle singleton never receives the
     * activity itself.
     */
    public static void onCreate(Bundle savedInstanceState) {
        JCActivityLifecycle.getInstance().onCreate(savedInstanceState);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        JCActivityLifecycle.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void onSaveInstanceState(Bundle outState) {
        JCActivityLifecycle.getInstance().onSaveInstanceState(outState);
    }

    /**
     * Shows msg as a long toast. The first call with no cached activity checks that UnityPlayer is
     * present before reading its current activity; if none is found the message is silently
     * dropped.
     */
    private static void tip(final String msg) {
        if (mActivity == null) {
            try {
                Class.forName("com.unity3d.player.UnityPlayer");
                if (UnityPlayer.currentActivity != null) {
                    mActivity = UnityPlayer.currentActivity;
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Log.e("ELVORIAProxy", "[elvoria] has no com.unity3d.player.UnityPlayer");
            }
        }
        try {
            if (mActivity != null) {
                Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // A toast failure, for example from a thread without a Looper, falls back to printing
            // the message on standard output.
            System.out.println(msg);
        }
    }

    /**
     * This and the following activity hooks are called from ELVORIAMainActivity after its
     * superclass call.
     */
    public static void onStart() {
        JCActivityLifecycle.getInstance().onStart();
    }

    public static void onPause() {
        JCActivityLifecycle.getInstance().onPause();
    }

    public static void onResume() {
        JCActivityLifecycle.getInstance().onResume();
    }

    public static void onNewIntent(Intent newIntent) {
        JCActivityLifecycle.getInstance().onNewIntent(newIntent);
    }

    public static void onStop() {
        JCActivityLifecycle.getInstance().onStop();
    }

    public static void onDestroy() {
        JCActivityLifecycle.getInstance().onDestroy();
    }

    public static void onRestart() {
        JCActivityLifecycle.getInstance().onRestart();
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        JCActivityLifecycle.getInstance().onWindowFocusChanged(hasFocus);
    }

    /**
     * Reached instead of the default back handling, because ELVORIAMainActivity consumes the back
     * key.
     */
    public static void onBackPressed() {
        JCActivityLifecycle.getInstance().onBackPressed();
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        JCActivityLifecycle.getInstance().onConfigurationChanged(newConfig);
    }

    public static void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        JCActivityLifecycle.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

}
