/*
 * Keeps one instance per process, bound to the application context, and creates three notification
 * channels: a low-importance one for the foreground notification and default-importance ones for
 * general and finished-torrent notices. makeNotifyChannels creates them and hasChannel checks for
 * one; before Android 8 both skip the channel calls.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import in.valletor.torrent.R;

/**
 * The app's notification channels; every sender uses these ids.
 */
public class TorrentNotifier {
    public static final String FOREGROUND_NOTIFY_CHAN_ID = "in.valletor.torrent.FOREGROUND_NOTIFY_CHAN";
    public static final String DEFAULT_NOTIFY_CHAN_ID = "in.valletor.torrent.DEFAULT_NOTIFY_CHAN_ID";
    public static final String FINISH_NOTIFY_CHAN_ID = "in.valletor.torrent.FINISH_NOTIFY_CHAN_ID";

    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile TorrentNotifier instance;
    private final Context context;
    private final NotificationManager manager;

    private TorrentNotifier(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static TorrentNotifier getInstance(Context context) {
        if (instance == null) {
            synchronized (TorrentNotifier.class) {
                // Checked again under the lock so two threads that both saw null build only one
                // instance.
                if (instance == null)
                    instance = new TorrentNotifier(context.getApplicationContext());
            }
        }
        return instance;
    }

    /** Before Android 8 there are no channels, so every channel counts as there. */
    public boolean hasChannel(String id) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || manager.getNotificationChannel(id) != null;
    }

    public void makeNotifyChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;
        // Creating a channel whose id already exists does not add a second one, so this can run on
        // each start.
        manager.createNotificationChannel(new NotificationChannel(FOREGROUND_NOTIFY_CHAN_ID,
                context.getString(R.string.notify_chan_foreground), NotificationManager.IMPORTANCE_LOW));
        manager.createNotificationChannel(new NotificationChannel(DEFAULT_NOTIFY_CHAN_ID,
                context.getString(R.string.notify_chan_default), NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(new NotificationChannel(FINISH_NOTIFY_CHAN_ID,
                context.getString(R.string.notify_chan_finish), NotificationManager.IMPORTANCE_DEFAULT));
    }
}
