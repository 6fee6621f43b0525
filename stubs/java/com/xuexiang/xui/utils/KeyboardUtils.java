// Stand-in for XUI's KeyboardUtils (com.xuexiang:xui is not served here): key filtering.
package com.xuexiang.xui.utils;

import android.view.KeyEvent;

/**
 * Key helpers.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Whether the key may be handled: false for the back key, so a screen can ignore it.
     */
    public static boolean onDisableBackKeyDown(int keyCode) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
}
