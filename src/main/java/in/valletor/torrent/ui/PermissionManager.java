/*
 * Wraps Android runtime-permission handling for one activity, covering storage, notifications, and
 * nearby Wi-Fi or location access. The constructor registers activity-result launchers, so the
 * manager must be built while the activity can still register them, which AndroidX allows only
 * before it is started. The launchers' handlers re-check state and report through Callback.
 * Request methods choose, per SDK level, between a system permission prompt, an explanatory
 * Material dialog, or the app's settings screen. Static check methods work without an instance,
 * and a settings repository holds whether to keep asking for notifications.
 */
package in.valletor.torrent.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import in.valletor.torrent.R;
import app.feed.torrent.RepositoryProvider;
import in.valletor.torrent.core.settings.SettingsRepository;
import app.format.AppHelper;
import in.valletor.torrent.implemented.Supporting2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionManager {
	/**
	 * Android 13+ checks nearby Wi-Fi devices; older versions gate the same access behind fine
	 * location.
	 */
	private static final String PERM_NEARBY = Manifest.permission.NEARBY_WIFI_DEVICES;
	private static final String PERM_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

	private final Context appContext;
	private final Activity appActivity;
	private final Callback callback;

	/**
	 * Batched storage and/or notification prompt; its result goes to onMultiplePermissionsResult.
	 */
	private ActivityResultLauncher<String[]> permissions;
	private ActivityResultLauncher<String> nearbyPermissionLauncher;
	/**
	 * Stays null unless registered in the constructor's Android 11+ branch.
	 */
	private ActivityResultLauncher<Intent> manageExternalStoragePermission;
	private SettingsRepository pref;

	public PermissionManager(@NonNull ComponentActivity activity, @NonNull Callback callback) {
		appContext = activity.getApplicationContext();
		appActivity = activity;
		pref = RepositoryProvider.getSettingsRepository(appContext);

		this.callback = callback;

		// The all-files launcher is needed only when the manifest declares MANAGE_EXTERNAL_STORAGE
		// on Android 11+. permission_dialog_storage launches it only under this same condition.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && hasManageExternalStoragePermission(activity))
			manageExternalStoragePermission = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> PermissionManager.onStorageActivityResult(callback, activity, result));

		// The lambdas capture this manager so the result handlers can read rationale state and the
		// settings repository.
		permissions = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> PermissionManager.onMultiplePermissionsResult(this, callback, result));

		nearbyPermissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> PermissionManager.onNearbyPermissionResult(this, callback, result));
	}

	/**
	 * Mirrors requestNearbyPermission: nearby Wi-Fi devices on Android 13+, fine location below
	 * that.
	 */
	public static boolean checkNearbyPermission(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			return ContextCompat.checkSelfPermission(context, PERM_NEARBY) == PackageManager.PERMISSION_GRANTED;
		}
		return ContextCompat.checkSelfPermission(context, PERM_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Below Android 13 there is no runtime notification permission, so the answer comes from
	 * Supporting2's app-wide notification check.
	 */
	public static boolean checkNotificationsPermissions(Activity activity) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
				? ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
				: Supporting2.notifications_app_wide_enabled(activity);
	}

	/**
	 * Check storage permissions as a whole
	 *
	 * @return true if the app has all storage permissions
	 */
	public static boolean checkStoragePermissions(Activity activity) {
		// The manifest declaration decides which model applies. An Android 11+ build without
		// MANAGE_EXTERNAL_STORAGE declared reports storage as granted with no runtime check, and
		// pre-11 checks only WRITE_EXTERNAL_STORAGE.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && hasManageExternalStoragePermission(activity))
			// App needs 'manage all files' permission
			return Environment.isExternalStorageManager();
		else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !hasManageExternalStoragePermission(activity)))
			// Nothing to check
			return true;
		else {
			// App needs just read and write permissions
			return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
		}

	}

	/**
	 * Reads this app's package info with GET_PERMISSIONS and scans the permissions its manifest
	 * declares. Missing package info or a null declaration list both yield false, which steers
	 * callers to the non-all-files path.
	 */
	public static boolean hasManageExternalStoragePermission(Activity activity) {
		PackageInfo packageInfo = Supporting2.getGlobalPackageInfo(activity, null, PackageManager.GET_PERMISSIONS);
		if (packageInfo == null) return false;
		String[] requestedPermissions = packageInfo.requestedPermissions;
		if (requestedPermissions == null) return false;

		for (String permission : requestedPermissions)
			if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) return true;

		return false;
	}

	/**
	 * The settings screen returns no permission answer, so the outcome is re-derived from
	 * checkStoragePermissions and the returned ActivityResult is not read; the second argument is
	 * always true here.
	 */
	private static void onStorageActivityResult(Callback callback, ComponentActivity activity, ActivityResult result) {
		callback.onStorageResult(PermissionManager.checkStoragePermissions(activity), true);
	}

	/**
	 * Static forwarders used by the constructor's lambdas; each hands the result to the instance
	 * method of the same name.
	 */
	private static void onNearbyPermissionResult(PermissionManager permissionManager, Callback callback, Boolean result) {
		permissionManager.onNearbyPermissionResult(callback, result);
	}

	private static void onMultiplePermissionsResult(PermissionManager permissionManager, Callback callback, Map<String, Boolean> result) {
		permissionManager.onMultiplePermissionsResult(callback, result);
	}

	/**
	 * Splits a batched result by permission key. An absent key gives null and that callback is
	 * skipped, and below Android 13 notifications count as granted. For example, on Android 13 the
	 * map {POST_NOTIFICATIONS=false} fires only onNotificationResult(false,
	 * pref.askNotificationPermission()), with no storage result.
	 */
	private void onMultiplePermissionsResult(Callback callback, Map<String, Boolean> result) {
		Boolean storagePermission = result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Boolean notificationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
				? result.get(Manifest.permission.POST_NOTIFICATIONS)
				: Boolean.TRUE;
		// The second argument is the WRITE_EXTERNAL_STORAGE rationale flag, read after the prompt
		// has closed.
		if (storagePermission != null) callback.onStorageResult(storagePermission, shouldRequestStoragePermission());

		if (notificationPermission != null)
			callback.onNotificationResult(notificationPermission, pref.askNotificationPermission());
	}

	/**
	 * The second argument is the rationale flag for whichever permission this SDK level uses, read
	 * after the prompt closed.
	 */
	private void onNearbyPermissionResult(Callback callback, Boolean result) {
		callback.onNearbyResult(result, shouldShowRequestNearbyPermissionRationale());
	}

	/**
	 * True only when both storage and notifications pass; the nearby permission is not part of
	 * this check.
	 */
	public boolean checkPermissions() {
		return checkStoragePermissions(appActivity) && checkNotificationsPermissions(appActivity);
	}

	/**
	 * Title and body switch wording to match the permission requestNearbyPermission will ask for.
	 * Only a positive button exists, so dismissing the cancelable dialog requests nothing.
	 */
	public void permission_dialog_nearBy() {
		MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(appActivity);
		materialAlertDialogBuilder.setCancelable(true);
		materialAlertDialogBuilder.setTitle(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
				? appActivity.getString(R.string.perm_req_title_nearby)
				: appActivity.getString(R.string.perm_req_title_location));

		materialAlertDialogBuilder.setMessage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
				? appActivity.getString(R.string.perm_req_body_nearby)
				: appActivity.getString(R.string.perm_req_body_location));
		materialAlertDialogBuilder.setPositiveButton(appActivity.getString(R.string.allow), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				requestNearbyPermission();
			}
		});

		Dialog dialog = materialAlertDialogBuilder.create();
		// A dialog shown on a finishing activity can fail with a bad window token, so it is
		// skipped then.
		if (!appActivity.isFinishing()) dialog.show();
	}

	/**
	 * No in-app prompt happens here; the positive button opens this app's system notification
	 * settings, where the user toggles notifications by hand.
	 */
	public void permission_dialog_notification() {
		MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(appActivity);
		materialAlertDialogBuilder.setCancelable(true);
		materialAlertDialogBuilder.setTitle(appActivity.getString(R.string.perm_req_title_notification));
		materialAlertDialogBuilder.setMessage(appActivity.getString(R.string.perm_req_body_notification));
		materialAlertDialogBuilder.setPositiveButton(appActivity.getString(R.string.allow), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Uri packagePerm = Uri.fromParts("package", appContext.getPackageName(), null);
				Intent intent;
				// Android 8+ takes the package in EXTRA_APP_PACKAGE; older releases read the
				// 'app_package' and 'app_uid' extras instead.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
					intent.putExtra(Settings.EXTRA_APP_PACKAGE, appActivity.getPackageName());
				} else {
					// Below Android 8
					intent = new Intent();
					intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
					intent.putExtra("app_package", appActivity.getPackageName());
					intent.putExtra("app_uid", appActivity.getApplicationInfo().uid);
				}
				// The intent is started from the application context, which has no task of its
				// own, so NEW_TASK is required.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				appContext.startActivity(intent);
				dialog.cancel();

			}
		});

		Dialog dialog = materialAlertDialogBuilder.create();
		if (!appActivity.isFinishing()) dialog.show();
	}

	/**
	 * Not cancelable, so the user must press Allow, which leads to either the all-files access
	 * screen or the app details screen.
	 */
	public void permission_dialog_storage() {
		MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(appActivity);
		materialAlertDialogBuilder.setCancelable(false);
		materialAlertDialogBuilder.setTitle(appActivity.getString(R.string.perm_req_title_storage));
		materialAlertDialogBuilder.setMessage(appActivity.getString(R.string.perm_req_body));
		materialAlertDialogBuilder.setPositiveButton(appActivity.getString(R.string.allow), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Launching through the result launcher makes onStorageActivityResult re-check
				// storage when the user returns.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && hasManageExternalStoragePermission(appActivity)) {
					Uri packagePerm = Uri.fromParts("package", appContext.getPackageName(), null);
					Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).setData(packagePerm);
					// If no activity handles the all-files screen, the app details page opens
					// instead, and no storage result is delivered on return.
					if (intent.resolveActivity(Supporting2.getGlobalPackageManager(appActivity)) != null) {
						try {
							manageExternalStoragePermission.launch(intent, null);
						} catch (IllegalStateException illegalStateException) {
							Supporting2.globalLog("PermissionManager", "Error launching ActivityResultLauncher", "e");
						}
					} else {
						Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(packagePerm);
						intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						appContext.startActivity(intent1);
					}

				} else {

					// Before Android 11, or without the all-files declaration, storage is granted
					// from the app details page.
					Uri packagePerm = Uri.fromParts("package", appContext.getPackageName(), null);
					Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(packagePerm);
					intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					appContext.startActivity(intent1);
				}

				if (!appActivity.isFinishing()) dialog.cancel();
			}
		});

		Dialog dialog = materialAlertDialogBuilder.create();
		if (!appActivity.isFinishing()) dialog.show();
	}

	/**
	 * When the permission is already granted, success is reported at once with no prompt.
	 * Otherwise the method prompts directly unless a rationale is due, in which case the user is
	 * sent to app settings with a toast naming the permission. Any exception while launching falls
	 * back to the same settings page.
	 */
	public void requestNearbyPermission() {
		// NEARBY_WIFI_DEVICES on Android 13+, fine location before
		String perm;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			perm = Manifest.permission.NEARBY_WIFI_DEVICES;
		} else {
			perm = Manifest.permission.ACCESS_FINE_LOCATION;
		}

		if (ContextCompat.checkSelfPermission(appContext, perm) == PackageManager.PERMISSION_GRANTED) {
			callback.onNearbyResult(true, false);
			return;
		}

		try {
			// The rationale flag is false both before the first ask and after a permanent denial,
			// so both cases try the system prompt.
			if (!ActivityCompat.shouldShowRequestPermissionRationale(appActivity, perm)) {
				nearbyPermissionLauncher.launch(perm, null);
				Supporting2.globalLog("permissionManager", perm + " tried", "d");
				return;
			}

			// Rationale needed, send the user to the app settings
			Uri packagePerm = Uri.fromParts("package", appContext.getPackageName(), null);
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(packagePerm);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(intent);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				AppHelper.showToast(appActivity, "Allow 'NEARBY_WIFI_DEVICES' Permission!", 1);
			} else {
				AppHelper.showToast(appActivity, "Allow 'ACCESS FINE LOCATION' Permission!", 1);
			}
			Supporting2.globalLog("permissionManager", perm + " direct settings tried", "d");
		} catch (Exception | Error error) {
			// maybe launcher not available, open settings
			Supporting2.globalLog("PermissionManager", "Error launching ActivityResultLauncher", "e");

			Uri packagePerm1 = Uri.fromParts("package", appContext.getPackageName(), null);
			Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(packagePerm1);
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(intent1);
		}
	}

	/**
	 * The system prompt is launched only on Android 13+ when a notification rationale is due.
	 * Every other case, including a launch failure, shows the notification settings dialog.
	 */
	public void requestNotificationPermission() {
		if (shouldRequestNotificationPermission()) {
			List<String> permissions = new ArrayList<>();
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
					permissions.add(Manifest.permission.POST_NOTIFICATIONS);
				else {
					permission_dialog_notification();
					return;
				}

				// Launch permission dialog
				this.permissions.launch(permissions.toArray(new String[0]), null);
				return;

			} catch (Exception | Error error) {
				permission_dialog_notification();
			}

		} else permission_dialog_notification();
	}

	/**
	 * @param skipRationale Skip checking for the storage permission rationale
	 */
	public void requestPermissions(boolean skipRationale) {
		// With skipRationale, pre-11 storage permissions are always prompted. Without it, they are
		// prompted only when a rationale is due, and otherwise the storage dialog is shown.
		// POST_NOTIFICATIONS is added only in the skipRationale branch. For example, Android 12
		// without the all-files declaration and with skipRationale true gives an empty list, so
		// nothing is launched.
		List<String> permissions = new ArrayList<>();

		if (skipRationale) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && hasManageExternalStoragePermission(appActivity)) {
				permission_dialog_storage();
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !hasManageExternalStoragePermission(appActivity)) {
				// Nothing to request
			} else {
				permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}

			// Added only on Android 13+ while the stored setting still says to ask.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && pref.askNotificationPermission())
				permissions.add(Manifest.permission.POST_NOTIFICATIONS);

			// An empty list means there is nothing to prompt for; a failed launch falls back to
			// the storage dialog.
			if (!permissions.isEmpty()) {
				try {
					this.permissions.launch(permissions.toArray(new String[0]), null);
					return;
				} catch (Exception | Error error) {
					permission_dialog_storage();
					return;
				}
			}

		} else {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && hasManageExternalStoragePermission(appActivity)) {
				permission_dialog_storage();
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !hasManageExternalStoragePermission(appActivity)) {
				// Nothing to request
			} else {

				// Prompted only when the system wants a rationale shown; otherwise the dialog
				// leads to the settings page.
				if (shouldRequestStoragePermission()) {
					permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
					permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
				} else {
					permission_dialog_storage();
				}
			}
			if (!permissions.isEmpty()) {
				try {
					this.permissions.launch(permissions.toArray(new String[0]), null);
					return;
				} catch (Exception | Error error) {
					permission_dialog_storage();
					return;
				}
			}
		}
	}

	/**
	 * Stores the inverse of check as the ask-notifications flag. Below Android 13 nothing is
	 * stored, since only 13+ ever adds the notification prompt.
	 */
	public void setDoNotAskNotifications(boolean check) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) pref.askNotificationPermission(!check);
	}

	/**
	 * The system rationale flag is false both before the first request and after the user chose
	 * not to be asked again.
	 */
	public boolean shouldRequestNotificationPermission() {
		return ActivityCompat.shouldShowRequestPermissionRationale(appActivity, Manifest.permission.POST_NOTIFICATIONS);
	}

	public boolean shouldRequestStoragePermission() {
		return ActivityCompat.shouldShowRequestPermissionRationale(appActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	public boolean shouldShowRequestNearbyPermissionRationale() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ActivityCompat.shouldShowRequestPermissionRationale(appActivity, Manifest.permission.NEARBY_WIFI_DEVICES)
				: ActivityCompat.shouldShowRequestPermissionRationale(appActivity, Manifest.permission.ACCESS_FINE_LOCATION);
	}

	/**
	 * Each callback pairs the grant outcome with a second flag whose source depends on the caller:
	 * a rationale check, the stored ask-notifications setting, true after the all-files screen, or
	 * false when already granted.
	 */
	public interface Callback {
		void onNearbyResult(boolean accept, boolean permanentlyDenied);

		void onNotificationResult(boolean accept, boolean permanentlyDenied);

		void onStorageResult(boolean accept, boolean permanentlyDenied);
	}
}
