// Stand-in for XUI's XUIPopup (com.xuexiang:xui is not served here): a bubble of content next to a view.
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup with a white rounded background that shows its content above or below a view and
 * closes on a tap outside.
 */
public class XUIPopup {

    /**
     * Direction value for {@link #setPreferredDirection}: above the anchor; any other value shows it
     * below.
     */
    private static final int DIRECTION_TOP = 0;

    private final PopupWindow mWindow;
    private View mContent;
    private int mDirection = 1;

    public XUIPopup(Context context) {
        mWindow = new PopupWindow(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        mWindow.setBackgroundDrawable(background);
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
    }

    /**
     * Layout params of the given size for the content view.
     */
    public ViewGroup.LayoutParams generateLayoutParam(int width, int height) {
        return new ViewGroup.LayoutParams(width, height);
    }

    /**
     * Sets the content view.
     */
    public void setContentView(View content) {
        mContent = content;
        mWindow.setContentView(content);
    }

    /**
     * Animation kind. Only cosmetic: the popup uses the platform's animation for every kind.
     */
    public void setAnimStyle(int animStyle) {
    }

    /**
     * Preferred side of the anchor: 0 above, otherwise below.
     */
    public void setPreferredDirection(int direction) {
        mDirection = direction;
    }

    /**
     * Shows the content next to the anchor, centred on it.
     */
    public void show(View anchor) {
        ViewGroup.LayoutParams lp = mContent.getLayoutParams();
        int width = lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindow.setWidth(width);
        mWindow.setHeight(height);
        mContent.measure(
                width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int xOff = (anchor.getWidth() - mContent.getMeasuredWidth()) / 2;
        int yOff = mDirection == DIRECTION_TOP
                ? -(anchor.getHeight() + mContent.getMeasuredHeight()) : 0;
        mWindow.showAsDropDown(anchor, xOff, yOff);
    }
}
