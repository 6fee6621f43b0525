// Stand-in for XUI's XUI (com.xuexiang:xui is not served here): keeps the application context.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

/**
 * Holds the application for the UI helpers.
 */
public final class XUI {

    private static Application sApplication;

    private XUI() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * The application context given to init.
     */
    public static Context getContext() {
        if (sApplication == null) {
            throw new IllegalStateException("XUI.init(Application) has not been called");
        }
        return sApplication;
    }

    /**
     * No custom font is set in this app, so the system default.
     */
    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }
}
