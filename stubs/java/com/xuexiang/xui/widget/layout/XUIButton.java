// Stand-in for XUI's XUIButton (com.xuexiang:xui is not served here): a button (no rounded-corner drawing).
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A plain button.
 */
public class XUIButton extends AppCompatButton {

    public XUIButton(Context context) {
        super(context);
    }

    public XUIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
