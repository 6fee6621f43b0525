// Stand-in for XUtil's ProcessUtils (com.xuexiang:xutil is not served here): ends a package's background processes.
package com.xuexiang.xutil.app;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xutil.XUtil;

public final class ProcessUtils {

    private static final String TAG = "ProcessUtils";

    private ProcessUtils() {
    }

    /**
     * Kills the background processes of the package. Returns false when the system refuses
     * (the app lacks KILL_BACKGROUND_PROCESSES).
     */
    public static boolean killBackgroundProcesses(String packageName) {
        ActivityManager am = (ActivityManager) XUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        try {
            am.killBackgroundProcesses(packageName);
            return true;
        } catch (SecurityException e) {
            Log.w(TAG, "killBackgroundProcesses refused: " + e.getMessage());
            return false;
        }
    }
}
