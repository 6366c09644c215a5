/*
 * Recomputes, on each connectivity broadcast, a static flag on Supporting that says whether
 * downloads may use the current network. It then asks the torrent manager to reschedule torrents
 * and the torrent service to update its notification.
 */
package in.valletor.torrent.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import in.valletor.torrent.R;
import engine.TorrentManager;
import app.format.AppHelper;
import in.valletor.torrent.implemented.Supporting;
import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.service.TorrentService;

public class ConnectionReceiver extends BroadcastReceiver
{
	public static IntentFilter getFilter()
	{
		return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
	}

	/**
	 * Can also be called directly. The flag ends up false only when the wifi-only preference is
	 * set and the active network is something other than Wi-Fi, such as a mobile connection.
	 */
	public void check(Context context)
	{
		SharedPreferences mPreferences = AppUtils.getPrefs(context);
		String key = context.getResources().getString(R.string.pref_key_wifi_only);
		if(mPreferences.getBoolean(key, false))
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
			if(activeNetwork != null)
			{
				boolean onMobile = activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
				boolean onWifi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
				Supporting.allownetworkdownload = !onMobile && onWifi;
			}
			else
				Supporting.allownetworkdownload =  true;
		}
		else
			Supporting.allownetworkdownload =  true;

		// Runs after every check, whatever value the flag took.
		TorrentManager.getInstance(context).rescheduleTorrents();
		Intent intent = new Intent(context.getApplicationContext(), TorrentService.class);
		intent.setAction("in.valletor.torrent.services.TorrentService.ACTION_NOTIFICATION_UPDATE");
		AppHelper.startService(context, intent);
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		// Ignores null actions and any action other than a connectivity change.
		if(action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION))
		{
			check(context);		
		}
	}
}
