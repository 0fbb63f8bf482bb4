/*
 * Checks that the application and ELVORIAMainActivity pass each lifecycle event on to the
 * listeners held in the static lists of ApplicationLifecycleInterface and
 * ActivityLifecycleInterface. The listeners are dynamic proxies that record method names into one
 * shared list, so the final assertion checks both which events arrive and their order across
 * application and activity. A null entry is placed before each recorder, so the test also requires
 * null entries to be passed over without stopping the listener after them.
 */
package com.elvoria.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.Configuration;
import android.view.KeyEvent;


import com.elvoria.router.lifecycle.ActivityLifecycleInterface;
import com.elvoria.router.lifecycle.ApplicationLifecycleInterface;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    /**
     * One list shared by both recorders, so application and activity events keep their relative
     * order.
     */
    private final List<String> calls = new ArrayList<>();

    private <T> T recorder(Class<T> type) {
        // Records the method name and returns null whatever add returns, which suits void methods.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null));
    }

    @After
    public void tearDown() {
        // The lists are static and outlive the test, so emptying them keeps these recorders from
        // seeing events in later tests.
        ActivityLifecycleInterface.activityLifecycleInterfaces.clear();
        ApplicationLifecycleInterface.applicationLifecycleInterfaces.clear();
    }

    @Test
    public void applicationAndActivityForwardTheirLifecycleToEveryListener() {
        ApplicationLifecycleInterface.applicationLifecycleInterfaces.add(null);
        ApplicationLifecycleInterface.applicationLifecycleInterfaces.add(recorder(ApplicationLifecycleInterface.class));
        ActivityLifecycleInterface.activityLifecycleInterfaces.add(null);
        ActivityLifecycleInterface.activityLifecycleInterfaces.add(recorder(ActivityLifecycleInterface.class));

        // Robolectric creates the application that the manifest names, and this cast relies on it
        // being ELVORIAApplication.
        ELVORIAApplication application = (ELVORIAApplication) RuntimeEnvironment.getApplication();
        assertSame(application, ELVORIAApplication.getInstance());
        application.onConfigurationChanged(new Configuration());

        ActivityController<ELVORIAMainActivity> controller = Robolectric.buildActivity(ELVORIAMainActivity.class);
        ELVORIAMainActivity activity = controller.create().start().resume().get();
        // The resumed activity must be the one the application reports as current.
        assertSame(activity, application.getCurrentActivity());
        // A single ACTION_DOWN of the back key, with no key up, is expected to produce exactly one
        // onBackPressed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.pause().stop().destroy();
        application.onTerminate();

        // onConfigurationChanged and onTerminate reach the listeners as
        // onProxyConfigurationChanged and onProxyTerminate.
        assertEquals(Arrays.asList("onProxyConfigurationChanged", "onCreate", "onStart", "onResume",
                "onBackPressed", "onPause", "onStop", "onDestroy", "onProxyTerminate"), calls);
    }
}
