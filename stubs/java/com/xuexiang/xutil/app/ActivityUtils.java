// Stand-in for XUtil's ActivityUtils (com.xuexiang:xutil is not served here): starts an activity by class.
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xutil.XUtil;

/**
 * Starts activities from the top activity, or from the application context in a new task.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clazz) {
        start(clazz, null, null);
    }

    /**
     * Starts the activity with one String extra.
     */
    public static void startActivity(Class<? extends Activity> clazz, String key, String value) {
        start(clazz, key, value);
    }

    private static void start(Class<? extends Activity> clazz, String key, String value) {
        Activity top = XPageActivity.getTopActivity();
        Context context = top != null ? top : XUtil.getContext();
        Intent intent = new Intent(context, clazz);
        if (key != null) {
            intent.putExtra(key, value);
        }
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
