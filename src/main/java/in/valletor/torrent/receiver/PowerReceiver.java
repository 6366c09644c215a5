package in.valletor.torrent.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import engine.TorrentManager;
import in.valletor.torrent.R;
import in.valletor.torrent.implemented.AppUtils;

/**
 * The battery rules of Settings3's battery dialog. The engine registers this receiver while it runs,
 * so each battery or charger change has it reschedule its torrents under them.
 */
public class PowerReceiver extends BroadcastReceiver
{
	// The level below which the battery counts as low; also the dialog's default custom level.
	private static final int LOW_LEVEL = 15;

	public static IntentFilter getFilter()
	{
		return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
	}

	/**
	 * Whether the battery rules let torrents run, by the battery's last (sticky) state: not while the
	 * battery is low, or below the custom level, and not charging, nor at all off the charger with
	 * the charging rule on. The defaults are those the dialog shows.
	 */
	public static boolean canRunTorrents(Context context)
	{
		Intent battery = context.registerReceiver(null, getFilter());
		// Before the system has told the battery's state there is nothing to hold torrents back.
		if (battery == null || battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0)
			return true;

		SharedPreferences pref = AppUtils.getPrefs(context);
		if (pref.getBoolean(context.getString(R.string.pref_key_download_and_upload_only_when_charging), false))
			return false;
		if (!pref.getBoolean(context.getString(R.string.pref_key_battery_control), true))
			return true;

		int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, scale) * 100 / scale;
		int limit = pref.getBoolean(context.getString(R.string.pref_key_custom_battery_control), true)
				? pref.getInt(context.getString(R.string.pref_key_custom_battery_control_value), LOW_LEVEL)
				: LOW_LEVEL;
		return level >= limit;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		TorrentManager.getInstance(context).rescheduleTorrents();
	}
}
