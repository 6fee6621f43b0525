// Stand-in for XUI's LabelImageView (com.xuexiang:xui is not served here): an ImageView whose corner label the app turns off.
package com.xuexiang.xui.widget.textview.label;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that may show a corner label. The app gives no label text and only turns the label
 * off, so no label is drawn here.
 */
public class LabelImageView extends AppCompatImageView {

    public LabelImageView(Context context) {
        super(context);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows or hides the corner label; with no label drawn there is nothing to change.
     */
    public void setLabelVisual(boolean visual) {
    }
}
