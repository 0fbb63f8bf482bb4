/*
 * Forwards each Activity lifecycle callback to every non-null listener in the shared
 * activityLifecycleInterfaces list, in the order the listeners were added. A caller passes each
 * callback to the single instance returned by getInstance. That instance keeps no state of its
 * own, so listeners are added to and removed from the list directly. The dispatcher itself must
 * not be put in the list, because each callback would then call itself until the stack overflows.
 */
package com.elvoria.router.lifecycle;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 将Activity生命周期分发给所有已注册的接口
 */

public final class JCActivityLifecycle implements ActivityLifecycleInterface {

    /**
     * Lazy holder: the instance is built when getInstance first loads this nested class.
     */
    private static class InnerSingleInstance {
        private static final JCActivityLifecycle INSTANCE = new JCActivityLifecycle();
    }

    public static JCActivityLifecycle getInstance() {
        return JCActivityLifecycle.InnerSingleInstance.INSTANCE;
    }

    //----------------------------------------------------------
    //生命周期方法
    //----------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The loop uses the Vector's fail-fast iterator, so a listener that changes the list
        // during dispatch makes it throw ConcurrentModificationException. An exception thrown by
        // one listener also stops delivery to every listener after it.
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            // A Vector can hold nulls, so each entry is checked before the call. For example, the
            // list [a, null, b] calls a, then b.
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every listener receives the same requestCode, resultCode and Intent, so each must ignore
        // request codes it did not issue itself.
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // All listeners write into the same outState Bundle, so their keys must differ. Otherwise
        // a later listener overwrites an earlier listener's value.
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onStart();
        }
    }

    @Override
    public void onPause() {
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onPause();
        }
    }

    @Override
    public void onResume() {
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onResume();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onNewIntent(intent);
        }
    }

    @Override
    public void onStop() {
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onDestroy();
        }
    }

    @Override
    public void onRestart() {
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onRestart();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onBackPressed() {
        // Every listener sees the back press. The method returns void, so nothing here stops
        // dispatch or reports whether a listener handled the press.
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // As with onActivityResult, each listener receives the same array objects. If one listener
        // changes grantResults, later listeners see the changed values.
        for (ActivityLifecycleInterface activityLifecycleInterface : activityLifecycleInterfaces) {
            if (activityLifecycleInterface != null)
                activityLifecycleInterface.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
