// Stand-in for XUI's ResUtils (com.xuexiang:xui is not served here): resource look-ups.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.xuexiang.xui.XUI;

/**
 * Strings, drawables and arrays from resources.
 */
public final class ResUtils {

    private ResUtils() {
    }

    /**
     * A string array, read with the application context.
     */
    public static String[] getStringArray(@ArrayRes int id) {
        return XUI.getContext().getResources().getStringArray(id);
    }

    /**
     * The drawables named by an array of drawable references.
     */
    public static Drawable[] getDrawableArray(Context context, @ArrayRes int id) {
        TypedArray array = context.getResources().obtainTypedArray(id);
        Drawable[] drawables = new Drawable[array.length()];
        for (int i = 0; i < drawables.length; i++) {
            int res = array.getResourceId(i, 0);
            drawables[i] = res != 0 ? ContextCompat.getDrawable(context, res) : null;
        }
        array.recycle();
        return drawables;
    }

    /**
     * One drawable.
     */
    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
