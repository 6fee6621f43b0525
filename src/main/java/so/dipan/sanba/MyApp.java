/*
 * Sets up the process: attachBaseContext installs MultiDex and a global RxJava error handler
 * first, then onCreate installs a shared OkHttp client with 10-second connect and read timeouts
 * and starts the helper libraries. From ten minutes after launch, a timer posts a PlayAdEvent on
 * the default EventBus every ten minutes. getUid reads the user id that the login flow stores
 * under "uid".
 */
package so.dipan.sanba;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import so.dipan.sanba.model.PlayAdEvent;
import so.dipan.sanba.utils.MMKVUtils;
import so.dipan.sanba.utils.sdkinit.ANRWatchDogInit;
import so.dipan.sanba.utils.sdkinit.UMengInit;
import so.dipan.sanba.utils.sdkinit.XBasicLibInit;

public class MyApp extends Application {

    public static boolean isDebug(){
        return false;
    }

    public Object G;

    private void initLibs() {
        XBasicLibInit.init(this);
        UMengInit.init(this);
        ANRWatchDogInit.init();

        //延时 10 分钟后开始定时发送播放广告事件
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                playAdSound();
            }
        }, 1000*60*10);
    }
    void playAdSound(){
        //定义定时器
        Timer timer = new Timer("任务调度器");
        //每 10分钟执行一次
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtils.dTag("111111_","执行调度。。。");
                EventBus.getDefault().post(new PlayAdEvent());
            }
        }, new Date(System.currentTimeMillis()),1000*60*10);
    }
    private void setRxJavaErrorHandler() {
        // With a handler set, RxJava sends errors that no subscriber can receive here instead of
        // to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(e -> {
            e.printStackTrace();
            Log.e("MyApplication", "MyApplication setRxJavaErrorHandler " + e.getMessage());
        });
    }

    public String getUid() {
        // Returns "" when no uid has been stored.
        return  MMKVUtils.getString("uid","");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        setRxJavaErrorHandler();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //httpClient网络请求配置
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
        .build();

        // Installed before initLibs, so every later OkHttpUtils request uses these timeouts.
        OkHttpUtils.initClient(okHttpClient);
        initLibs();
    }
}
