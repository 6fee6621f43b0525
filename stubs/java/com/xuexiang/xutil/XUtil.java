// Stand-in for XUtil's XUtil (com.xuexiang:xutil is not served here): keeps the application context.
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for the other utilities.
 */
public final class XUtil {

    private static Application sApplication;

    private XUtil() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * The application context given to init.
     */
    public static Context h() {
        if (sApplication == null) {
            throw new IllegalStateException("XUtil.init(Application) has not been called");
        }
        return sApplication;
    }
}
