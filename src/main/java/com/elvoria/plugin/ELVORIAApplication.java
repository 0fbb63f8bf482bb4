/*
 * Application subclass that forwards process-level events (base context attach, create,
 * configuration change, terminate) to ELVORIAProxy's static hooks and tracks the current activity.
 * onCreate stores a weak reference to itself for getInstance, runs the proxy's create hook, then
 * registers lifecycle callbacks. Those callbacks record the activity most recently created,
 * started or resumed, and clear the record only when that same activity is destroyed.
 */
package com.elvoria.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * ELVORIA Application Class
 */
public class ELVORIAApplication extends Application {

    /**
     * A strong reference that is overwritten by each create, start or resume and reset to null
     * only when the recorded activity is destroyed.
     */
    private Activity currActivity = null;

    /**
     * Null until onCreate runs, so getInstance() called before then throws NullPointerException.
     */
    private static WeakReference<ELVORIAApplication>mInstance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The proxy installs MultiDex here, which has to happen before classes from secondary dex
        // files are loaded.
        ELVORIAProxy.onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the proxy create hook so code reached from it can already call getInstance().
        mInstance = new WeakReference<ELVORIAApplication>(this);
        // 代理分发
        ELVORIAProxy.onProxyCreate(this);
        // Registered after the proxy hook, so only activities created after this point are
        // tracked.
        initGlobeActivity();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ELVORIAProxy.onProxyConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ELVORIAProxy.onProxyTerminate();
    }

    private void initGlobeActivity() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ELVORIAApplication.this.currActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ELVORIAApplication.this.currActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ELVORIAApplication.this.currActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Example: A resumes, then B is created and recorded; destroying A leaves B
                // recorded, and only destroying B clears the field.
                if (ELVORIAApplication.this.currActivity == activity) {
                    ELVORIAApplication.this.currActivity = null;
                }
            }
        });
    }

    public static ELVORIAApplication getInstance() {
        return mInstance.get();
    }

    /**
     * May be null before any activity is created or after the recorded one is destroyed.
     */
    public Activity getCurrentActivity() {
        return currActivity;
    }

}
