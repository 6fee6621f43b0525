// Stand-in for XAOP's SingleClickAspectJ (com.xuexiang:xaop is not served here): the around advice of @SingleClick.
package com.xuexiang.xaop.aspectj;

import android.os.SystemClock;
import android.view.View;

import com.xuexiang.xaop.annotation.SingleClick;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Lets a click through only when the same view was not clicked within the annotation's interval.
 */
public class SingleClickAspectJ {

    private static final SingleClickAspectJ INSTANCE = new SingleClickAspectJ();

    private int mLastViewKey;
    private long mLastClickTime;
    private boolean mClicked;

    public static SingleClickAspectJ aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (view != null) {
            int key = view.getId() != View.NO_ID ? view.getId() : System.identityHashCode(view);
            long now = SystemClock.elapsedRealtime();
            synchronized (this) {
                if (mClicked && key == mLastViewKey && now - mLastClickTime < singleClick.value()) {
                    // 重复点击，丢弃
                    return null;
                }
                mClicked = true;
                mLastViewKey = key;
                mLastClickTime = now;
            }
        }
        return joinPoint.proceed();
    }
}
