package in.valletor.torrent.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Receives the foreground notification's buttons and hands each action on to TorrentService; on
 * shutdown it also tells MainActivity, which then closes.
 */
public class NotificationReceiver extends BroadcastReceiver
{
	public static final String NOTIFY_ACTION_PAUSE_ALL = "in.valletor.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL";
	public static final String NOTIFY_ACTION_RESUME_ALL = "in.valletor.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_RESUME_ALL";
	public static final String NOTIFY_ACTION_SHUTDOWN_APP = "in.valletor.torrent.receivers.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (action == null)
			return;
		switch (action)
		{
			case NOTIFY_ACTION_SHUTDOWN_APP:
				Intent main = new Intent(action).setClassName(context, "in.valletor.torrent.ui.main.MainActivity");
				main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(main);
				// falls through: the service shuts down too
			case NOTIFY_ACTION_PAUSE_ALL:
			case NOTIFY_ACTION_RESUME_ALL:
				Intent service = new Intent(action).setClassName(context, "in.valletor.torrent.service.TorrentService");
				ContextCompat.startForegroundService(context, service);
				break;
		}
	}
}
