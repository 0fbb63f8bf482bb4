/*
 * Declares the Activity lifecycle callbacks that listeners implement and JCActivityLifecycle
 * replays to them. It also holds the shared activityLifecycleInterfaces list where those listeners
 * are kept.
 */
package com.elvoria.router.lifecycle;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.List;
import java.util.Vector;

public interface ActivityLifecycleInterface {

    /**
     * Interface fields are implicitly public static final, so this is one list for the whole
     * process. Vector synchronizes each add and remove, and dispatch walks the list in insertion
     * order. Listeners must not add or remove entries from inside a callback, because the for-each
     * dispatch would then throw ConcurrentModificationException.
     */
    List<ActivityLifecycleInterface> activityLifecycleInterfaces = new Vector<>();

    //----------------------------------------------------
    //activity生命周期
    //----------------------------------------------------
    void onCreate(Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onPause();

    void onResume();

    void onNewIntent(Intent intent);

    void onStop();

    void onDestroy();

    void onRestart();

    void onWindowFocusChanged(boolean hasFocus);

    void onBackPressed();

    void onConfigurationChanged(Configuration newConfig);

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
