/*
 * Asks the user for the exact-alarm permission on Android 12 (API 31) and above, and reports the
 * outcome through ExactAlarmCallback. The constructor registers an activity-result launcher, and
 * showPermissionDialog builds a dialog whose two buttons, through the positive and negative click
 * listener classes, lead to openExactAlarmSettings or markDeclined. Opening settings launches the
 * system exact-alarm screen for this package; when that screen returns, ExactAlarmResultForwarder
 * calls onPermissionResult, which rechecks AlarmManager instead of reading the returned result.
 * The launcher exists only on API 31 and above, and the one method that uses it checks that level
 * first.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import contracts.StartActivityForResultContract;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import in.valletor.torrent.R;

public class ExactAlarmPermissionHelper {

    private final Context appContext;
    private final Activity activity;
    /**
     * Stays null below API 31 because it is registered only there, so openExactAlarmSettings must
     * keep its own version check before calling launch.
     */
    private ActivityResultLauncher exactAlarmLauncher;
    ExactAlarmCallback callback;

    public ExactAlarmPermissionHelper(ComponentActivity activity, ExactAlarmCallback callback) {
        appContext = activity.getApplicationContext();
        this.activity = activity;
        this.callback = callback;

        // AndroidX requires registerForActivityResult to run before the activity reaches STARTED
        // and throws otherwise, so this helper has to be built early, such as during onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            exactAlarmLauncher = activity.registerForActivityResult(
                    new StartActivityForResultContract(),
                    new ExactAlarmResultForwarder(callback, activity)
            );
        }
    }

    public static void onOpenSettingsClick(ExactAlarmPermissionHelper helper, DialogInterface dialog, int i) {
        helper.openExactAlarmSettings(dialog, i);
    }

    public static void onCancelClick(ExactAlarmPermissionHelper helper, DialogInterface dialog, int i) {
        helper.markDeclined(dialog, i);
    }

    public static void onPermissionResult(ExactAlarmCallback callback,
                                          ComponentActivity activity, ActivityResult activityResult) {
        notifyCallback(callback, activity, activityResult);
    }

    /**
     * The ActivityResult is ignored; the outcome is read again from AlarmManager, so isDeclined is
     * always the inverse of isGranted here. Example: if the permission is now allowed, the
     * callback gets onResult(true, false), otherwise onResult(false, true).
     */
    private static void notifyCallback(ExactAlarmCallback callback,
                                        ComponentActivity activity, ActivityResult activityResult) {
        // Consider the result successful if we can schedule exact alarms
        boolean isGranted = hasExactAlarmPermission(activity);
        // notify caller
        callback.onResult(isGranted, !isGranted);
    }

    private void openExactAlarmSettings(DialogInterface dialog, int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Uri uri = Uri.fromParts("package", appContext.getPackageName(), null);
            Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM").setData(uri);
            exactAlarmLauncher.launch(intent);
        }

        // dismiss dialog
        dialog.cancel();
    }

    /**
     * Below API 31 the callback is not invoked at all, but the dialog is still cancelled either
     * way.
     */
    private void markDeclined(DialogInterface dialog, int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // notify caller of failure but mark user declined
            callback.onResult(false, true);
        }
        // dismiss dialog
        dialog.cancel();
    }

    public void showPermissionDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        // Back press and outside touches cannot close it, so the dialog closes only through one of
        // its two buttons, each of which cancels it.
        builder.setCancelable(false);
        builder.setTitle(activity.getString(R.string.need_permission));
        builder.setMessage(activity.getString(R.string.need_permission_explanation));
        builder.setPositiveButton(activity.getString(2131951663), new ExactAlarmPositiveClickListener(this));
        builder.setNegativeButton(activity.getString(R.string.later), new ExactAlarmNegativeClickListener(this));

        Dialog dialog = builder.create();
        // The dialog is built either way but shown only while the activity is not finishing,
        // because showing a window for a finishing activity can throw.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Does not call hasExactAlarmPermission itself, so on API 31 and above the dialog appears even
     * when the permission is already allowed.
     */
    public void requestExactAlarmIfNeeded() {
        // if running Android 12 or greater
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            showPermissionDialog();
        }
    }

    /**
     * Returns false on any release below API 31; on API 31 and above it reports what
     * AlarmManager.canScheduleExactAlarms returns.
     */
    public static boolean hasExactAlarmPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

            return ExactAlarmChecker.canScheduleExact(alarmManager);
        }

        return false;
    }

    /**
     * Receives (false, true) when the user taps later, and after a settings round trip receives
     * the rechecked permission with isDeclined as its inverse.
     */
    public interface ExactAlarmCallback {
        void onResult(boolean isGranted, boolean isDeclined);
    }



}
