/*
 * Asks the user on Android 12 (API level S) and above for permission to schedule exact alarms, and
 * reports the outcome through Callback. The constructor registers the activity-result launcher
 * that the system settings screen returns to. requestPermissions then shows a dialog: Allow opens
 * that settings screen, and No reports a refusal. On return from settings, checkPermissions reads
 * the current AlarmManager state and the callback gets (granted, true); on No it gets (false,
 * false). Below S no dialog is shown and no callback fires.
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
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import in.valletor.torrent.R;

public class AlarmPermissionManager {

    private final Context appContext;
    private final Activity appActivity;
    /**
     * Same callback that the constructor's result lambda captures; the No path reaches it through
     * this field.
     */
    Callback callback2;
    /**
     * Stays null below Android 12; openAlarmSettings uses it only under the same version check.
     */
    private ActivityResultLauncher<Intent> manageAlarmPermission;


    public AlarmPermissionManager(@NonNull ComponentActivity appActivity, @NonNull Callback callback) {
        this.appContext = appActivity.getApplicationContext();
        this.appActivity = appActivity;
        this.callback2 = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // AndroidX requires this registration before the activity reaches STARTED, so the
            // manager has to be built early, for example in onCreate.
            manageAlarmPermission = appActivity.registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // The result code is ignored because the settings screen does not report
                        // the choice; the permission is read again from the system instead.
                        boolean hasPermission = checkPermissions(appActivity);
                        callback.onResult(hasPermission, true);
                    }
            );
        }
    }


    /**
     * Returns false below Android 12 even though this class never asks for anything there, so
     * callers should not treat false as a refusal on older versions.
     */
    public static boolean checkPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            return alarmManager.canScheduleExactAlarms();
        }
        return false;
    }

    /**
     * This method will open the exact alarm permission settings of the app
     */
    private void openAlarmSettings(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //if Android version is 12 or above
            Uri uri = Uri.fromParts("package", appContext.getPackageName(), null);
            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).setData(uri);
            manageAlarmPermission.launch(intent, null);
        }
        // Runs even when nothing is launched, so the dialog closes in every case.
        dialog.cancel();
    }

    private void denyAlarmPermission(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //if Android version is 12 or above
            callback2.onResult(false, false) ;
        }
        dialog.cancel();
    }

    /**
     * This dialog asks the user to allow scheduling exact alarms
     */
    public void permission_dialog() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(appActivity);
        // Back press and outside taps do nothing, so the dialog ends only through Allow or No, and
        // each of these leads to a callback.
        materialAlertDialogBuilder.setCancelable(false);
        materialAlertDialogBuilder.setTitle(appActivity.getString(R.string.perm_req_title));
        materialAlertDialogBuilder.setMessage(appActivity.getString(R.string.perm_req_body_alarms));
        materialAlertDialogBuilder.setPositiveButton(appActivity.getString(R.string.allow), (dialog, i) -> {
            openAlarmSettings(dialog, i);
        });
        materialAlertDialogBuilder.setNegativeButton(appActivity.getString(R.string.no), (dialog, i) -> {
            denyAlarmPermission(dialog, i);
        });
        Dialog dialog = materialAlertDialogBuilder.create();
        // A dialog is never shown for an activity that is already finishing, so in that case no
        // callback arrives.
        if (!appActivity.isFinishing()) {
            dialog.show();
        }

    }


    public void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //If Android version is 12 OR above
            permission_dialog();
        }
    }

    public interface Callback {

        /**
         * deny is true only after returning from settings; granted then reflects
         * canScheduleExactAlarms, while the No button always gives (false, false).
         */
        void onResult(boolean granted, boolean deny);
    }
}
