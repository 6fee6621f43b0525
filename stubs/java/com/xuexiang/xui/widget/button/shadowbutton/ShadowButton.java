// Stand-in for XUI's ShadowButton (com.xuexiang:xui is not served here): a button (no shadow drawing).
package com.xuexiang.xui.widget.button.shadowbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A plain button.
 */
public class ShadowButton extends AppCompatButton {

    public ShadowButton(Context context) {
        super(context);
    }

    public ShadowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
