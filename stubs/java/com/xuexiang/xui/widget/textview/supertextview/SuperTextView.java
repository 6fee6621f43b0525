// Stand-in for XUI's SuperTextView (com.xuexiang:xui is not served here): a settings row with a left and a right text.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row: a text on the left, a text on the right, clickable as a whole. In a layout, android:text
 * gives the left text.
 */
public class SuperTextView extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;
    /**
     * The right text exactly as last given (callers compare it by reference).
     */
    private String mRightString;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);

        mLeftView = new TextView(context);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(mLeftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mRightView = new TextView(context);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setGravity(Gravity.END);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence left = a.getText(0);
        a.recycle();
        if (left != null) {
            setLeftString(left.toString());
        }
    }

    /**
     * Sets the left text.
     */
    public SuperTextView setLeftString(String text) {
        mLeftView.setText(text);
        return this;
    }

    /**
     * Sets the right text.
     */
    public SuperTextView setRightString(String text) {
        mRightString = text;
        mRightView.setText(text);
        return this;
    }

    /**
     * The right text: the very String given to {@link #setRightString}.
     */
    public String getRightString() {
        return mRightString;
    }

    /**
     * A tap on the row calls the listener with this row.
     */
    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onClick(this));
        return this;
    }

    /**
     * Hears taps on a row.
     */
    public interface OnSuperTextViewClickListener {
        void onClick(SuperTextView superTextView);
    }
}
