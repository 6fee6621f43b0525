/*
 * Checks playback from outside the activity: `MainActivity` starts `Myserver` when it starts and
 * again when it pauses. The test builds that service from the intent sent on pause, inflates the
 * service's foreground notification, and clicks its buttons. Between clicks it idles the looper,
 * then checks the activity's `MediaPlayer` state. Last it fires the earliest scheduled alarm and
 * looks for the "stop_play_start" broadcast.
 */
package so.dipan.sanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.utils.myserver.Myserver;

/** Background play: Myserver's notification and its sound controls. */
public class PlayServiceTest extends AppTestBase {

    @Test
    public void serviceNotificationButtonsPauseAndResumeTheSound() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        // The first started service is taken here, so the intent read after `pause()` is the one
        // sent on pause.
        assertEquals(Myserver.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        controller.pause();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(Myserver.class.getName(), started.getComponent().getClassName());
        controller.resume();

        // Flags 0 and start id 1 drive `onStartCommand` once; that call posts the foreground
        // notification read next.
        Myserver service = Robolectric.buildService(Myserver.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(R.layout.notification_mobile_play, notification.contentView.getLayoutId());
        // `apply` inflates the notification's remote views into real views, so their click
        // handlers can be triggered like normal buttons.
        View buttons = notification.contentView.apply(app, new FrameLayout(app));

        // The player is read from the private field `mMediaPlayer`, because the test has no other
        // way to reach it.
        MediaPlayer sound = ReflectionHelpers.getField(main, "mMediaPlayer");
        waitUntil("the sound", sound::isPlaying);
        buttons.findViewById(R.id.btn_next).performClick();
        // The button's effect reaches the player through the main looper, so it is idled before
        // the check.
        ShadowLooper.idleMainLooper();
        assertFalse(sound.isPlaying());
        buttons.findViewById(R.id.btn_start).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sound.isPlaying());

        // the alarm that MainActivity sets reaches MyReceiver, which hands it on as "stop_play_start"
        shadowOf(app).clearBroadcastIntents();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // `peekNextScheduledAlarm` gives the earliest alarm without removing it, and `fireAlarm`
        // sends its pending intent.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "stop_play_start".equals(i.getAction())));
    }
}
