// Stand-in for XUI's LabelImageView (com.xuexiang:xui is not served here): an ImageView with a switchable corner label.
package com.xuexiang.xui.widget.textview.label;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that may show a corner label. The app gives no label text and only turns the label
 * off, so nothing is drawn over the image.
 */
public class LabelImageView extends AppCompatImageView {

    private boolean mLabelVisual = true;

    public LabelImageView(Context context) {
        super(context);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows or hides the corner label.
     */
    public void setLabelVisual(boolean visual) {
        if (mLabelVisual != visual) {
            mLabelVisual = visual;
            invalidate();
        }
    }
}
