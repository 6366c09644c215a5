/*
 * IntentService that works out the delay until the next automatic theme switch and starts a
 * ThemeTimerTask thread with that delay. The two boundary hours are AppStartHelper's
 * secondaryCount and primaryCount, and the target is whichever boundary comes next.
 * restartAppIfForeground relaunches MainActivity under the same foreground, visibility and
 * auto_time checks as ThemeTimer.
 */
package in.valletor.torrent.implemented;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import in.valletor.torrent.MainApplication;
import in.valletor.torrent.ui.main.MainActivity;

import java.util.Calendar;

public class ThemeTimerService extends IntentService {

    /**
     * Holds the most recently started timer thread; each call to scheduleNextThemeChange replaces
     * it.
     */
    Thread timerThread;
    public boolean running = false;
    public Handler handler;

    public ThemeTimerService() {
        super("ThemeTimerService_Intent_Service");
    }

    public static void scheduleAfter(ThemeTimerService service, long millis) {
        service.postDelayedRestart(millis);
    }

    private void postDelayedRestart(long ms) {
        // A new main-looper Handler is created on every call, so the field refers only to the
        // latest one.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ThemeTimerCleanupRunner(), ms);
    }

    public static void restartAppIfForeground() {
        // Check whether the app is in the foreground
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);

        try {
            if (myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // For recreating the activity
                if (MainActivity.isVisible) {
                    if (AppUtils.getPrefs(MainApplication.getAppContext()).getString("day_night_mode", "auto_time").equals("auto_time")) {
                        Intent i = new Intent(MainApplication.getAppContext(), MainActivity.class);
                        i.putExtra("ThemeChange", "True");
                        // CLEAR_TOP, unlike ThemeTimer's SINGLE_TOP, also clears activities above
                        // an existing MainActivity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MainApplication.getAppContext().startActivity(i);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void scheduleNextThemeChange() {
        AppStartHelper adPreferences = new AppStartHelper();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // Outside auto_time the calendar stays at the current time, so the check below moves it
        // one day ahead and the delay comes out at about 24 hours.
        if (AppUtils.getPrefs(MainApplication.getAppContext()).getString("day_night_mode", "auto_time").equals("auto_time")) {
            // Example with secondaryCount 7 and primaryCount 19: at hour 14 the target is 19:00
            // today, and at hour 21 or 3 the target is 7:00.
            if (hour >= adPreferences.secondaryCount && hour < adPreferences.primaryCount) {
                calendar.set(Calendar.HOUR_OF_DAY, adPreferences.primaryCount);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
            } else if (hour >= adPreferences.primaryCount || hour < adPreferences.secondaryCount) {
                calendar.set(Calendar.HOUR_OF_DAY, adPreferences.secondaryCount);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
            }
        }

        // A target at or before now, such as 7:00 when it is already 21:00, moves to the same time
        // tomorrow.
        if (calendar.compareTo(Calendar.getInstance()) <= 0) {
            //Today Set time passed, count to tomorrow
            calendar.add(Calendar.DATE, 1);
        }

        long inMilliseconds = calendar.getTimeInMillis() - System.currentTimeMillis();
        Log.e("Themetimer_next", "in_milli: " + inMilliseconds);

        timerThread = new Thread(new ThemeTimerTask(ThemeTimerService.this, inMilliseconds));
        timerThread.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        scheduleNextThemeChange();
    }
}
