/*
 * Broadcast receiver that relaunches MainActivity to apply the automatic day/night theme on each
 * broadcast. It does so only when the process is in the foreground, MainActivity.isVisible is true
 * and the day_night_mode preference is auto_time, which is also its default. The incoming DayNight
 * extra, if present, is copied to the new intent alongside ThemeChange set to "True".
 */
package in.valletor.torrent.implemented;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.valletor.torrent.ui.main.MainActivity;

public class ThemeTimer extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intentd) {
        AppUtils.logDebug("DayNight Mode", "ThemeTimer Onreceive", "d");
        // Check whether the app is in the foreground
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills in this process's importance, which decides whether a relaunch is
        // attempted.
        ActivityManager.getMyMemoryState(myProcess);

        try {
            if (myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                //For recreating the activity
                if (MainActivity.isVisible) {
                    if (AppUtils.getPrefs(context).getString("day_night_mode", "auto_time").equals("auto_time")) {
                        AppUtils.logDebug("DayNight Mode", "1Day Mode Applied", "d");
                        Intent i = new Intent(context, MainActivity.class);
                        i.putExtra("ThemeChange", "True");
                        String type = intentd.getStringExtra("DayNight");
                        if (type != null) {
                            i.putExtra("DayNight", type);
                        }
                        // NEW_TASK is required because a receiver's Context is not an Activity;
                        // SINGLE_TOP delivers the intent to a MainActivity already on top instead
                        // of stacking a new one.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(i);
                    }

                } else {
                    AppUtils.logDebug("DayNight Mode", "MainActivity Not Running", "d");
                }
            } else {
                AppUtils.logDebug("DayNight Mode", "MainActivity Not Foreground", "d");
            }
        } catch (Exception e) {
            AppUtils.logDebug("DayNight Mode", "Exception: " + e.getMessage(), "e");
        }

    }
}
