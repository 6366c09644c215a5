/*
 * Static wrapper that registers a list of notification channels with the given NotificationManager
 * in one call.
 */
package app.permissions;

import android.app.NotificationManager;

import java.util.List;

public abstract class NotificationChannelCreator {
    public static void createChannels(NotificationManager notificationManager, List list) {
        notificationManager.createNotificationChannels(list);
    }
}
