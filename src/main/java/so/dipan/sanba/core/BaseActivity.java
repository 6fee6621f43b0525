/*
 * Each subclass activity gets a ViewBinding root, an EventBus registration and a stop_play_start
 * receiver, all set up in onCreate and torn down in onDestroy. Sound goes through one lazily
 * created MediaPlayer. onClickResumeM resets it and prepares asynchronously. onSoundPrepared posts
 * an AllTime with the duration and starts playback if it is still wanted. mProgressTask then posts
 * ThisTime positions while the sound plays. Pause and resume calls made during preparation only
 * decide, through mPlayWhenReady, whether onSoundPrepared starts playback.
 */
package so.dipan.sanba.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xpage.base.XPageActivity;

import org.greenrobot.eventbus.EventBus;

import so.dipan.sanba.R;
import so.dipan.sanba.model.AllTime;
import so.dipan.sanba.model.ThisTime;

/**
 * 基础Activity：ViewBinding 布局、页面切换、EventBus 订阅，以及视频之外单独播放的声音。
 */
public abstract class BaseActivity<VB extends ViewBinding> extends XPageActivity {

    private static final String TAG = "BaseActivity";
    /**
     * 通知栏播放控制（MyReceiver 转发）
     */
    private static final String ACTION_STOP_PLAY_START = "stop_play_start";
    /**
     * 播放中每隔多久发一次 ThisTime
     */
    private static final long PROGRESS_INTERVAL_MS = 1000;

    protected VB binding;

    /**
     * 声音播放器，第一次播放时创建
     */
    protected MediaPlayer mMediaPlayer;
    /**
     * 当前声音已准备好，可以 start/pause/seekTo
     */
    private boolean mPrepared;
    /**
     * 准备好后是否开始播放（准备中被暂停则为 false）
     */
    private boolean mPlayWhenReady;

    /**
     * Bound to the main looper, so mProgressTask runs on the UI thread, the same thread that
     * drives the player controls.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts the play position while the sound plays, about once a second.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            // The task stops rescheduling itself once the sound is paused, has failed or is
            // released. Every start path removes the task before posting it, so at most one copy
            // is queued.
            if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
                ThisTime thisTime = new ThisTime();
                thisTime.setThisTime(mMediaPlayer.getCurrentPosition());
                EventBus.getDefault().post(thisTime);
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    /**
     * "what" 1 pauses the sound, 2 resumes it.
     */
    private final BroadcastReceiver mPlayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 0, which matches neither branch and is ignored.
            int what = intent.getIntExtra("what", 0);
            if (what == 1) {
                onClickPause();
            } else if (what == 2) {
                onClickResumeN();
            }
        }
    };

    /**
     * 创建本页的 ViewBinding
     */
    protected abstract VB viewBindingInflate(LayoutInflater inflater);

    /**
     * 是否支持侧滑返回；这里没有侧滑手势，子类只用它声明意图
     */
    protected boolean isSupportSlideBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = viewBindingInflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // EventBus throws at register if this activity's class and its superclasses declare no
        // @Subscribe method.
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter(ACTION_STOP_PLAY_START);
        // The flag argument exists from Android 13 on. RECEIVER_NOT_EXPORTED accepts only
        // broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mPlayReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mPlayReceiver, filter);
        }
    }

    /**
     * 切换页面：用该类的新实例替换 fragment_container 中的页面（不入回退栈）
     */
    protected void changePage(Class<? extends Fragment> clazz) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), clazz.getName());
        // commitAllowingStateLoss lets the swap happen even after state was saved, but the change
        // is lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * 从头播放该地址的声音（循环），准备好后开始并发出 AllTime
     */
    public void onClickResumeM(String url) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(this::onSoundPrepared);
            mMediaPlayer.setOnErrorListener(this::onSoundError);
        }
        // Stale progress posts are stopped and mPrepared is cleared before reset, so no control
        // touches the player while it is idle or preparing.
        mHandler.removeCallbacks(mProgressTask);
        mPrepared = false;
        mPlayWhenReady = true;
        // reset returns the reused player to the Idle state, the only state in which setDataSource
        // is allowed.
        mMediaPlayer.reset();
        try {
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // IOException, IllegalArgumentException, IllegalStateException or SecurityException
            Log.w(TAG, "can't play " + url, e);
            // Back to Idle so the next onClickResumeM can set a new source. mPrepared stays false,
            // so every control does nothing until then.
            mMediaPlayer.reset();
        }
    }

    private void onSoundPrepared(MediaPlayer mp) {
        mPrepared = true;
        AllTime allTime = new AllTime();
        allTime.setAllTime(mp.getDuration());
        EventBus.getDefault().post(allTime);
        // If the sound was paused during preparation, the duration is still posted but playback
        // waits for onClickResumeN.
        if (mPlayWhenReady) {
            mp.start();
            mHandler.removeCallbacks(mProgressTask);
            mHandler.post(mProgressTask);
        }
    }

    private boolean onSoundError(MediaPlayer mp, int what, int extra) {
        Log.w(TAG, "sound error " + what + "/" + extra);
        mPrepared = false;
        mHandler.removeCallbacks(mProgressTask);
        // back to Idle so isPlaying() stays valid; handled, so no completion callback follows
        mp.reset();
        return true;
    }

    /**
     * 继续播放暂停的声音
     */
    public void onClickResumeN() {
        mPlayWhenReady = true;
        // Before preparation finishes, this only sets mPlayWhenReady, which lets onSoundPrepared
        // start playback.
        if (mMediaPlayer != null && mPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            mHandler.removeCallbacks(mProgressTask);
            mHandler.post(mProgressTask);
        }
    }

    /**
     * 暂停声音
     */
    public void onClickPause() {
        mPlayWhenReady = false;
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        mHandler.removeCallbacks(mProgressTask);
    }

    /**
     * 跳到声音的该位置（毫秒）
     */
    public void seekTo(int ms) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo(ms);
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mProgressTask);
        unregisterReceiver(mPlayReceiver);
        EventBus.getDefault().unregister(this);
        if (mMediaPlayer != null) {
            // Nulling the field after release makes the null guards in every control method turn
            // later calls into no-ops.
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPrepared = false;
        }
        super.onDestroy();
    }
}
