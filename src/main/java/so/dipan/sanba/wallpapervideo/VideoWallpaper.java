/*
 * Live wallpaper that loops a video on the wallpaper surface and plays a separate sound file
 * alongside it. setToWallPaper stores both paths in private preferences and opens the system
 * chooser. Each engine reads the paths when its surface is created, so they must be saved before
 * the wallpaper is applied. Both players follow visibility, pausing while the wallpaper is hidden.
 * They are released when the surface or the engine goes away.
 */
package so.dipan.sanba.wallpapervideo;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 动态壁纸：循环播放下载好的视频，同时循环播放它的声音文件
 */
public class VideoWallpaper extends WallpaperService {

    private static final String PREFS = "video_wallpaper";
    private static final String KEY_VIDEO = "videoPath";
    private static final String KEY_SOUND = "soundPath";

    /**
     * Keeps both paths for the engine and opens the system live-wallpaper chooser on this service.
     */
    public void setToWallPaper(Activity activity, Context context, String videoPath, String soundPath) {
        // commit rather than apply: the write has finished before the chooser is opened.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_VIDEO, videoPath)
                .putString(KEY_SOUND, soundPath)
                .commit();

        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(context, VideoWallpaper.class));
        // An Activity starts the chooser in its own task; any other context needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Each engine the system asks for, such as a preview and the applied wallpaper, gets its own
     * pair of players.
     */
    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {

        private LoopPlayer videoPlayer;
        private LoopPlayer soundPlayer;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // Read at surface creation, so new paths take effect the next time a surface is made.
            SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            videoPlayer = open(prefs.getString(KEY_VIDEO, null), holder.getSurface());
            // No surface is given, so this player produces sound only.
            soundPlayer = open(prefs.getString(KEY_SOUND, null), null);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // A player with no path or a failed open is null and skipped.
            for (LoopPlayer player : new LoopPlayer[]{videoPlayer, soundPlayer}) {
                if (player != null) {
                    player.setPlaying(visible);
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Released before super, so the MediaPlayer lets go of the surface before it is torn
            // down.
            releasePlayers();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            // Also done here in case the engine ends without the surface callback; releasePlayers
            // nulls the fields, so a second call does nothing.
            releasePlayers();
            super.onDestroy();
        }

        /**
         * Null when there is no path or it can't be opened.
         */
        private LoopPlayer open(String path, Surface surface) {
            // No saved path, for example when the chooser was opened without setToWallPaper, means
            // no player.
            if (path == null) {
                return null;
            }
            LoopPlayer player = new LoopPlayer();
            try {
                player.open(path, surface);
                return player;
            } catch (Exception e) {
                player.release();
                return null;
            }
        }

        private void releasePlayers() {
            if (videoPlayer != null) {
                videoPlayer.release();
                videoPlayer = null;
            }
            if (soundPlayer != null) {
                soundPlayer.release();
                soundPlayer = null;
            }
        }

        /**
         * 循环播放一个文件，准备好后在壁纸可见时开始
         */
        private class LoopPlayer {
            /**
             * One MediaPlayer per LoopPlayer; it is not reused after release.
             */
            private final MediaPlayer mediaPlayer = new MediaPlayer();
            /**
             * Guards start and pause, which MediaPlayer rejects before preparation finishes.
             */
            private boolean prepared;

            void open(String path, Surface surface) throws IOException {
                // Only the video player gets a surface, and only it is muted.
                if (surface != null) {
                    mediaPlayer.setSurface(surface);
                    // 声音来自单独的声音文件
                    mediaPlayer.setVolume(0f, 0f);
                }
                mediaPlayer.setLooping(true);
                mediaPlayer.setDataSource(path);
                // Preparation is asynchronous. If the wallpaper is visible when it ends, playback
                // starts here; otherwise the next onVisibilityChanged(true) starts it through
                // setPlaying.
                mediaPlayer.setOnPreparedListener(mp -> {
                    prepared = true;
                    if (isVisible()) {
                        mp.start();
                    }
                });
                // Returns at once, so onSurfaceCreated does not wait for the file to be decoded.
                mediaPlayer.prepareAsync();
            }

            void setPlaying(boolean playing) {
                if (!prepared) {
                    return;
                }
                // The isPlaying checks make repeated visibility events harmless.
                if (playing && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                } else if (!playing && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }

            void release() {
                // Cleared first, so setPlaying ignores this player once it is released.
                prepared = false;
                mediaPlayer.release();
            }
        }
    }
}
