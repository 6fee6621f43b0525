// Stand-in for XUI's TitleBar (com.xuexiang:xui is not served here): a plain title row.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with the back control on the left and the title in the middle.
 */
public class TitleBar extends LinearLayout {

    private static final int HEIGHT_DP = 48;

    private TextView mLeftText;
    private TextView mCenterText;
    private boolean mImmersive;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int height = dp(HEIGHT_DP);
        setMinimumHeight(height);
        TypedValue primary = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true)
                && primary.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && primary.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            setBackgroundColor(primary.data);
        }

        mLeftText = new TextView(context);
        mLeftText.setText("\u2039");
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        mLeftText.setTextColor(Color.WHITE);
        mLeftText.setGravity(Gravity.CENTER);
        mLeftText.setMinWidth(height);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, height));

        mCenterText = new TextView(context);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterText.setTextColor(Color.WHITE);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setSingleLine(true);
        addView(mCenterText, new LayoutParams(0, height, 1f));

        // Right side: as wide as the left control, so the title stays in the middle.
        addView(new View(context), new LayoutParams(height, height));
    }

    /**
     * Sets the title.
     */
    public TitleBar setTitle(CharSequence title) {
        mCenterText.setText(title);
        return this;
    }

    /**
     * Immersive: the bar reaches under the status bar, so its content moves down by the status
     * bar's height.
     */
    public TitleBar setImmersive(boolean immersive) {
        if (mImmersive != immersive) {
            mImmersive = immersive;
            int top = immersive ? statusBarHeight() : 0;
            setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
        }
        return this;
    }

    /**
     * Replaces the back arrow on the left with the drawable.
     */
    public TitleBar setLeftImageDrawable(Drawable drawable) {
        mLeftText.setText(null);
        mLeftText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    /**
     * What a tap on the left (back) control does.
     */
    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }

    /**
     * Colour of the left control's text.
     */
    public TitleBar setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
        return this;
    }

    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
