// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (GSYVideoPlayer is not served here): a player view on android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Plays its url with a MediaPlayer onto a TextureView placed in {@link #getSurfaceContainer()}.
 * A tap calls onClickBlank; a failing source or a player error calls onPlayError.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable openRunnable = this::open;

    private String mUrl;
    private String mTitle;
    private String mPlayTag = "";
    private int mPlayPosition = -1;
    private boolean mLooping;
    private GSYSampleCallBack mCallBack;

    private TextureView mTextureView;
    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;
    /** Wanted state: true from start/resume until pause, error, end or release. */
    private boolean mPlaying;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onClickBlank(mUrl, mTitle, this);
            }
        });
    }

    /**
     * Where the video picture goes; subclasses with their own layout return its container.
     */
    protected ViewGroup getSurfaceContainer() {
        return this;
    }

    /**
     * Sets the video; a player of another video is released, one of the same video keeps playing.
     */
    public void setUp(String url, String title) {
        if (mUrl != null && !mUrl.equals(url)) {
            release();
        }
        mUrl = url;
        mTitle = title;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mCallBack = callBack;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /**
     * Becomes the manager's current player and opens the url on the main thread's next turn,
     * so a callback set right after this call hears about failures.
     */
    public void startPlayLogic() {
        release();
        addTextureView();
        GSYVideoManager.instance().setCurrent(this);
        mPlaying = true;
        mainHandler.post(openRunnable);
    }

    public void onVideoPause() {
        mPlaying = false;
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void onVideoResume() {
        mPlaying = true;
        if (mMediaPlayer != null) {
            if (mPrepared) {
                mMediaPlayer.start();
            }
        } else if (mUrl != null) {
            // Nothing open (released or failed): open the url again.
            mainHandler.removeCallbacks(openRunnable);
            mainHandler.post(openRunnable);
        }
    }

    /**
     * Stops and frees the MediaPlayer.
     */
    public void release() {
        mainHandler.removeCallbacks(openRunnable);
        mPlaying = false;
        mPrepared = false;
        if (mMediaPlayer != null) {
            MediaPlayer player = mMediaPlayer;
            mMediaPlayer = null;
            player.release();
        }
    }

    private void addTextureView() {
        if (mTextureView != null) {
            return;
        }
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                mSurface = new Surface(surfaceTexture);
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        getSurfaceContainer().addView(mTextureView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void open() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mPrepared = false;
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mPlaying) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> mPlaying = false);
        player.setOnErrorListener((mp, what, extra) -> {
            fail();
            return true;
        });
        try {
            player.setLooping(mLooping);
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.setDataSource(mUrl);
            player.prepareAsync();
        } catch (Exception e) {
            fail();
        }
    }

    private void fail() {
        release();
        if (mCallBack != null) {
            mCallBack.onPlayError(mUrl, mTitle, this);
        }
    }
}
