// Stand-in for XUtil's XUtil (com.xuexiang:xutil is not served here): keeps the application context and its top activity.
package com.xuexiang.xutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the application for the other utilities.
 */
public final class XUtil {

    private static Application sApplication;
    /**
     * The activity of this application created or resumed last
     */
    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);

    private XUtil() {
    }

    public static void init(Application application) {
        sApplication = application;
        sTopActivity = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sTopActivity.get() == activity) {
                    sTopActivity = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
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
        });
    }

    /**
     * The activity created or resumed last, or null when none is alive.
     */
    public static Activity getTopActivity() {
        Activity activity = sTopActivity.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }

    /**
     * The application context given to init.
     */
    public static Context getContext() {
        if (sApplication == null) {
            throw new IllegalStateException("XUtil.init(Application) has not been called");
        }
        return sApplication;
    }
}
