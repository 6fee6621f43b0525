// Stand-in for XUI's DensityUtils (com.xuexiang:xui is not served here): dp to px.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts dp to pixels.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp to px with the screen's density.
     */
    public static int dp2px(float dp) {
        return toPx(Resources.getSystem().getDisplayMetrics().density, dp);
    }

    /**
     * dp to px with the context's density.
     */
    public static int dp2px(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics().density, dp);
    }

    private static int toPx(float density, float dp) {
        return (int) (dp * density + 0.5f);
    }
}
