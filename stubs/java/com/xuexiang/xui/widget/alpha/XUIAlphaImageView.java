// Stand-in for XUI's XUIAlphaImageView (com.xuexiang:xui is not served here): an image that dims while pressed.
package com.xuexiang.xui.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Half transparent while pressed.
 */
public class XUIAlphaImageView extends AppCompatImageView {

    private static final float PRESSED_ALPHA = 0.5f;

    public XUIAlphaImageView(Context context) {
        super(context);
    }

    public XUIAlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}
