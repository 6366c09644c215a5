/*
 * Decides how to get storage and notification access for one ComponentActivity, based on SDK level
 * and on whether the manifest requests MANAGE_EXTERNAL_STORAGE. It either launches the
 * multi-permission request, opens the all-files-access screen, or shows a dialog that leads to
 * system settings. Two launchers registered in the constructor return results through
 * PermissionMapResultCallback and PermissionResultCallback back into this class, which reports
 * them to the caller's ResultCallback. registerForActivityResult must be called before the
 * activity is started, so construct this object during activity creation. The notification ask
 * flag in SettingsRepository shapes both the requests and the notification results.
 */
package app.permissions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.feed.torrent.RepositoryProvider;

import dialog.AlertDialogBuilder;

import in.valletor.torrent.implemented.AppUtils;

import in.valletor.torrent.core.settings.SettingsRepository;

import java.util.ArrayList;
import java.util.Map;

public class PermissionManager {
    /**
     * Application context; supplies the package name and starts the settings screens.
     */
    private final Context appContext;
    private final Activity activity;
    private SettingsRepository settings;
    /**
     * Registered only on API 30+ when the manifest requests MANAGE_EXTERNAL_STORAGE; null
     * otherwise.
     */
    private ActivityResultLauncher manageStorageLauncher;
    /**
     * Always registered; its result is a map from permission name to grant, handled by
     * handlePermissionResult.
     */
    private ActivityResultLauncher permissionLauncher;

    /**
     * The second argument is chosen by the reporter. handleManageResult passes true,
     * handlePermissionResult passes isWriteStorageGranted() for storage, and it passes the
     * settings ask flag for notifications.
     */
    public interface ResultCallback {
        void onNotificationResult(boolean granted, boolean showRationale);

        void onStorageResult(boolean granted, boolean showRationale);
    }

    /**
     * Static accessors that let the anonymous dialog listeners below reach private fields.
     */
    static Activity getActivity(PermissionManager permissionManager) {
        return permissionManager.activity;
    }

    static Context getContext(PermissionManager permissionManager) {
        return permissionManager.appContext;
    }

    static ActivityResultLauncher getManageStorageLauncher(PermissionManager permissionManager) {
        return permissionManager.manageStorageLauncher;
    }

