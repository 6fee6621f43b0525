// Stand-in for XUI's ViewUtils (com.xuexiang:xui is not served here): fade a view in or out.
package com.xuexiang.xui.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Show / hide helpers for views.
 */
public final class ViewUtils {

    /**
     * The fade running on each view (main thread only).
     */
    private static final Map<View, Animator> sFades = new WeakHashMap<>();

    private ViewUtils() {
    }

    /**
     * Fades the view out and leaves it GONE. With animate true the alpha goes to 0 over duration ms
     * (the app's slow fades: title and volume bar); with false (the routine show/hide of the
     * controls) or a duration of 0 the view is hidden at once.
     */
    public static void fadeOut(View view, int duration, Animator.AnimatorListener listener, boolean animate) {
        if (view == null) {
            return;
        }
        // A newer call wins over a fade still running on the view.
        cancelFade(view);
        if (!animate || duration <= 0) {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
            return;
        }
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f);
        fade.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled) {
                    view.setVisibility(View.GONE);
                    view.setAlpha(1f);
                }
            }
        });
        startFade(view, fade, duration, listener);
    }

    /**
     * Fades the view in and leaves it VISIBLE; animate as in {@link #fadeOut}.
     */
    public static void fadeIn(View view, int duration, Animator.AnimatorListener listener, boolean animate) {
        if (view == null) {
            return;
        }
        cancelFade(view);
        boolean wasShown = view.getVisibility() == View.VISIBLE;
        view.setVisibility(View.VISIBLE);
        if (!animate || duration <= 0) {
            view.setAlpha(1f);
            return;
        }
        // A hidden view starts from transparent; a half-faded one goes on from where it is.
        float from = wasShown ? view.getAlpha() : 0f;
        startFade(view, ObjectAnimator.ofFloat(view, View.ALPHA, from, 1f), duration, listener);
    }

    /**
     * Shows the view when visible is true, hides it (GONE) otherwise.
     */
    public static void setVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private static void startFade(View view, Animator fade, int duration, Animator.AnimatorListener listener) {
        fade.setDuration(duration);
        if (listener != null) {
            fade.addListener(listener);
        }
        sFades.put(view, fade);
        fade.start();
    }

    private static void cancelFade(View view) {
        Animator running = sFades.remove(view);
        if (running != null) {
            running.cancel();
        }
    }
}
