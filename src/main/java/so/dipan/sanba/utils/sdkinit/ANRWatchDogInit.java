/*
 * Starts at most one ANRWatchDog thread per process, which reports main-thread hangs to a logging
 * listener.
 */
package so.dipan.sanba.utils.sdkinit;

import android.util.Log;

import com.github.anrwatchdog.ANRWatchDog;

/**
 * ANR 监测：主线程卡住时只记日志，不让应用崩溃
 */
public final class ANRWatchDogInit {

    private static final String TAG = "ANRWatchDog";

    private static ANRWatchDog sANRWatchDog;

    private ANRWatchDogInit() {
    }

    /**
     * 启动监测线程（每个进程一次）
     */
    public static synchronized void init() {
        // Together with synchronized, this check makes repeat calls do nothing, so the thread is
        // never started twice.
        if (sANRWatchDog != null) {
            return;
        }
        sANRWatchDog = new ANRWatchDog();
        // Setting a listener replaces the library's default behaviour, which throws the error;
        // here it is only logged.
        sANRWatchDog.setANRListener(error -> Log.e(TAG, "ANR detected", error));
        // 守护线程：不拦着进程退出
        sANRWatchDog.setDaemon(true);
        sANRWatchDog.start();
    }
}
