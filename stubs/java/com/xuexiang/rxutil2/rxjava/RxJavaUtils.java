// Stand-in for RxUtil2's RxJavaUtils (com.xuexiang:rxutil2 is not served here): a delay on RxJava 2.
package com.xuexiang.rxutil2.rxjava;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class RxJavaUtils {

    private RxJavaUtils() {
    }

    /**
     * Calls consumer on the main thread after the given seconds (with the value 0).
     */
    public static Disposable delay(long seconds, Consumer<Long> consumer) {
        return Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
