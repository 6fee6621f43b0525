// Stand-in for XUI's BaseSplashActivity (com.xuexiang:xui is not served here): a timed full-screen splash.
package com.xuexiang.xui.widget.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a splash picture for getSplashDurationMillis(), then calls onSplashFinished().
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFinish = this::onSplashFinished;
    private ImageView mSplashView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateActivity();
    }

    /**
     * Sets up the screen; called from onCreate.
     */
    protected abstract void onCreateActivity();

    /**
     * How long the splash stays.
     */
    protected abstract long getSplashDurationMillis();

    /**
     * Called once the splash time is over.
     */
    protected abstract void onSplashFinished();

    /**
     * Shows the drawable over the whole screen.
     */
    protected void initSplashView(@DrawableRes int drawableRes) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mSplashView = new ImageView(this);
        mSplashView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mSplashView.setImageResource(drawableRes);
        setContentView(mSplashView);
    }

    /**
     * Starts the splash time; with animate the picture also fades in over it.
     */
    protected void startSplash(boolean animate) {
        long duration = getSplashDurationMillis();
        if (animate && mSplashView != null) {
            mSplashView.setAlpha(0f);
            mSplashView.animate().alpha(1f).setDuration(duration).start();
        }
        mHandler.postDelayed(mFinish, duration);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mFinish);
        super.onDestroy();
    }
}
