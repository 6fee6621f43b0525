// Stand-in for ProgressLayerView (com.thearyong:plv is not served here): a view filled by its progress.
package com.thearyong.plv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows progress 0..100 as that fraction of the view filled from the side its direction names.
 */
public class ProgressLayerView extends View {

    /** Fill direction: UP fills from the bottom edge upward. */
    public enum DIRECT {
        UP
    }

    private final Paint backPaint = new Paint();
    private final Paint fillPaint = new Paint();
    private DIRECT direct = DIRECT.UP;
    private int progress;

    public ProgressLayerView(Context context) {
        this(context, null);
    }

    public ProgressLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(Color.argb(160, 0, 0, 0));
        fillPaint.setColor(Color.argb(200, 255, 255, 255));
    }

    /** Sets the fill direction and returns this view. */
    public ProgressLayerView setDirect(DIRECT direct) {
        this.direct = direct;
        invalidate();
        return this;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, backPaint);
        if (direct == DIRECT.UP) {
            // The filled part rises from the bottom edge.
            canvas.drawRect(0, h - h * progress / 100f, w, h, fillPaint);
        }
    }
}
