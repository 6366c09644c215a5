/*
 * Static wrapper that sets the description text on a NotificationChannel.
 */
package app.permissions;

import android.app.NotificationChannel;

public abstract class NotificationChannelHelper {
    public static void setDescription(NotificationChannel notificationChannel, String str) {
        notificationChannel.setDescription(str);
    }
}
