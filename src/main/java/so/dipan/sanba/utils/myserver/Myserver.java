/*
 * Foreground service that keeps an ongoing, low-priority notification with a custom layout while
 * sound plays in the background. Each start command builds the notification again and calls
 * startForeground. The two buttons send broadcasts to MyReceiver that differ only in their what
 * value. Tapping the layout root or the notification opens MainActivity.
 */
package so.dipan.sanba.utils.myserver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import so.dipan.sanba.R;
import so.dipan.sanba.activity.MainActivity;
import so.dipan.sanba.activity.MyReceiver;

/**
 * 后台播放的前台服务：常驻通知栏（notification_mobile_play），
 * 按钮经 MyReceiver 控制声音的播放（what=2）与暂停（what=1）
 */
public class Myserver extends Service {

    private static final String CHANNEL_ID = "play_control";
    /**
     * A fixed id, so each startForeground call replaces the one notification instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, buildNotification());
        // If the system kills the service, it is not recreated; only a new explicit start brings
        // the notification back.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: it returns no binder, so binding gives nothing to talk to.
        return null;
    }

    private Notification buildNotification() {
        // Channels exist only from Android O on. Creating a channel that already exists changes
        // nothing, so this can run on every build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "播放控制",
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_mobile_play);
        remoteViews.setOnClickPendingIntent(R.id.btn_start, soundIntent(2));
        remoteViews.setOnClickPendingIntent(R.id.btn_next, soundIntent(1));

        // 点击通知栏回到首页
        Intent open = new Intent(this, MainActivity.class);
        // NEW_TASK is needed to start an activity from a service context. SINGLE_TOP reuses a
        // MainActivity already on top instead of stacking another one.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Android 12 and later require a mutability flag. UPDATE_CURRENT refreshes the extras of a
        // matching existing PendingIntent.
        PendingIntent openIntent = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The ll_root view and the notification itself share this one PendingIntent.
        remoteViews.setOnClickPendingIntent(R.id.ll_root, openIntent);

        // Ongoing, so the user cannot swipe it away while the service is in the foreground.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setCustomContentView(remoteViews)
                .setContentIntent(openIntent)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    /**
     * The broadcast MyReceiver hands on as "stop_play_start"; "what" is also the request code,
     * so the two buttons keep their own PendingIntent.
     */
    private PendingIntent soundIntent(int what) {
        // Explicit target, so only MyReceiver gets the broadcast.
        Intent intent = new Intent(this, MyReceiver.class);
        intent.putExtra("what", what);
        return PendingIntent.getBroadcast(this, what, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