    public PermissionManager(ComponentActivity activity, ResultCallback resultCallback) {
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        this.settings = RepositoryProvider.getSettingsRepository(this.appContext);
        // Same SDK and manifest test that showAllFilesAccessDialog uses before launching this
        // launcher.
        if (Build.VERSION.SDK_INT >= 30 && isManageStorageDeclared(activity)) {
            this.manageStorageLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(resultCallback, activity));
        }
        this.permissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionMapResultCallback(this, resultCallback));
    }

    public static void onPermissionsResult(PermissionManager permissionManager, ResultCallback resultCallback, Map map) {
        permissionManager.handlePermissionResult(resultCallback, map);
    }

    public static void onManageStorageResult(ResultCallback resultCallback, ComponentActivity componentActivity, ActivityResult activityResult) {
        handleManageResult(resultCallback, componentActivity, activityResult);
    }

    public static boolean hasNotificationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            // ContextCompat.checkSelfPermission returns 0 for a granted permission.
            return ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0;
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older releases check the
        // app-level notification state instead.
        return AppUtils.areNotificationsEnabled(activity);
    }

    public static boolean hasStoragePermission(Activity activity) {
        int sdk = Build.VERSION.SDK_INT;
        // Worked cases: API 31 with the manifest entry asks isExternalStorageManager; API 29
        // checks WRITE_EXTERNAL_STORAGE; API 31 without the entry skips both checks and returns
        // true.
        if (sdk >= 30 && isManageStorageDeclared(activity)) {
            return StoragePermissions.isAllFilesAccessGranted();
        }
        // Reached only when the first test failed, so with the same manifest answer both times
        // this holds just for API levels below 30.
        if (sdk < 30 || isManageStorageDeclared(activity)) {
            return ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        }
        return true;
    }

    public static boolean isManageStorageDeclared(Activity activity) {
        PackageInfo packageInfoSafe = AppUtils.getPackageInfoSafe(activity, null, 4096);
        // A null PackageInfo counts as not declared, and so does a null requestedPermissions
        // array.
        if (packageInfoSafe == null) {
            return false;
        }
        String[] strArr = packageInfoSafe.requestedPermissions;
        if (strArr == null) {
            return false;
        }
        for (String str : strArr) {
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(str)) {
                return true;
            }
        }
        return false;
    }

    private static void handleManageResult(ResultCallback resultCallback, ComponentActivity componentActivity, ActivityResult activityResult) {
        // The result code is not read; the current state is queried again, and the second argument
        // is fixed at true.
        resultCallback.onStorageResult(hasStoragePermission(componentActivity), true);
    }

    private void handlePermissionResult(ResultCallback resultCallback, Map<String, Boolean> map) {
        // z ends up equal to isWriteStorageGranted().
        boolean z = true;
        Boolean bool = map.get("android.permission.WRITE_EXTERNAL_STORAGE");
        // Below API 33 this defaults to TRUE, so onNotificationResult fires on every result. From
        // 33 it fires only when the map contains POST_NOTIFICATIONS.
        Boolean bool2 = Build.VERSION.SDK_INT >= 33 ? map.get("android.permission.POST_NOTIFICATIONS") : Boolean.TRUE;
        // Storage is reported only when WRITE_EXTERNAL_STORAGE was in the request. For example,
        // {WRITE: true, READ: true} on API 29 gives onStorageResult(true, z), then
        // onNotificationResult(true, ask flag).
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            if (!isWriteStorageGranted()) {
                z = false;
            }
            resultCallback.onStorageResult(booleanValue, z);
        }
        if (bool2 != null) {
            resultCallback.onNotificationResult(bool2.booleanValue(), this.settings.askNotificationPermission());
        }
    }

    public void showManageAccessDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
        builder.setDialogCancelable(true);
        builder.setTitle(this.activity.getString(2131952169));
        builder.setMessageText(this.activity.getString(2131952167));
        builder.setPositiveAction(this.activity.getString(2131951663), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent;
                Uri fromParts = Uri.fromParts("package", PermissionManager.getContext(PermissionManager.this).getPackageName(), null);
                // API 26+ names the package through the platform's EXTRA_APP_PACKAGE key; older
                // releases get the app_package and app_uid extras instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", PermissionManager.getActivity(PermissionManager.this).getPackageName());
                } else {
                    intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", PermissionManager.getActivity(PermissionManager.this).getPackageName());
                    intent.putExtra("app_uid", PermissionManager.getActivity(PermissionManager.this).getApplicationInfo().uid);
                }
                intent.addFlags(268435456);
                PermissionManager.getContext(PermissionManager.this).startActivity(intent);
                dialogInterface.cancel();
            }
        });
        Dialog create = builder.create();
        // Showing a dialog for a finishing activity can fail with a window-token error, so the
        // dialog is not shown in that case.
        if (!this.activity.isFinishing()) {
            create.show();
        }
    }

    public void showAllFilesAccessDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
        builder.setDialogCancelable(false);
        builder.setTitle(this.activity.getString(2131952170));
        builder.setMessageText(this.activity.getString(2131952165));
        builder.setPositiveAction(this.activity.getString(2131951663), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent;
                Uri fromParts = Uri.fromParts("package", PermissionManager.getContext(PermissionManager.this).getPackageName(), null);
                // Without the all-files path (API below 30, or no manifest entry), the app-details
                // settings screen for this package opens instead.
                if (Build.VERSION.SDK_INT < 30 || !PermissionManager.isManageStorageDeclared(PermissionManager.getActivity(PermissionManager.this))) {
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(fromParts);
                    intent.addFlags(268435456);
                    PermissionManager.getContext(PermissionManager.this).startActivity(intent);
                } else {
                    Intent data = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION").setData(fromParts);
                    // Confirms some activity handles the all-files-access screen before launching
                    // it; if none does, app details are the fallback.
                    if (data.resolveActivity(PermissionManager.getActivity(PermissionManager.this).getPackageManager()) != null) {
                        try {
                            // Launching through the registered launcher makes the return arrive in
                            // handleManageResult via PermissionResultCallback.
                            PermissionManager.getManageStorageLauncher(PermissionManager.this).launch(data);
                        } catch (IllegalStateException unused) {
                            // A launch failure is only logged, and no settings screen opens.
                            AppUtils.logDebug("PermissionManager", "Error launching ActivityResultLauncher", "e");
                        }
                    } else {
                        intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(fromParts);
                        intent.addFlags(268435456);
                        PermissionManager.getContext(PermissionManager.this).startActivity(intent);
                    }
                }
                // The cancel uses the same isFinishing guard as the show call.
                if (!PermissionManager.getActivity(PermissionManager.this).isFinishing()) {
                    dialogInterface.cancel();
                }
            }
        });
        Dialog create = builder.create();
        if (!this.activity.isFinishing()) {
            create.show();
        }
    }

    /**
     * The API 33 notification request goes out only when the notification rationale check is true.
     * Every other path shows the notification-settings dialog.
     */
    public void requestPermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.POST_NOTIFICATIONS")) {
            ArrayList arrayList = new ArrayList();
            try {
                if (Build.VERSION.SDK_INT >= 33) {
                    arrayList.add("android.permission.POST_NOTIFICATIONS");
                    // On success the method returns here, and the outcome arrives later in
                    // handlePermissionResult.
                    this.permissionLauncher.launch((String[]) arrayList.toArray(new String[0]));
                    return;
                }
                // Reached when a rationale is due but the SDK is below 33.
                showManageAccessDialog();
            } catch (Exception | Error unused) {
                // Error is caught as well as Exception, so any launcher failure still ends with
                // the settings dialog.
                showManageAccessDialog();
            }
        } else {
            showManageAccessDialog();
        }
    }

    public void requestStorage(boolean z) {
        ArrayList arrayList = new ArrayList();
        // With z true, storage and notification permissions can be requested together in one
        // launch.
        if (z) {
            int sdk2 = Build.VERSION.SDK_INT;
            // Worked cases: API 29 adds WRITE and READ; API 31 with the manifest entry shows the
            // all-files dialog and adds nothing; API 31 without it adds nothing for storage.
            if (sdk2 < 30 || !isManageStorageDeclared(this.activity)) {
                if (sdk2 < 30 || isManageStorageDeclared(this.activity)) {
                    arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                }
            } else {
                showAllFilesAccessDialog();
            }
            int sdk3 = Build.VERSION.SDK_INT;
            // The notification permission joins the same launch only on API 33+ while the ask flag
            // is set. For example, API 34 without the manifest entry and with the flag set sends
            // just POST_NOTIFICATIONS.
            if (sdk3 >= 33 && this.settings.askNotificationPermission()) {
                arrayList.add("android.permission.POST_NOTIFICATIONS");
            }
            // An empty list launches nothing, so no result callback runs.
            if (!arrayList.isEmpty()) {
                try {
                    this.permissionLauncher.launch((String[]) arrayList.toArray(new String[0]));
                } catch (Exception | Error unused) {
                    showAllFilesAccessDialog();
                }
            }
        } else {
            // With z false only storage is considered, and the notification permission is never
            // added.
            int sdk4 = Build.VERSION.SDK_INT;
            if (sdk4 < 30 || !isManageStorageDeclared(this.activity)) {
                if (sdk4 < 30 || isManageStorageDeclared(this.activity)) {
                    // On API levels below 30, a due rationale re-requests WRITE and READ;
                    // otherwise the dialog points the user to settings.
                    if (hasWriteStoragePermission()) {
                        arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                    } else {
                        showAllFilesAccessDialog();
                    }
                }
            } else {
                showAllFilesAccessDialog();
            }
            if (!arrayList.isEmpty()) {
                try {
                    this.permissionLauncher.launch((String[]) arrayList.toArray(new String[0]));
                } catch (Exception | Error unused) {
                    showAllFilesAccessDialog();
                }
            }
        }
    }

    public void setNotificationsMuted(boolean z) {
        // Below API 33 the call does nothing; from 33 the stored ask flag becomes the inverse of
        // z.
        if (Build.VERSION.SDK_INT >= 33) {
            this.settings.askNotificationPermission(!z);
        }
    }

    // Whether a rationale should be shown for the storage permission.
    public boolean hasWriteStoragePermission() {
        // requestStorage(false) uses this to choose between a new request and the settings dialog.
        return ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    // Whether a rationale should be shown for the storage permission.
    public boolean isWriteStorageGranted() {
        // handlePermissionResult passes this as the second argument to onStorageResult.
        return ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
