/*
 * Stand-in for the "topon" ad channel (an ad network's SDK, not rebuilt here). It extends the
 * project's adapter and agent classes and answers from what it is asked: init succeeds for a
 * non-empty app id, a request succeeds for a non-empty ad id, a banner is a plain solid placeholder
 * on the activity, an interstitial is a placeholder dialog that says when it is closed, a reward
 * video plays for a few seconds, then ends, rewards and closes, and a splash is a placeholder in the
 * given container that closes after a few seconds.
 */
package com.elvoria.platform.topon;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvoria.gameAdapter.JCChannel;
import com.elvoria.gameAdapter.adapter.PluginBannerAdapter;
import com.elvoria.gameAdapter.adapter.PluginInterAdapter;
import com.elvoria.gameAdapter.adapter.PluginRewardVideoAdapter;
import com.elvoria.gameAdapter.adapter.PluginSDKAdapter;
import com.elvoria.gameAdapter.adapter.PluginSplashAdapter;
import com.elvoria.gameAdapter.agent.PluginBannerAgent;
import com.elvoria.gameAdapter.agent.PluginInterAgent;
import com.elvoria.gameAdapter.agent.PluginRewardVideoAgent;
import com.elvoria.gameAdapter.callback.ChannelBannerLoadListener;
import com.elvoria.gameAdapter.callback.ChannelInterLoadAdListener;
import com.elvoria.gameAdapter.callback.ChannelRewardVideoLoadListener;
import com.elvoria.gameAdapter.callback.ChannelSDKNotifyInterface;
import com.elvoria.gameAdapter.callback.ChannelSplashEventListener;
import com.elvoria.plugin.ELVORIAApplication;

public class JCToponAdHelper extends PluginSDKAdapter {

    /** How long the stand-in's reward video and splash stay on screen. */
    public static final long PLAY_MILLIS = 3000;

    @Override
    public JCChannel getAdChannel() {
        return JCChannel.CHANNEL_TOPON;
    }

    @Override
    public String getAdChannelVersion() {
        return "stand-in";
    }

