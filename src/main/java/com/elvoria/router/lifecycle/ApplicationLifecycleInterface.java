package com.elvoria.router.lifecycle;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.List;
import java.util.Vector;

/**
 * Listeners added to the shared list below receive every Application callback that
 * JCApplicationLifecycle forwards.
 */
public interface ApplicationLifecycleInterface {

    /**
     * Implicitly public static final, so there is one list for the whole process. Vector locks
     * each single call, not a whole iteration.
     */
    List<ApplicationLifecycleInterface> applicationLifecycleInterfaces = new Vector<>();

    void onProxyAttachBaseContext(Context context);

    void onProxyCreate(Application application);

    void onProxyTerminate();

    void onProxyConfigurationChanged(Configuration newConfig);
}
