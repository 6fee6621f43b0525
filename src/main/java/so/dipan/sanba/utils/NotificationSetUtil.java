/*
 * Checks whether this app may post notifications. If it may, the caller's next step runs at once;
 * if not, the system notification settings page for this package opens and the next step is not
 * run, even after the user returns.
 */
package so.dipan.sanba.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限：已开启则继续，未开启则打开系统的应用通知设置页
 */
public class NotificationSetUtil {

    public interface OnNextLitener {
        void onNext();
    }

    public static void OpenNotificationSetting(Context context, OnNextLitener mOnNextLitener) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            if (mOnNextLitener != null) {
                mOnNextLitener.onNext();
            }
        } else {
            // 跳转到本应用的通知设置
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            // Required because the context may be the application rather than an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
