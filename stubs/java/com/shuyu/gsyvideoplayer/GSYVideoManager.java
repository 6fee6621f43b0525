// Stand-in for GSYVideoPlayer's GSYVideoManager (GSYVideoPlayer is not served here): tracks the one playing player view.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * One player view plays at a time; the manager keeps it with its play tag and play position.
 */
public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer current;
    private String playTag = "";
    private int playPosition = -1;

    private GSYVideoManager() {
    }

    /** The manager instance. */
    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Pauses the current video. */
    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    /** Resumes the current video. */
    public static void onResume() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoResume();
        }
    }

    /** Releases the current video and forgets its tag and position. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.current;
        INSTANCE.current = null;
        INSTANCE.playTag = "";
        INSTANCE.playPosition = -1;
        if (player != null) {
            player.release();
        }
    }

    /**
     * Back press: true when a full-screen player was closed. The stand-in has no full screen.
     */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    /**
     * Called by a player view that starts: the previous one is released.
     */
    public void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
        playTag = player.getPlayTag();
        playPosition = player.getPlayPosition();
    }

    public boolean isPlaying() {
        return current != null && current.isPlaying();
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }
}
