// Stand-in for XUI's XUILinearLayout (com.xuexiang:xui is not served here): a LinearLayout with round corners, shadow and border.
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * LinearLayout whose corners can be rounded, whose shadow can be lightened and which can draw a
 * border inside its edge.
 */
public class XUILinearLayout extends LinearLayout {

    private static final int BORDER_COLOR = 0xFFDDDDDD;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRadius;
    private int mBorderWidth;

    public XUILinearLayout(Context context) {
        this(context, null);
    }

    public XUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(BORDER_COLOR);
    }

    /**
     * Corner radius in px; children are clipped to it.
     */
    public void setRadius(int radius) {
        mRadius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
            }
        });
        setClipToOutline(radius > 0);
        invalidate();
    }

    /**
     * Opacity of the shadow the view casts (0..1).
     */
    public void setShadowAlpha(float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineAmbientShadowColor(Color.argb(Math.round(alpha * 255), 0, 0, 0));
            setOutlineSpotShadowColor(Color.argb(Math.round(alpha * 255), 0, 0, 0));
        }
    }

    /**
     * Width in px of the border drawn inside the edge; 0 for none.
     */
    public void setBorderWidth(int width) {
        mBorderWidth = width;
        mBorderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mBorderWidth > 0) {
            float half = mBorderWidth / 2f;
            canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half,
                    mRadius, mRadius, mBorderPaint);
        }
    }
}
