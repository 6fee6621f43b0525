// Stand-in for XUI's AdapterItem (com.xuexiang:xui is not served here): a title with an icon.
package com.xuexiang.xui.adapter.simple;

import android.graphics.drawable.Drawable;

/**
 * One entry of a simple list: title and icon.
 */
public class AdapterItem {

    private final CharSequence mTitle;
    private final Drawable mIcon;

    public AdapterItem(CharSequence title, Drawable icon) {
        mTitle = title;
        mIcon = icon;
    }
}
