/*
 * Drives MainActivity's video feed under Robolectric. Each test launches the activity through a
 * controller, waits until the ViewPager2 gets an adapter, then checks the shown title, the shared
 * GSYVideoManager player and the MediaPlayer that BaseActivity keeps privately, read by
 * reflection. Swipes are fake drags followed by idling the main looper. The controller field links
 * launch to the @After teardown, so a test that launches twice must destroy the first activity
 * itself.
 */
package so.dipan.sanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.core.BaseActivity;
import so.dipan.sanba.holder.RecyclerItemNormalHolder;
import so.dipan.sanba.utils.MMKVUtils;

/** The video feed, and its volume and progress bars. */
public class FeedTest extends AppTestBase {

    /**
     * Holds the most recent launch only; a second launch overwrites it without destroying the
     * earlier activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void closeMain() {
        // Stays null in a test that never calls launch, so teardown has nothing to close.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void launch() {
        // setup() drives the activity through create, start and resume, so its views exist when
        // this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private ViewPager2 pager() {
        return main.findViewById(R.id.view_pager2);
    }

    /** Waits for the feed and lets its first page start. */
    private void waitForFeed() {
        // The adapter is null until the feed data arrives; the failed-request test relies on it
        // staying null.
        waitUntil("the feed", () -> pager().getAdapter() != null);
        // The extra 100 ms runs the posted work that starts the first page's video and sound.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.play_sound_title)).getText().toString();
    }

    private MediaPlayer sound() throws Exception {
        // The field is declared on BaseActivity, so it has to be looked up there rather than on
        // MainActivity; it reads as null when no sound was ever set up.
        java.lang.reflect.Field f = BaseActivity.class.getDeclaredField("mMediaPlayer");
        f.setAccessible(true);
        return (MediaPlayer) f.get(main);
    }

    private void assertSound(String file) throws Exception {
        // The expected source is the server base plus "media/" plus the name, so "sleep.mp3"
        // becomes base + "media/sleep.mp3".
        assertEquals(DataSource.toDataSource(base + "media/" + file), shadowOf(sound()).getDataSource());
        assertTrue(sound().isPlaying());
    }

    private RecyclerItemNormalHolder holder(int position) {
        // ViewPager2's first child is the RecyclerView that holds its pages; the holder is null
        // for a position that is not laid out.
        RecyclerView rv = (RecyclerView) pager().getChildAt(0);
        return (RecyclerItemNormalHolder) rv.findViewHolderForAdapterPosition(position);
    }

