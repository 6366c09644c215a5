/*
 * Groups static start-up and status helpers that read and write the preferences from
 * AppUtils.getPrefs. runStartupTasks works on a new thread after a three-second pause: it stamps
 * the interstitial time, counts app opens, schedules the day/night timer, checks trackers and
 * enqueues a background module download. cancelThemeTimer asks isAlarmScheduled whether the
 * ThemeTimer alarm exists before cancelling it. Several feature checks return fixed values, and
 * isNetworkAvailable reports connectivity from cached capabilities or, failing that, from the
 * legacy network info.
 */
package in.valletor.torrent.implemented;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import in.valletor.torrent.implemented.dynamic_moudle.DynamicModuleBackgroundDownload;
import in.valletor.torrent.implemented.trackers.Update_Trackers;

import network.NetworkCapsProvider;
import core.PortManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AppStartHelper {
    /**
     * Returns true only when a broadcast PendingIntent for alarmClass with this request code
     * already exists; FLAG_NO_CREATE makes getBroadcast return null instead of creating one, so
     * the check creates nothing. A null AlarmManager also yields false.
     */
    public static boolean isAlarmScheduled(Context context, int requestCode, Class alarmClass) {
        Intent alarmIntent = new Intent(context, alarmClass);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        boolean isAlarmSet = PendingIntent.getBroadcast(context, requestCode, alarmIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null;

        return isAlarmSet && alarmManager != null;
    }

    /**
     * Sets check_or_show_update to true, then cancels the ThemeTimer alarm when isAlarmScheduled
     * finds its PendingIntent; the logDebug calls only trace progress.
     */
    public static void cancelThemeTimer(Context context) {
        AppUtils.logDebug("finalStopServices", "finalStopServices onceChange", "d");

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        SharedPreferences prefs = AppUtils.getPrefs(context);
        prefs.edit().putBoolean("check_or_show_update", true).apply();
        AppUtils.logDebug("finalStopServices", "finalStopServices onceChange completed2", "d");
        // Request code 6042024 and the ThemeTimer intent match the ones Supporting.scheduleDayNightTimer
        // schedules with, or cancel has no effect.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 6042024, new Intent(context, ThemeTimer.class),PendingIntent.FLAG_IMMUTABLE);
        AppUtils.logDebug("finalStopServices", "finalStopServices onceChange completed3", "d");

        // Cancel the alarm if it is scheduled
        if (isAlarmScheduled(context, 6042024, ThemeTimer.class)) {
            alarmManager.cancel(pendingIntent);
            AppUtils.logDebug("finalStopServices", "finalStopServices onceChange completed5", "d");
        } else {
            AppUtils.logDebug("finalStopServices", "finalStopServices onceChange completed4", "d");
        }
        AppUtils.logDebug("finalStopServices", "finalStopServices onceChange completed", "d");
    }

    /**
     * Defaults to true when show_quotes was never written; a null context gives false without
     * touching preferences.
     */
    public static boolean shouldShowQuotes(Context context) {
        return context != null ? (AppUtils.getPrefs(context).getBoolean("show_quotes", true)) : false;
    }

    /**
     * Always returns false whatever the context, as do isTestDevice and shouldShowRateDialog
     * below.
     */
    public static boolean isProVersion(Context context) {
        return false;
    }

    public static boolean isTestDevice() {
        return false;
    }

    public static boolean shouldShowRateDialog(Activity activity) {
        return false;
    }

    public int primaryCount = 18;
    public int secondaryCount = 7;

    public static void runStartupTasks(final Context context) {

        // Runs on a plain new thread, so the preference writes, scheduling and WorkManager enqueue
        // stay off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits three seconds before doing anything; an interrupt is swallowed and
                    // only ends the wait early.
                    Thread.sleep(3000);
                } catch (InterruptedException ignored) {
                }

                SharedPreferences prefs = AppUtils.getPrefs(context);

                // Stamps last_interstitialAd_time with the current time; passing false leaves
                // AppUtils.retryCount unchanged.
                recordInterstitialShown(context, false);
                // Puts a comma after the date, unlike the pattern in recordInterstitialShown, so
                // the two kinds of stored timestamp differ in layout.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss");
                String formattedTime = dateFormat.format(new Date());
                SharedPreferences.Editor et = prefs.edit();
                // Opened_count is 0 only before the first recorded open, so first_app_open_date is
                // written once: on a first launch the stored 0 leads to the date being saved and 1
                // being stored; on the next launch 1 becomes 2 and the date is left alone.
                long value = prefs.getLong("Opened_count", 0L);
                if (value == 0)
                    et.putString("first_app_open_date", formattedTime);
                value++;
                long updatedValue = value;
                et.putString("ad_pre_post_type", "pre");
                et.putString("last app opened time", formattedTime);
                et.putBoolean("startup_update_notifications_checkup", true);
                et.putLong("Opened_count", updatedValue);
                // All five keys go out in one apply, so they are committed together and
                // asynchronously.
                et.apply();

                Supporting.scheduleDayNightTimer(context);
                Update_Trackers.checkAndUpdateTrackers(context, false);

                // Starts the module download with no delay; if the worker asks for a retry, the
                // linear policy makes WorkManager wait 10 seconds times the attempt number, so 10
                // s, 20 s, 30 s and so on.
                OneTimeWorkRequest dynamicModuleBackgroundDownload = new OneTimeWorkRequest.Builder(DynamicModuleBackgroundDownload.class)
                        .setInitialDelay(0, TimeUnit.MILLISECONDS)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                        .build();

                WorkManager.getInstance(context).enqueue(dynamicModuleBackgroundDownload);
            }
        }).start();
    }

    public static void randomizePort(Context context) {
        Random random = new Random();
        // 1 << 14 is 16384, so randomBits is 0..16383; adding 49152 gives 49152..65535, e.g. 1000
        // becomes port 50152 and 16383 becomes 65535.
        final int randomBits = random.nextInt(1 << 14);
        // Set the port to the range 49152 .. 65535
        PortManager.getInstance(context).setPort((randomBits + 49152));
    }

    /**
     * Always returns true, like isInterstitialAllowed below, so neither gates anything.
     */
    public static boolean isAdAllowed(Context context) {
        return true;
    }

    public static boolean isInterstitialAllowed(Context context, boolean S) {
        return true;
    }

    /**
     * shouldRetry only decides whether the shared AppUtils.retryCount counter goes up by one; the
     * timestamp is written either way.
     */
    public static void recordInterstitialShown(Context context, boolean shouldRetry) {
        @SuppressLint("SimpleDateFormat")
        String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        AppUtils.getPrefs(context).edit().putString("last_interstitialAd_time", strDate).apply();
        if (shouldRetry)
            AppUtils.retryCount += 1;
    }

    public static boolean isNetworkAvailable(@NonNull final Context context) {
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // When NetworkCapsProvider has capabilities, only NET_CAPABILITY_VALIDATED decides the
        // result, even if the legacy info says connected; the legacy NetworkInfo counts only when
        // those capabilities are null.
        NetworkCapabilities capabilities = NetworkCapsProvider.getInstance(context).getCapabilities();

        if (capabilities != null) {
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
