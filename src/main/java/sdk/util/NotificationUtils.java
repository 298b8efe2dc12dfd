/*
 * Reports whether the user allows this app to post notifications, through
 * NotificationManagerCompat.
 */
package sdk.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public abstract class NotificationUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
