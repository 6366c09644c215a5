package in.valletor.torrent.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import engine.TorrentManager;
import in.valletor.torrent.R;
import in.valletor.torrent.implemented.AppUtils;

/**
 * "Start with the device": once the device has started, the engine starts, and with it TorrentService.
 */
public class BootReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
				&& AppUtils.getPrefs(context).getBoolean(context.getString(R.string.pref_key_autostart), false))
			TorrentManager.getInstance(context).start();
	}
}