    /** Drags the feed up by most of a page, as a finger does, and lets it settle. */
    private void swipeUp() {
        ViewPager2 p = pager();
        // beginFakeDrag returns false if a drag is already under way, so the assert catches a drag
        // left open.
        assertTrue(p.beginFakeDrag());
        // Six steps of a tenth of the height move 60% of a page; with a 1000 px pager that is six
        // moves of -100 px, and the negative sign pulls toward the next page.
        for (int i = 0; i < 6; i++) {
            p.fakeDragBy(-p.getHeight() / 10f);
        }
        p.endFakeDrag();
        // One second lets the settle animation and the page-change callbacks finish before
        // anything is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The showing retry dialog (net_info, yes / no). */
    private androidx.appcompat.app.AlertDialog retryDialog() {
        // Throws ClassCastException if the latest dialog is not an appcompat AlertDialog.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message text is what tells the retry dialog apart from any other dialog.
        assertEquals(main.getString(R.string.net_info),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void feedPlaysFirstPageSwipePlaysNextTapTogglesVideoAndSound() throws Exception {
        launch();
        waitForFeed();
        assertEquals(3, pager().getAdapter().getItemCount());
        assertEquals("雨夜入眠", title());
        assertTrue(GSYVideoManager.instance().isPlaying());
        // Play position 0 means the video on the first page is the one playing.
        assertEquals(0, GSYVideoManager.instance().getPlayPosition());
        assertSound("sleep.mp3");
        View controls = main.findViewById(R.id.play_sound);
        // The controls stay hidden while playing; the taps below show them on pause and hide them
        // again on resume.
        assertEquals(View.GONE, controls.getVisibility());

        swipeUp();
        assertEquals("呼吸冥想", title());
        assertEquals(1, GSYVideoManager.instance().getPlayPosition());
        assertSound("meditate.mp3");

        // A tap on the player pauses both the video and the sound together; the second tap resumes
        // both.
        holder(1).getPlayer().performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(GSYVideoManager.instance().isPlaying());
        assertFalse(sound().isPlaying());
        assertEquals(View.VISIBLE, controls.getVisibility());

        holder(1).getPlayer().performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(GSYVideoManager.instance().isPlaying());
        assertTrue(sound().isPlaying());
        assertEquals(View.GONE, controls.getVisibility());
    }

    @Test
    public void failedRequestShowsRetryDialogWhoseYesReloads() throws Exception {
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so requests to it are refused.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("app.server.host", "http://127.0.0.1:" + closed + "/");
        launch();
        waitUntil("the retry dialog", () -> ShadowDialog.getLatestDialog() != null);
        androidx.appcompat.app.AlertDialog dialog = retryDialog();
        // With the request failed, the feed never got an adapter.
        assertNull(pager().getAdapter());

        // The good host is restored before Yes is tapped, so the reload it starts reaches the
        // working server.
        System.setProperty("app.server.host", base);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForFeed();
        assertFalse(dialog.isShowing());
        assertEquals("雨夜入眠", title());
    }

    @Test
    public void videoThatCannotPlayShowsTheRetryDialog() {
        // ShadowMediaPlayer throws this IOException when that video source is set, so the first
        // page's video cannot start.
        ShadowMediaPlayer.addException(DataSource.toDataSource(base + "media/sleep.mp4"), new IOException("bad"));
        launch();
        waitForFeed();
        retryDialog();
        assertFalse(GSYVideoManager.instance().isPlaying());
    }

    @Test
    public void yingItemIdFeedStartsAtThatItemAndAnUnknownOneGivesAnEmptyFeed() throws Exception {
        // Stored before launch so the feed opens on item m2 instead of the first item.
        MMKVUtils.put("isYingItemId", "m2");
        launch();
        waitForFeed();
        assertEquals(3, pager().getAdapter().getItemCount());
        assertEquals("身体扫描", title());
        // In this mode the cut button shows the touming image.
        assertEquals(R.drawable.touming, shadowOf(((ImageView) main.findViewById(R.id.cut)).getDrawable()).getCreatedFromResId());
        swipeUp();
        // After one swipe the stored id follows the shown item, from m2 to m3.
        assertEquals("m3", MMKVUtils.getString("isYingItemId", ""));
        // Destroyed here because the next launch replaces the controller; teardown then closes
        // only the second activity.
        controller.pause().stop().destroy();

        // an item no list holds: the server answers an empty list, which only logs
        MMKVUtils.put("isYingItemId", "nope");
        launch();
        waitForFeed();
        assertEquals(0, pager().getAdapter().getItemCount());
        // With no item to play, no MediaPlayer was ever created.
        assertNull(sound());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void volumeBarSetsMusicVolumeAndProgressBarFollowsAndSeeksTheSound() throws Exception {
        launch();
        waitForFeed();
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = main.findViewById(R.id.test_seekbar_radius);
        // The bar's range mirrors the music stream's range, and its start value the current
        // volume.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), volume.getProgress());
        // Setting the bar fires its listener, which writes the music stream volume.
        volume.setProgress(2);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        SeekBar progress = main.findViewById(R.id.test_seekbar_radius2);
        assertEquals(60_000, progress.getMax());
        int before = progress.getProgress();
        // Three seconds of idling advance the bar by 3000, so it counts the sound's milliseconds
        // and is moved by looper-posted work.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(before + 3000, progress.getProgress());

        SeekBar.OnSeekBarChangeListener drag = shadowOf(progress).getOnSeekBarChangeListener();
        // While a drag is tracked the bar moves but the sound is not seeked; its position is still
        // beyond 10,000 ms.
        drag.onStartTrackingTouch(progress);
        progress.setProgress(10_000);
        assertTrue(sound().getCurrentPosition() > 10_000);
        drag.onStopTrackingTouch(progress);
        // The seek happens at the end of the drag; idling runs whatever it posted before the
        // position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10_000, sound().getCurrentPosition());
    }
}
