/*
 * Relays the host Application's lifecycle to each non-null entry in the
 * applicationLifecycleInterfaces collection inherited from ApplicationLifecycleInterface, in
 * iteration order. Callers reach it through the single instance returned by getInstance.
 */
package com.elvoria.router.lifecycle;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * 从宿主生命周期到子插件生命周期
 */

public final class JCApplicationLifecycle implements ApplicationLifecycleInterface {
    private static class InnerSingleInstance {
        private static final JCApplicationLifecycle INSTANCE = new JCApplicationLifecycle();
    }

    public static JCApplicationLifecycle getInstance() {
        return InnerSingleInstance.INSTANCE;
    }

    /**
     * The body is empty, so unlike the other three callbacks, this one is not forwarded to any
     * listener.
     */
    @Override
    public void onProxyAttachBaseContext(Context context) {
    }

    @Override
    public void onProxyCreate(Application application) {
        // Every listener gets the same Application object. A null entry is skipped, and an
        // exception thrown by one listener stops the listeners after it.
        for (ApplicationLifecycleInterface applicationLifecycleInterface : applicationLifecycleInterfaces) {
            if (applicationLifecycleInterface != null)
                applicationLifecycleInterface.onProxyCreate(application);
        }
    }

    @Override
    public void onProxyTerminate() {
        for (ApplicationLifecycleInterface applicationLifecycleInterface : applicationLifecycleInterfaces) {
            if (applicationLifecycleInterface != null)
                applicationLifecycleInterface.onProxyTerminate();
        }
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        for (ApplicationLifecycleInterface applicationLifecycleInterface : applicationLifecycleInterfaces) {
            if (applicationLifecycleInterface != null)
                applicationLifecycleInterface.onProxyConfigurationChanged(newConfig);
        }
    }
}
