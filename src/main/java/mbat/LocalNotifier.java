/*
 * Posts the app's single status notification; tapping it opens MainActivity in a new task with the
 * persistPush source extra. show creates the channel on API 26 and above, builds the pending
 * intent and the notification, and posts it under a fixed id, so each call replaces the earlier
 * one. onMainExit reposts it without an alert.
 */
package mbat;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.anti.security.constant.Constant;
import com.mu.mobile.antivirus.R;
import com.mu.mobile.antivirus.at.act.MainActivity;

/**
 * The app's notification: tapping it opens the home screen with the persistPush source.
 */
public class LocalNotifier {
    static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "app_status";

    /**
     * Posts (or updates) the notification; alert makes it sound, otherwise it comes quietly.
     */
    public static void show(Activity activity, boolean alert) {
        Context context = activity.getApplicationContext();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        // Channels are required from API 26; creating a channel that already exists does not add a
        // second one, so repeating this on every show is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notify_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra(Constant.ProcessKey.ProcessTypeSource, Constant.ProcessKey.ProcessTypeFromSource.persistPush)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras; FLAG_IMMUTABLE is added only from API 23, where it exists.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        // When alert is false, setOnlyAlertOnce keeps an update of an already shown notification
        // silent; when true, DEFAULT_ALL below adds sound, vibration and lights.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(context.getString(R.string.notify_title))
                .setContentText(context.getString(R.string.notify_text))
                .setContentIntent(pending)
                .setOnlyAlertOnce(!alert);
        if (alert) {
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        }
        nm.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * The home screen is closing: the notification stays as the way back into the app.
     */
    public static void onMainExit(Activity activity) {
        show(activity, false);
    }
}