    @Override
    public void startInitAdChannelSDK(String appId, ChannelSDKNotifyInterface listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.sendChannelSDKInitFailureCallback("-1", "empty app id");
        } else {
            listener.sendChannelSDKInitSuccessCallback(this);
        }
    }

    @Override
    public void adChannelExitGame() {
    }

    @Override
    public boolean isWork() {
        return true;
    }

    @Override
    public PluginBannerAdapter createBannerAdapter() {
        return new BannerAdapter();
    }

    @Override
    public PluginInterAdapter createInterAdapter() {
        return new InterAdapter();
    }

    @Override
    public PluginRewardVideoAdapter createRewardVideoAdapter() {
        return new RewardVideoAdapter();
    }

    @Override
    public PluginSplashAdapter createSplashAdapter() {
        return new SplashAdapter();
    }

    private static TextView placeholder(Activity activity, int color, String text) {
        TextView view = new TextView(activity);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private static Dialog placeholderDialog(int color, String text) {
        Activity activity = ELVORIAApplication.getInstance().getCurrentActivity();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder(activity, color, text), new ViewGroup.LayoutParams(600, 400));
        return dialog;
    }

    static class BannerAdapter extends PluginBannerAdapter {
        @Override
        public void requestBannerAd(String pAppId, String pAdId, ChannelBannerLoadListener pBannerADListener) {
            if (TextUtils.isEmpty(pAdId)) {
                pBannerADListener.sendChannelRequestBannerFailure(this, "-2", "empty ad id");
                return;
            }
            BannerAgent agent = new BannerAgent();
            agent.setAdid(pAdId);
            agent.setJCChannel(JCChannel.CHANNEL_TOPON);
            pBannerADListener.sendChannelRequestBannerSuccess(agent);
        }

        @Override
        public boolean isWork() {
            return true;
        }
    }

    static class BannerAgent extends PluginBannerAgent<View> {
        BannerAgent() {
            super(null);
        }

        @Override
        public void show(Activity pActivity, String pPlaceId) {
            destroy();
            mAgent = placeholder(pActivity, Color.rgb(21, 101, 192), "AD " + pPlaceId);
            mAgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChannelBannerEventListener.sendChannelClick(BannerAgent.this);
                }
            });
            FrameLayout content = pActivity.findViewById(android.R.id.content);
            content.addView(mAgent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM));
            mChannelBannerEventListener.sendChannelShowBannerSuccess(this);
        }

        @Override
        public void gone() {
            if (mAgent != null) mAgent.setVisibility(View.GONE);
        }

        @Override
        public void visible() {
            if (mAgent != null) mAgent.setVisibility(View.VISIBLE);
        }

        @Override
        public void destroy() {
            if (mAgent != null && mAgent.getParent() != null) {
                ((ViewGroup) mAgent.getParent()).removeView(mAgent);
                mChannelBannerEventListener.sendChannelClose(this);
            }
        }

        @Override
        public boolean isReady() {
            return true;
        }
    }

    static class InterAdapter extends PluginInterAdapter {
        @Override
        public void requestInterAd(String pAppId, String pAdId, ChannelInterLoadAdListener pInterADListener) {
            if (TextUtils.isEmpty(pAdId)) {
                pInterADListener.sendChannelRequestFailure(this, "-2", "empty ad id");
                return;
            }
            InterAgent agent = new InterAgent();
            agent.setAdid(pAdId);
            agent.setJCChannel(JCChannel.CHANNEL_TOPON);
            pInterADListener.sendChannelRequestSuccess(agent);
        }

        @Override
        public boolean isWork() {
            return true;
        }
    }

    /** Ready until shown once; closing the dialog says so. */
    static class InterAgent extends PluginInterAgent<Dialog> {
        InterAgent() {
            super(null);
        }

        @Override
        public void show() {
            mAgent = placeholderDialog(Color.rgb(106, 27, 154), "AD " + getAdid());
            mAgent.findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChannelInterEventListener.sendChannelClick(InterAgent.this);
                }
            });
            mAgent.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mChannelInterEventListener.sendChannelClosed(InterAgent.this, true);
                }
            });
            mAgent.show();
            mChannelInterEventListener.sendChannelShowSuccess(this);
        }

        @Override
        public boolean isReady() {
            return mAgent == null;
        }
    }

    static class RewardVideoAdapter extends PluginRewardVideoAdapter {
        @Override
        public void requestVideo(String pAppId, String pAreaId, ChannelRewardVideoLoadListener pRewardVideoADListener) {
            if (TextUtils.isEmpty(pAreaId)) {
                pRewardVideoADListener.sendChannelRequestFailure(this, "-2", "empty ad id");
                return;
            }
            RewardVideoAgent agent = new RewardVideoAgent();
            agent.setAdid(pAreaId);
            agent.setJCChannel(JCChannel.CHANNEL_TOPON);
            pRewardVideoADListener.sendChannelRequestSuccess(agent);
        }

        @Override
        public boolean isWork() {
            return true;
        }
    }

    /** Ready until shown once; the video plays, ends, rewards and closes. */
    static class RewardVideoAgent extends PluginRewardVideoAgent<Dialog> {
        RewardVideoAgent() {
            super(null);
        }

        @Override
        public void show() {
            mAgent = placeholderDialog(Color.rgb(46, 125, 50), "VIDEO " + getAdid());
            mAgent.findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChannelRewardVideoEventListener.sendChannelClick(RewardVideoAgent.this);
                }
            });
            mAgent.show();
            mChannelRewardVideoEventListener.sendChannelShowSuccess(this);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mChannelRewardVideoEventListener.sendChannelShowEnd(RewardVideoAgent.this);
                    mChannelRewardVideoEventListener.sendChannelRewarded(RewardVideoAgent.this, true);
                    mAgent.dismiss();
                    mChannelRewardVideoEventListener.sendChannelClosed(RewardVideoAgent.this, false);
                }
            }, PLAY_MILLIS);
        }

        @Override
        public boolean isReady() {
            return mAgent == null;
        }
    }

    static class SplashAdapter extends PluginSplashAdapter {
        @Override
        public void showSplash(String appId, String pADPlacementId, final ChannelSplashEventListener splashADListener) {
            final ViewGroup container = getADContentViewGroup();
            if (TextUtils.isEmpty(pADPlacementId) || container == null) {
                splashADListener.sendChannelShowFailure(this, "-2", "empty ad id or no container");
                return;
            }
            final TextView splash = placeholder(getActivity(), Color.rgb(239, 108, 0), "SPLASH " + pADPlacementId);
            splash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    splashADListener.sendChannelClick(SplashAdapter.this);
                }
            });
            container.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            splashADListener.sendChannelShowSuccess(this);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    container.removeView(splash);
                    splashADListener.sendChannelClose(SplashAdapter.this);
                }
            }, PLAY_MILLIS);
        }

        @Override
        public void showSkipViewCloseBtn() {
        }

        @Override
        public boolean isWork() {
            return true;
        }
    }
}
