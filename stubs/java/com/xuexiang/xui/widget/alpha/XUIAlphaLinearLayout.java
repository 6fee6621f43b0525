// Stand-in for XUI's XUIAlphaLinearLayout (com.xuexiang:xui is not served here): a row that dims while pressed.
package com.xuexiang.xui.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Half transparent while pressed.
 */
public class XUIAlphaLinearLayout extends LinearLayout {

    private static final float PRESSED_ALPHA = 0.5f;

    public XUIAlphaLinearLayout(Context context) {
        super(context);
    }

    public XUIAlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}
