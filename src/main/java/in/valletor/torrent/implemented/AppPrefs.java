/*
 * Collects app-wide helpers for activities and services: device and install checks, Crashlytics
 * custom keys and Analytics events, dialogs and links whose text comes from Remote_Configs, and
 * window-inset listeners that fit toolbars and content around the system bars. Nearly everything
 * is static; only checkUpdate, checkUpdateAgain and onUpdateReady use per-instance state, and
 * checkUpdate must run first because it creates the AppUpdater the other two read. Crashlytics
 * work can run off the main thread, either on a shared pool of ten threads or on a newly started
 * thread. Each apply*Insets method registers a listener on a root view, and that listener reads
 * the current system-bar and display-cutout insets on every dispatch and rewrites margins or
 * padding of the views it was given.
 */
package in.valletor.torrent.implemented;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.database.CursorWindowAllocationException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadSystemException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.dynamicmodule.ModuleAvailabilityChecker;
import app.permissions.PermissionManager;
import app.format.AppHelper;

import in.valletor.torrent.MainApplication;
import in.valletor.torrent.R;
import in.valletor.torrent.service.TorrentService;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentActivity;
import in.valletor.torrent.ui.main.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public class AppPrefs {

    /**
     * Read once, when the class is first loaded; isDpiEnhancementEnabled reads its preference
     * through this context rather than through a caller's context.
     */
    public static Context appContext = MainApplication.getAppContext();
    public static boolean updateInProgress = false;

    public static int sessionCount = 0;

    /**
     * Null until checkUpdate creates an AppUpdater, and stays null when the update preference is
     * off; checkUpdateAgain tests for null, and onUpdateReady only runs as this checker's
     * callback.
     */
    AppUpdater updateChecker;

    /**
     * The activity passed to the constructor; checkUpdateAgain uses it for the storage permission
     * and preference checks, while checkUpdate uses its own argument instead.
     */
    public Activity activity;
    /**
     * Static and shared by every caller of submitCrashlyticsAppState; at most ten submitted tasks
     * run at once and any further ones wait in the pool's queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(10); // Limit to 10 threads
    /**
     * Holds each view's bottom padding from the first time onApplyActivityInsets sees it, so later
     * dispatches add 15 to that stored base rather than to padding already raised. Weak keys let
     * an entry go once nothing else references the view.
     */
    private static final Map<View, Integer> baseBottomPadding = new WeakHashMap<>();


    public AppPrefs(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only tests that the file exists in the app's native library directory, not that it can be
     * loaded; setInstallInfoKeys reports the result as a Crashlytics key.
     */
    public static boolean hasTorrentNativeLib(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String nativeLibraryDir = appInfo.nativeLibraryDir;
        File libTorrent4jSo = new File(nativeLibraryDir, "libtorrent4j.so");
        return libTorrent4jSo.exists();
    }


    // Method to check if notifications are enabled for the app
    public static boolean areNotificationsEnabled(Context context) {
        // Reflects the app-wide notification switch only; a single channel can still be turned off
        // while this returns true.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    public static boolean isForegroundChannelEnabled(@NonNull Context context) {
        // Notification channels exist only from API 26, so older versions fall back to the
        // app-wide switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = notificationManager.getNotificationChannel("in.valletor.torrent.FOREGROUND_NOTIFY_CHAN");
            // A channel that has not been created yet cannot have been turned off by the user, so
            // the app-wide setting decides instead.
            if (channel == null) {
                return areNotificationsEnabled(context);
            }
            // Any importance other than IMPORTANCE_NONE, even the lowest visible level, counts as
            // enabled.
            return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            return areNotificationsEnabled(context);
        }
    }


    /**
     * The context argument is not read; every entry goes to the default Crashlytics instance. An
     * empty map sets nothing, and a key set again later replaces its earlier value.
     */
    public static void setCrashlyticsKeys(Context context, Map<String, String> keyValues) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        for (Map.Entry<String, String> entry : keyValues.entrySet()) {
            crashlytics.setCustomKey(entry.getKey(), entry.getValue());
        }
    }


    /**
     * Logs an install event of a dynamic module.
     *
     * @param context       The context of the caller.
     * @param id            The ID of the dynamic module.
     * @param name          The name of the dynamic module.
     * @param variant       The install type of the dynamic module.
     * @param failureReason The failure reason, if any, for the install event.
     */
    public static void logInstallEvent(Context context, String id, String name, String variant, @Nullable String failureReason) {
        // A null context skips both Analytics events without any error.
        if (context != null) {
            Bundle params = new Bundle();
            // The module ID and name are stored under the standard ITEM_ID and CONTENT_TYPE
            // parameters, so the event is logged as a SELECT_CONTENT event.
            params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, name);
            params.putString("Dyn_Module_Install_Type", variant);

            Log.d("FireEventLog1", "1");

            // The failure cause is added only when one is given, so a successful install carries
            // no cause parameter at all.
            if (failureReason != null) {
                Log.d("FireEventLog1", "2");

                params.putString("Dyn_Module_Failure_Cause", failureReason);
            }
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

            // A second, separate event records the device's primary ABI, which is the first entry
            // of SUPPORTED_ABIS, each time an install event is logged.
            Bundle dev2 = new Bundle();
            dev2.putString("Device_Architecture", Build.SUPPORTED_ABIS[0]);
            FirebaseAnalytics.getInstance(context).logEvent("Device_Info", dev2);
        }
    }


    public static void copyToClipboard(@NonNull final Activity activity, @NonNull final String label, @NonNull final String content) {
        // Uses the activity's clipboard service; the clip is plain text labelled with the given
        // label.
        ClipboardManager clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, content);
        clipBoard.setPrimaryClip(clip);
        // The toast appears only below API 29; on API 29 and above the copy happens with no
        // message from this method.
        if (Build.VERSION.SDK_INT < 29) {
            AppHelper.showToast(activity, label + activity.getString(R.string.clipboard_copied), Toast.LENGTH_SHORT);
        }
    }

    public static boolean shouldShowUpdates(Activity activity) {
        // Reads the shared preference file from getPrefs; a missing key counts as true, so updates
        // are shown unless the setting was saved as false.
        return getPrefs(activity).getBoolean("show_updates_dev", true);
    }

    public static void increaseCursorWindowSize(@NonNull Context context, boolean includeSys) {
        // Nonzero only when the manifest requests a large heap.
        int sys_con = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP);
        int actualSize;
        // The large memory class is used only when the caller asks for it, the manifest requests a
        // large heap and the device is not low-RAM; the single & between booleans evaluates both
        // sides but gives the same result as &&.
        if (includeSys == true && sys_con != 0 & Supporting.isLowRamDevice(context) == false) {
            actualSize = Supporting.getLargeMemoryClass(context);
        } else {
            actualSize = Supporting.getMemoryClass(context);
        }
        // Share of the memory class to use, chosen by total RAM: above 3.9 GB gives 70, 1.9 GB or
        // less gives 30, anything between gives 50; for example 3 GB gives 50.
        int percent = Supporting.getTotalRamGb(context) > 3.9 ? 70 : (Supporting.getTotalRamGb(context) <= 1.9 ? 30 : 50);
        // Integer division truncates: a 256 MB class at 50 percent gives 128, and a 255 MB class
        // gives 127.
        int per_size = ((actualSize * percent) / 100);
        int finalSize = per_size;

        // Checks against 70 percent of free RAM, truncated to an int. With 150 MB free the limit
        // is 105, so a size of 128 is halved to 64; Math.max keeps the result at 2 or more when
        // per_size is below 4.
        if (per_size >= (int) (Supporting.getFreeRamMb(context) * 0.7)) { // If per_size reaches 70% of available memory
            finalSize = Math.max(per_size / 2, 2); // Reduce to half, but ensure at least 2MB
        }

        // Max size for cursor is 300MB when the large heap is not requested
        if (!includeSys && finalSize > 300) {
            // When the caller asks for the large heap there is no cap, so a large memory class of
            // 512 on a 6 GB device gives 358 and keeps it if free RAM allows.
            finalSize = 300;
        }

        try {
            // The field is private to the platform class and is reached by reflection; the value
            // is in bytes, so MB is multiplied by 1024 twice. When this attempt throws, half the
            // size is tried next, and then a fixed 2 MB.
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            field.set(null, finalSize * 1024 * 1024); // Set Cursor Size
        } catch (Exception er) {
            try {
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                field.set(null, (finalSize / 2) * 1024 * 1024); // Set half of the Cursor Size
            } catch (Exception er2) {
                try {
                    Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    field.set(null, 2048 * 1024); // Fall back to 2MB
                } catch (Exception er3) {
                    // Handle cases where reflection is not allowed.
                }
            }
            // Reached whenever the first attempt failed, whichever fallback then succeeded.
            logDebug("Increase_cursor_size", "Unable to increase CursorWindow size ", "e");
        }

        // The reported size is finalSize, the first value tried, even when a smaller fallback
        // value was the one written.
        Map<String, String> keyValue = new HashMap<>();
        keyValue.put("sCursorWindowSize", finalSize + "MB");
        keyValue.put("Total RAM", Supporting.getTotalRamGb(context) + "GB");
        keyValue.put("Available RAM", Supporting.getFreeRamMb(context) + "MB");
        // Reports the caller's includeSys flag, not whether the manifest actually requests a large
        // heap.
        keyValue.put("Large Heap", includeSys ? "Yes" : "No");
        setCrashlyticsKeys(context, keyValue);

        logDebug("large_memory_class", "Value: " + includeSys + ", Per: " + percent + ", Final Ram: " + finalSize, "d");

    }


    public static void showSecondDialog(@NonNull Activity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        // The dialog can be dismissed with back or an outside touch as well as with the buttons;
        // its title, message, button labels and link all come from Remote_Configs.
        builder.setCancelable(true);
        builder.setTitle(Remote_Configs.getWatchDirectoryTitle());
        builder.setMessage(Remote_Configs.getWatchDirectoryMessage());
        builder.setPositiveButton(Remote_Configs.getWatchDirectoryPositiveButton(), (DialogInterface.OnClickListener) (dialog, id) -> {
            // Perform web browsing
            openPlayLink(activity, dialog, id);
        });
        builder.setNegativeButton(Remote_Configs.getWatchDirectoryNegativeButton(), (DialogInterface.OnClickListener) (dialog, id) -> {
            // User canceled dialog
            onCancelClick(dialog, id);
        });
        Dialog dialog = builder.create();

        // Showing a dialog on a finishing activity can fail with a bad window token, so the dialog
        // is built but not shown in that case.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Opens the second dialog's link in a custom tab.
     */
    private static void openPlayLink(Activity activity, DialogInterface dialog, int id) {
        // The dialog and button id are not read; the link is always opened in a custom tab.
        openUrl(activity, Remote_Configs.getWatchDirectoryDownloadLink(), true);
    }

    public static void openUrl(Activity activity, String url, boolean customTab) {

        // Both paths catch only ActivityNotFoundException and SecurityException, which end in the
        // same toast; any other exception reaches the caller.
        if (customTab) {
            try {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // The tab shows the page title, hides the URL bar while scrolling and may open
                // matching instant apps.
                builder.setShowTitle(true);
                builder.setUrlBarHidingEnabled(true);
                builder.setInstantAppsEnabled(true);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(activity, Uri.parse(url));
            } catch (ActivityNotFoundException | SecurityException w) {
                AppHelper.showToast(activity, "No browser application found to open link", Toast.LENGTH_SHORT);
            }
        } else {
            try {
                // A plain ACTION_VIEW intent lets the system choose any app that handles the URI.
                Intent Browser = new Intent(Intent.ACTION_VIEW);
                Browser.setData(Uri.parse(url));
                activity.startActivity(Browser);
            } catch (ActivityNotFoundException | SecurityException w) {
                AppHelper.showToast(activity, "No browser application found to open link", Toast.LENGTH_SHORT);
            }
        }
    }

    private static void onCancelClick(DialogInterface dialog, int id) {
        // cancel, unlike dismiss, also fires any cancel listener set on the dialog before it
        // closes.
        dialog.cancel();
    }

    public static void showFirstDialog(@NonNull Activity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        // Same layout as showSecondDialog, but with the create-torrent texts, and its positive
        // button opens the create-torrent link.
        builder.setCancelable(true);
        builder.setTitle(Remote_Configs.getCreateTorrentTitle());
        builder.setMessage(Remote_Configs.getCreateTorrentMessage());
        builder.setPositiveButton(Remote_Configs.getCreateTorrentPositiveButton(), (DialogInterface.OnClickListener) (dialog, id) -> {
            // Perform web browsing
            openHelpLink(activity, dialog, id);
        });
        builder.setNegativeButton(Remote_Configs.getCreateTorrentNegativeButton(), (DialogInterface.OnClickListener) (dialog, id) -> {
            // User canceled dialog
            onDismissClick(dialog, id);
        });
        Dialog dialog = builder.create();

        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Opens the first dialog's link in a custom tab.
     */
    private static void openHelpLink(Activity activity, DialogInterface dialog, int id) {
        // The dialog and button id are not read; the link is always opened in a custom tab.
        openUrl(activity, Remote_Configs.getCreateTorrentDownloadLink(), true);
    }

    private static void onDismissClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    public static boolean hasInstallPermission(Context context) {
        try {
            // A null package name makes getPackageInfoSafe look up this app's own package.
            PackageInfo info = getPackageInfoSafe(context, null, PackageManager.GET_PERMISSIONS);
            if (info == null) return false;

            // Tests only whether the manifest requests the permission, not whether the user has
            // allowed installs from this app.
            String[] permissions = info.requestedPermissions;  //This Returns null if no permissions are requested
            if (permissions == null) return false;

            for (String perm : permissions) {
                if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(perm)) {
                    return true;
                }
            }
            return false;


        } catch (RuntimeException e) {
            // When the system server has died, calls to it fail with a RuntimeException whose
            // cause is DeadSystemException; either way the result is false.
            if (e.getCause() instanceof DeadSystemException) {
                Log.e("PackageInfo", "DeadSystemException during package info retrieval", e);
            }
            Log.e("Supporting2", "Unable to get permissions", e);
            return false;
        }
    }

    /**
     * Shows the popup menu anchored to the given view.
     */
    public static void showPopupMenu(Activity activity, View view) {
        // The popup uses the anchor view's context; the menu comes from the activity's inflater
        // and clicks go to a listener built around the activity.
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        activity.getMenuInflater().inflate(R.menu.file_picker_menu, popup.getMenu()); // Inflating the menu XML

        popup.setOnMenuItemClickListener(new ActivityMenuItemClickListener(activity));
        popup.show(); // Showing the popup menu
    }

    public static void setCrashlyticsKey(Context context, String key, String value) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Sets a single key on the default instance; the context is not read.
        crashlytics.setCustomKey(key, value);
    }


    /**
     * Enables edge-to-edge display with a transparent navigation bar.
     *
     * @param activity The activity where edge-to-edge should be enabled.
     */
    public static void enableEdgeToEdge(@NonNull ComponentActivity activity) {
        // Both branches make the same calls: content draws behind the system bars, so the inset
        // listeners further down must add the margins and padding that keep views clear of the
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EdgeToEdge.enable(activity);

            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        } else {
            EdgeToEdge.enable(activity);
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        }

        // With the bar transparent, the app's own background shows through where the navigation
        // bar sits.
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);

        // Android 10 (API level 29) and higher: no contrast scrim behind the navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.getWindow().setNavigationBarContrastEnforced(false);
        }
    }

    public static void animateBackgroundColor(View view, int originalColor, int fromColor) {

        // Current solid color of the view, restored when the animation ends
        final int sourceColor = view.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) view.getBackground()).getColor()
                : view.getSolidColor();

        // Define the animation
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(view, "backgroundColor", originalColor, fromColor, originalColor);
        // Each pass goes from originalColor to fromColor and back within 1000 ms; a repeat count
        // of 1 plays it twice, so it lasts 2 seconds in all.
        objectAnimator.setDuration(1000); // Animation duration in milliseconds
        objectAnimator.setRepeatCount(1); // Repeat the animation once
        // ArgbEvaluator blends each colour channel separately; plain int interpolation of packed
        // colours would step through unrelated hues.
        objectAnimator.setEvaluator(new ArgbEvaluator()); // To smoothly interpolate between colors
        objectAnimator.setInterpolator(new LinearInterpolator()); // Linear interpolation for smooth animation
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the colour read before the animation, which may differ from
                // originalColor; onAnimationEnd also runs when the animator is cancelled.
                view.setBackgroundColor(sourceColor);
            }
        });
        // Start the animation
        objectAnimator.start();
    }

    public static void checkPackageInfo(Context context) {
        // Starts a new thread on each call, so the package manager lookups stay off the caller's
        // thread.
        new Thread(() -> runSafelyCheck(context)).start();
    }


    private static void runSafelyCheck(Context context) {
        if (context == null) {
            return; // Exit if Context is null
        }
        // Any exception from the lookups or the Crashlytics calls is caught by runSafelyVoid.
        runSafelyVoid(() -> setInstallInfoKeys(context));
    }

    private static void setInstallInfoKeys(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Map<String, String> keyValue = new HashMap<>();
        keyValue.put("libtorrent4j.so", hasTorrentNativeLib(context) ? "Present" : "Not Present");
        // The installer package name can be null, for example when the app was not installed
        // through a store.
        keyValue.put("Aif", packageManager.getInstallerPackageName(context.getPackageName()));
        setCrashlyticsKeys(context, keyValue);
    }

    /**
     * Every Exception thrown by the action is caught and dropped, so the caller cannot tell
     * whether it finished; Errors still propagate.
     */
    public static void runSafelyVoid(Runnable action) {
        try {
            action.run();
        } catch (RuntimeException e) {
            // Only a RuntimeException caused by DeadSystemException leads to a logDebug call.
            if (e.getCause() instanceof DeadSystemException) {
                logDebug("DeadSystemException", "Encountered DeadSystemException", "e");
            }
        } catch (Exception e) {
            // Other exceptions are ignored
        }
    }

    private static void startThreadTask(boolean state, String snackbarMessage, String eventTag, Context context) {
        // Each task starts one more thread, so the pool thread finishes right away and the
        // Crashlytics work runs on that new thread.
        Thread thread = new Thread(() -> setCrashlyticsAppState(state, snackbarMessage, eventTag, context));
        thread.start();
    }

    public static void submitCrashlyticsAppState(Context context, boolean state, String snackbarMessage, String eventTag) {
        // Safe to call from the main thread because it only queues a task and returns.
        executor.submit(() -> startThreadTask(state, snackbarMessage, eventTag, context));
    }

    /**
     * Returns the supplier's result, or null when it throws any Exception; callers must cast, and
     * a null result can mean either failure or a real null value.
     */
    public static Object runSafely(Supplier<Object> action) {
        try {
            return action.get();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof DeadSystemException) {
                logDebug("DeadSystemException", "Encountered DeadSystemException", "e");
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static PackageInfo getPackageInfoSafe(Context context, String packageName, int flags) {
        // A null context gives null without reaching the package manager.
        if (context == null) {
            return null;
        }
        // The cast cannot fail, because getPackageInfoInternal returns only a PackageInfo or null.
        return (PackageInfo) runSafely(() -> getPackageInfoInternal(packageName, context, flags));
    }

    private static PackageInfo getPackageInfoInternal(String packageName, Context context, int flags) {
        try {
            // A null packageName means this app's own package.
            if (packageName != null) {
                return context.getPackageManager().getPackageInfo(packageName, flags);
            } else {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            if (e.getCause() instanceof DeadSystemException) {
                Log.e("PackageInfo", "DeadSystemException during package info retrieval", e);
            }
            Log.e("Supporting2", "Unable to get permissions", e);
            return null;
        }
    }

    public static boolean isDpiEnhancementEnabled() {
        // Reads through appContext, so it works without an activity; a missing key counts as
        // enabled.
        SharedPreferences prefs = getPrefs(appContext);
        return prefs.getBoolean(appContext.getString(R.string.pref_key_dpi_enhancement), true);
    }

    public static SharedPreferences getPrefs(Context context) {
        // packageName plus "_preferences" is the file name the platform's default shared
        // preferences use, so these values match ones written through the default preferences.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean alwaysTrue() {
        // Used as the left side of several || tests, so those tests are true and their SDK checks
        // are never evaluated.
        return true;
    }

    public static boolean isInstalledFromPlayStore(Context context) {
        boolean result;
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            // A null installer name, like a null context, gives false; otherwise the installer
            // must equal com.android.vending exactly.
            if (pm.getInstallerPackageName(context.getPackageName()) != null) {
                result = Objects.equals(pm.getInstallerPackageName(context.getPackageName()), "com.android.vending");
                return result;
            }
        }

        result = false;
        return result;
    }

    public static boolean isGooglePlayServicesAvailable2(Context context) {
        // Any status other than SUCCESS, such as missing, disabled or out-of-date services, gives
        // false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static boolean isGplayInstall(Context context){
        boolean gplayResult;
        try {
            // && skips the signature check when services are not available; an
            // ArrayIndexOutOfBoundsException from the signature check counts as false, and any
            // other exception reaches the caller.
            gplayResult = AppPrefs.isGooglePlayServicesAvailable2(context) && UpdateFlags.validateSignatureFor(context, "gplay_sigs");
        }catch (ArrayIndexOutOfBoundsException e){
            gplayResult = false;
        }
        return gplayResult;
    }

    public static boolean hasManualUpdateSignature(Context context) {
        // The signature check runs here to build the log text and again in the return statement,
        // so it runs twice per call.
        logDebug("App_Signature_Check", "Manual_Update: " + UpdateFlags.validateSignatureFor(context, "manual_update_sign"), "d");
        // Both conditions must hold: the manifest requests the install permission and the app
        // carries the manual-update signature.
        return hasInstallPermission(context) && UpdateFlags.validateSignatureFor(context, "manual_update_sign");
    }

    /**
     * Opens the store page matching the signature the app was signed with.
     */
    public static void openStorePage(Activity activity) {
        // checkSignatures is always true, so the first branch decides.
        boolean checkSignatures = alwaysTrue();
        String variant = "huawei";
        if (checkSignatures) {
            // Checks run in order: manual_update_sign gives "global"; otherwise gplay_sigs gives
            // "gplay"; otherwise the third signature set gives its own variant; otherwise a match
            // on the fourth set keeps the starting variant, and no match at all gives "global".
            if (UpdateFlags.validateSignatureFor(activity, "manual_update_sign")) {
                variant = "global";
            } else if (!UpdateFlags.validateSignatureFor(activity, "gplay_sigs")) {
                if (UpdateFlags.validateSignatureFor(activity, "amazon_sigs")) {
                    variant = "amazon";
                } else if (!UpdateFlags.validateSignatureFor(activity, "huawei_sigs")) {
                    variant = "global";
                }
            } else {
                variant = "gplay";
            }
        } else if (UpdateFlags.validateSignatureFor(activity, "manual_update_sign")) {
            variant = "global";
        } else if (!UpdateFlags.validateSignatureFor(activity, "gplay_sigs")) {
            if (UpdateFlags.validateSignatureFor(activity, "amazon_sigs")) {
                variant = "amazon";
            } else if (!UpdateFlags.validateSignatureFor(activity, "huawei_sigs")) {
                variant = "global";
            }
        } else {
            variant = "gplay";
        }
        // Remote_Configs maps the chosen variant to a store URL, which opens in a custom tab.
        openUrl(activity, Remote_Configs.getOtherAppUrl(variant), true);
    }

    public void checkUpdate(ComponentActivity activity) {
        logDebug("checkUpdate", "CheckUpdate Supporting2", "d");
        // When the user has turned updates off, no checker is created, and checkUpdateAgain and
        // onUpdateReady will then do nothing.
        if (shouldShowUpdates(activity)) {

            // The callback goes to onUpdateReady, which needs updateChecker to be set; the
            // assignment follows on the next line.
            AppUpdater appUpdater = new AppUpdater(activity, (result, code) -> onUpdateReady(result, code));
            updateChecker = appUpdater;
        }
    }

    public void checkUpdateAgain() {
        logDebug("checkUpdate", "CheckUpdate2 Supporting2", "d");
        // All three conditions must hold: storage permission on the constructor's activity, a
        // checker from an earlier checkUpdate, and updates turned on.
        if (PermissionManager.hasStoragePermission(activity) && updateChecker != null && shouldShowUpdates(activity)) {
            logDebug("checkUpdate", "CheckUpdate2 not null", "d");
            updateChecker.checkForUpdate(true);
        }
    }

    public static boolean isSideloadAllowed() {
        // Because alwaysTrue() comes first in the ||, the result is true on every API level.
        return alwaysTrue() || Build.VERSION.SDK_INT < 30;
    }

    /**
     * Records the exception in Crashlytics and sends the unsent reports.
     *
     * @param exception The caught exception.
     */
    public static void logCrashlyticsException(Exception exception) {
        // sendUnsentReports uploads reports that are already queued, so this recorded exception
        // can be sent without waiting for a later app start.
        var crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log("This is Custom Crashlytic Catch");
        crashlytics.setCustomKey("Custom Crash", "True");
        crashlytics.recordException(exception);
        crashlytics.sendUnsentReports();
        logDebug("Custom Crashlytics", "Custom Crashlytics Sent", "e");
    }

    /**
     * Reports a caught exception and handles cursor window allocation failures.
     */
    public static void logCaughtException(String tag, String message, Exception t) {
        // The exception is recorded and sent before the cursor-window check, so it is reported
        // even when the size is then raised.
        logCrashlyticsException(t);
        logDebug(tag, "Crash Catched: " + message + ": " + t.getMessage(), "e");
        // From API 33 the exception class is public and can be tested with instanceof; older
        // versions match it by class name, so the imported type is never checked there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (t instanceof CursorWindowAllocationException) {
                // Only an allocation failure of a cursor window leads to the resize; every other
                // exception is just logged.
                Supporting.increaseCursorWindowSize();
                logDebug("YourClassName", "Cursor window allocation failed: " + t.getMessage(), "e");
            } else {
                logDebug("YourClassName", "An unexpected error occurred: " + t.getMessage(), "e");
            }
        } else if ("android.database.CursorWindowAllocationException".equals(t.getClass().getName())) {
            Supporting.increaseCursorWindowSize();
            logDebug("YourClassName", "Cursor window allocation failed: " + t.getMessage(), "e");
        } else {
            logDebug("YourClassName", "An unexpected error occurred: " + t.getMessage(), "e");
        }
    }

    // Logging is disabled
    public static void logDebug(String tag, String message, String level) {

    }

    public static void setCrashlyticsAppState(boolean state, String snackbarMessage, String eventTag, Context context) {

        // Adds a breadcrumb saying whether the app was resumed or paused, taken from state.
        var crashLyticsInstance = FirebaseCrashlytics.getInstance();
        crashLyticsInstance.log("Custom Crashlytic Keys Set On " + ((state) ? "App Resumed" : "App Paused"));

        // Both strings must be non-null; the breadcrumb joins them with " : ", so "Saved" and
        // "download" give "Saved : download".
        if (snackbarMessage != null && eventTag != null) {
            String snackString = snackbarMessage + " : " + eventTag;
            crashLyticsInstance.log(snackString);
        }

        // Without a context only the breadcrumbs above are written and no keys are set.
        if (context == null) {
            return;
        }

        // Any exception while collecting keys is dropped by runSafely, and the string it returns
        // is discarded.
        runSafely(() -> buildCrashlyticsReport(crashLyticsInstance, context));
    }

    private static String buildCrashlyticsReport(FirebaseCrashlytics crashlytics, Context context) {

        // Combines the app's default locale with the system locale, for example "en,de" when the
        // app runs in English on a German system.
        crashlytics.setCustomKey("Language", Locale.getDefault().getLanguage() + "," + Resources.getSystem().getConfiguration().locale.getLanguage());

        crashlytics.setCustomKey("Purchased User", AppStartHelper.isProVersion(context) ? "Yes" : "No");
        // The count defaults to 0 when the preference has never been written.
        crashlytics.setCustomKey("App Opened Count", getPrefs(context).getLong("Opened_count", 0));
        crashlytics.setCustomKey("AdsModule1", ModuleAvailabilityChecker.isModuleInstalled(context, "AdsModule1"));
        crashlytics.setCustomKey("AdsModule2", ModuleAvailabilityChecker.isModuleInstalled(context, "AdsModule2"));
        crashlytics.setCustomKey("AdsModule3", ModuleAvailabilityChecker.isModuleInstalled(context, "AdsModule3"));
        crashlytics.setCustomKey("InAppUpdate", ModuleAvailabilityChecker.isModuleInstalled(context, "InAppUpdate"));
        crashlytics.setCustomKey("TorrentDynamicPlayer", ModuleAvailabilityChecker.isModuleInstalled(context, "TorrentDynamicPlayer"));
        crashlytics.setCustomKey("Force Shutdown Enabled", Supporting.shouldForceShutdownOnExit(context));
        crashlytics.setCustomKey("Device Architecture", Build.SUPPORTED_ABIS[0]);
        crashlytics.setCustomKey("Night Mode", getPrefs(context).getString("day_night_mode", "auto_time"));
        // Dynamic colour wins only when it is both turned on and available; otherwise the saved
        // theme is reported, "green" if none was saved.
        crashlytics.setCustomKey("Theme", ThemeHelper.dynamicColorEnabled && ThemeHelper.isDynamicColorAvailable()
                ? "Dynamic"
                : getPrefs(context).getString("M3theme", "green"));
        crashlytics.setCustomKey("sCursorWindowSize", Supporting.getCursorWindowSizeText());

        String result = "Some result";
        return result;
    }

    public static void configureHardwareAcceleration() {
        // Acts on the activity MainApplication reports as current; with none, nothing changes.
        Activity activity = MainApplication.getCurrentActivity();

        if (activity == null) {
            logDebug("Hardware_Acceleration", "Current activity is null", "e");
            return;
        }
        // Only MainActivity and DetailTorrentActivity are handled
        if (activity instanceof MainActivity || activity instanceof DetailTorrentActivity) {
            // Only these two activity types are switched; any other activity keeps its window
            // flags.
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                logDebug("Hardware_Acceleration", "ActivityManager is null", "e");
                return;
            }

            // Minimum available memory threshold in MB
            int minimumRamThreshold = 600;
            // Both tests are needed to enable: not a low-RAM device and at least 600 MB free. For
            // example, 550 MB free takes the disable branch even on a device that is not low-RAM.
            boolean isLowRamDevice = activityManager.isLowRamDevice();
            int ramSize = Supporting.getFreeRamMb(activity);

            // Check if the available memory reaches the threshold
            if (!isLowRamDevice && ramSize >= minimumRamThreshold) {
                logDebug("Hardware_Acceleration", "Device supports hardware acceleration", "d");
                // If hardware acceleration is not already enabled, enable it
                if (!activity.getWindow().getDecorView().isHardwareAccelerated()) {
                    logDebug("Hardware_Acceleration", "Hardware acceleration enabled", "d");

                    activity.getWindow().setFlags(
                            android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                    );
                } else {
                    logDebug("Hardware_Acceleration", "Hardware acceleration already enabled", "d");
                }
            } else {
                logDebug("Hardware_Acceleration", "Device does not support hardware acceleration due to low ram", "e");
                // If memory is insufficient, disable hardware acceleration if it's enabled
                if (activity.getWindow().getDecorView().isHardwareAccelerated()) {
                    logDebug("Hardware_Acceleration", "Hardware acceleration disabled", "d");
                    activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

                } else {
                    logDebug("Hardware_Acceleration", "Hardware acceleration already disabled", "d");
                }
            }
        } else {
            logDebug("Hardware_Acceleration", "Activity is not an instance of MainActivity or DetailTorrentActivity", "e");
        }
    }

    private void onUpdateReady(boolean result, int code) {
        // Only a true result starts the install flow; the code argument is not read, and a false
        // result does nothing.
        if (result) {
            logDebug("checkUpdate", "InstallReady", "d");
            updateChecker.startInstallFlow();
        }
    }

    public static boolean isUnknownSourcesAllowed() {
        // Like isSideloadAllowed, true on every API level because alwaysTrue() is tested first.
        return alwaysTrue() || Build.VERSION.SDK_INT < 30;
    }

    public static boolean isInstallPackagesAllowed() {
        return alwaysTrue() || Build.VERSION.SDK_INT < 30;
    }

    public static void requestNotificationUpdate(Context context) {
        Intent intent = new Intent(context, TorrentService.class);
        intent.setAction("in.valletor.torrent.services.TorrentService.ACTION_NOTIFICATION_UPDATE");
        // From API 26, startService throws IllegalStateException when the app is in the background
        // and the service is not running, so call this while the app is in the foreground or the
        // service is running.
        context.startService(intent);
    }

    public static void applyActivityInsets(View rootView, View contentView, View bottomView) {
        // A view holds a single inset listener, so calling this again, or another apply*Insets
        // method on the same root, replaces the earlier listener.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) ->
                onApplyActivityInsets(contentView, bottomView, v, windowInsets));
    }

    public static void applyFeedInsets(View mainFeedContent, View downloadToolbar, View mainFeedTorrent) {
        logDebug("W_Insets", "FeedFrag", "d");
        // The feed content view is both the listener's root and the v argument; downloadToolbar
        // must be non-null and have margin layout params.
        ViewCompat.setOnApplyWindowInsetsListener(mainFeedContent, (v, windowInsets) ->
                onApplyFeedInsets(downloadToolbar, mainFeedTorrent, v, windowInsets));
    }

    public static void applyFeedInsetsSwapped(View rootView, View bottomView, View topView) {
        logDebug("W_Insets", "FeedFrag", "d");
        // The arguments are passed to the handler as top view then bottom view, the reverse of
        // this method's parameter order.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) ->
                onApplyFeedInsetsSwapped(topView, bottomView, v, windowInsets));
    }

    public static void applyFeedInsetsBottom(View rootView, View contentView, View bottomMarginView) {
        logDebug("W_Insets", "FeedFrag", "d");
        // Only the bottom-margin view may be null; contentView must be non-null because its
        // padding is set without a check.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) ->
                onApplyFeedInsetsBottom(bottomMarginView, contentView, v, windowInsets));
    }

    public static void applyMainInsets(View rootView, View toolbarView, View contentView, View bottomNavView, View extraView) {
        // Only contentView and extraView may be null; the toolbar and bottom navigation views are
        // used without a check.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) ->
                onApplyMainInsets(toolbarView, bottomNavView, contentView, extraView, v, windowInsets));
    }

    public static void applyToggleInsets(View rootView, View appBarView, View bottomView, boolean showAppBar) {
        // showAppBar is fixed when the listener is registered; to change it, register again.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) ->
                onApplyToggleInsets(showAppBar, appBarView, bottomView, v, windowInsets));
    }

    public static void applyToolbarInsets(View rootView, View toolbarView, View contentView) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) ->
                onApplyToolbarInsets(toolbarView, contentView, v, windowInsets));
    }

    public static void applyTopMarginInsets(View rootView, View toolbarView, View contentView) {
        // Only the toolbar is adjusted; contentView is passed on but not used by the handler.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) ->
                onApplyTopMarginInsets(toolbarView, contentView, v, windowInsets));
    }

    public static void applyPaddingInsets(View rootView, View topView, View bottomView) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) ->
                onApplyPaddingInsets(topView, bottomView, v, windowInsets));
    }

    public static void applyFeedInsetsSingle(View mainFeedSwipeRefresh, View ftracker) {
        logDebug("W_Insets", "FeedFrag", "d");
        // The same view is the listener's root and the view that gets the bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(mainFeedSwipeRefresh, (v, windowInsets) ->
                onApplyFeedInsetsSingle(ftracker, mainFeedSwipeRefresh, v, windowInsets));
    }

    public static void applyFeedInsetsToolbar(View rootView, View toolbarView, View contentView) {
        logDebug("W_Insets", "FeedFrag", "d");
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) ->
                onApplyFeedInsetsToolbar(toolbarView, contentView, v, windowInsets));
    }

    private static WindowInsetsCompat onApplyToolbarInsets(View toolbarView, View contentView, View v, WindowInsetsCompat insets) {
        // The top inset comes from the system bars alone, not the display cutout.
        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        var toolBarMarginLayoutParams = (ViewGroup.MarginLayoutParams) toolbarView.getLayoutParams();
        // The margin is replaced, not added to, so repeated dispatches do not stack; the cast
        // throws unless the toolbar's parent gives margin layout params.
        toolBarMarginLayoutParams.topMargin = systemBarInsets.top;
        toolbarView.setLayoutParams(toolBarMarginLayoutParams);

        Insets systemBarAndDisplayCutoutInsets =
                insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (contentView != null) {
            // Bottom padding follows the larger combined inset of system bars and cutout; for
            // example a 126 px navigation bar gives 126 px. Left, top and right padding are kept.
            contentView.setPadding(
                    contentView.getPaddingLeft(),
                    contentView.getPaddingTop(),
                    contentView.getPaddingRight(),
                    systemBarAndDisplayCutoutInsets.bottom);
        }
        // Return CONSUMED so the insets are not passed down to descendant views.
        return WindowInsetsCompat.CONSUMED;
    }

    private static WindowInsetsCompat onApplyFeedInsetsBottom(View bottomMarginView, View contentView, View v, WindowInsetsCompat insets) {
        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // A null bottom-margin view is skipped, but contentView is used without a check.
        if (bottomMarginView != null){
            var toolBarMarginLayoutParams = (ViewGroup.MarginLayoutParams) bottomMarginView.getLayoutParams();
            toolBarMarginLayoutParams.bottomMargin = systemBarInsets.bottom;
            bottomMarginView.setLayoutParams(toolBarMarginLayoutParams);
        }

        Insets systemBarAndDisplayCutoutInsets =
                insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        contentView.setPadding(
                contentView.getPaddingLeft(),
                contentView.getPaddingTop(),
                contentView.getPaddingRight(),
                systemBarAndDisplayCutoutInsets.bottom);
        // Returns the insets unconsumed, so child views also receive them.
        return insets;
    }

    private static WindowInsetsCompat onApplyFeedInsets(View downloadToolbar, View mainFeedTorrent, View v, WindowInsetsCompat windowInsets) {
        Insets systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

        var toolBarMarginLayoutParams = (ViewGroup.MarginLayoutParams) downloadToolbar.getLayoutParams();
        // Sets the toolbar's top margin to the status-bar inset, for example 63 px; a toolbar
        // without margin layout params throws ClassCastException.
        toolBarMarginLayoutParams.topMargin = systemBarInsets.top;
        downloadToolbar.setLayoutParams(toolBarMarginLayoutParams);

        Insets systemBarAndDisplayCutoutInsets =
                windowInsets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (mainFeedTorrent != null) {
            mainFeedTorrent.setPadding(
                    mainFeedTorrent.getPaddingLeft(),
                    mainFeedTorrent.getPaddingTop(),
                    mainFeedTorrent.getPaddingRight(),
                    systemBarAndDisplayCutoutInsets.bottom);
        }
        // Returns the insets unconsumed so child views can still handle them.
        return windowInsets;
    }

    private static WindowInsetsCompat onApplyFeedInsetsSwapped(View topView, View bottomView, View v, WindowInsetsCompat insets) {
        Insets systemBarAndDisplayCutoutInsets =
                insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (topView != null) {
            // Top padding comes from the combined bars-and-cutout inset, so a cutout taller than
            // the status bar pushes the view down further.
            topView.setPadding(
                    topView.getPaddingLeft(),
                    systemBarAndDisplayCutoutInsets.top,
                    topView.getPaddingRight(),
                    topView.getPaddingBottom());
        }

        if (bottomView != null) {
            bottomView.setPadding(
                    bottomView.getPaddingLeft(),
                    bottomView.getPaddingTop(),
                    bottomView.getPaddingRight(),
                    systemBarAndDisplayCutoutInsets.bottom);
        }
        // Returns the insets unconsumed so child views can still handle them.
        return insets;
    }

    /**
     * Same adjustments as onApplyToolbarInsets, but it returns the insets unconsumed, so child
     * views still receive them.
     */
    private static WindowInsetsCompat onApplyFeedInsetsToolbar(View toolbarView, View contentView, View v, WindowInsetsCompat insets) {
        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        var toolBarMarginLayoutParams = (ViewGroup.MarginLayoutParams) toolbarView.getLayoutParams();
        toolBarMarginLayoutParams.topMargin = systemBarInsets.top;
        toolbarView.setLayoutParams(toolBarMarginLayoutParams);

        Insets systemBarAndDisplayCutoutInsets =
                insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (contentView != null) {
            contentView.setPadding(
                    contentView.getPaddingLeft(),
                    contentView.getPaddingTop(),
                    contentView.getPaddingRight(),
                    systemBarAndDisplayCutoutInsets.bottom);
        }
        return insets;
    }

    private static WindowInsetsCompat onApplyFeedInsetsSingle(View ftracker, View contentView, View v, WindowInsetsCompat insets) {
        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        var fTrackerMarginLayoutParams = (ViewGroup.MarginLayoutParams) ftracker.getLayoutParams();
        // The tracker's bottom margin clears the navigation bar, for example 48 px; ftracker must
        // be non-null and have margin layout params.
        fTrackerMarginLayoutParams.bottomMargin = systemBarInsets.bottom;
        ftracker.setLayoutParams(fTrackerMarginLayoutParams);

        Insets systemBarAndDisplayCutoutInsets =
                insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (contentView != null) {
            contentView.setPadding(
                    contentView.getPaddingLeft(),
                    contentView.getPaddingTop(),
                    contentView.getPaddingRight(),
                    systemBarAndDisplayCutoutInsets.bottom);
        }
        // Consumed, so no child view gets the insets after this handler.
        return WindowInsetsCompat.CONSUMED;
    }

    private static WindowInsetsCompat onApplyTopMarginInsets(View toolbarView, View contentView, View v, WindowInsetsCompat insets) {
        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        var toolBarMarginLayoutParams = (ViewGroup.MarginLayoutParams) toolbarView.getLayoutParams();
        // Only the toolbar's top margin changes; no bottom inset is applied anywhere.
        toolBarMarginLayoutParams.topMargin = systemBarInsets.top;
        toolbarView.setLayoutParams(toolBarMarginLayoutParams);

        insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Applies insets to the given views.
     */
    private static WindowInsetsCompat onApplyMainInsets(View toolbarView, View bottomNavView, View contentView, View extraView, View v, @NonNull WindowInsetsCompat insets) {
        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // The toolbar's top margin and the bottom navigation's bottom margin both come from system
        // bars alone, while content padding also counts the cutout.
        var toolBarMarginLayoutParams = (ViewGroup.MarginLayoutParams) toolbarView.getLayoutParams();
        toolBarMarginLayoutParams.topMargin = systemBarInsets.top;
        toolbarView.setLayoutParams(toolBarMarginLayoutParams);

        var bottomBarMarginLayoutParams = (ViewGroup.MarginLayoutParams) bottomNavView.getLayoutParams();
        bottomBarMarginLayoutParams.bottomMargin = systemBarInsets.bottom;

        Insets systemBarAndDisplayCutoutInsets =
                insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (contentView != null) {
            // Both padding targets get the same bottom inset, and each is skipped when null.
            contentView.setPadding(
                    contentView.getPaddingLeft(),
                    contentView.getPaddingTop(),
                    contentView.getPaddingRight(),
                    systemBarAndDisplayCutoutInsets.bottom);
        }

        if (extraView != null) {
            extraView.setPadding(
                    extraView.getPaddingLeft(),
                    extraView.getPaddingTop(),
                    extraView.getPaddingRight(),
                    systemBarAndDisplayCutoutInsets.bottom);
        }
        // Return CONSUMED so the insets are not passed down to descendant views.
        return WindowInsetsCompat.CONSUMED;

    }

    private static WindowInsetsCompat onApplyToggleInsets(boolean isAppContentLayout, View toolbarAppBarLayout, View toolbar, View v, WindowInsetsCompat insets) {
        // The parameters arrive in the registration order: the flag, the app-bar view, then the
        // view that receives the bottom margins.
        var systemBarAndDisplayCutoutInsets =
                insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        // When shown, the app bar's top padding is the top inset plus 12 px on API 28 and above,
        // so a 63 px inset gives 75; older versions use the inset alone.
        if (isAppContentLayout) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                toolbarAppBarLayout.setPadding(
                        toolbarAppBarLayout.getPaddingLeft(),
                        systemBarAndDisplayCutoutInsets.top + 12,
                        toolbarAppBarLayout.getPaddingRight(),
                        toolbarAppBarLayout.getPaddingBottom()
                );
            } else {
                toolbarAppBarLayout.setPadding(
                        toolbarAppBarLayout.getPaddingLeft(),
                        systemBarAndDisplayCutoutInsets.top,
                        toolbarAppBarLayout.getPaddingRight(),
                        toolbarAppBarLayout.getPaddingBottom()
                );
            }
        } else {
            // Move the app bar out of sight
            toolbarAppBarLayout.setPadding(
                    toolbarAppBarLayout.getPaddingLeft(),
                    -150,
                    toolbarAppBarLayout.getPaddingRight(),
                    toolbarAppBarLayout.getPaddingBottom());
        }


        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        var marginLayoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        // Side margins follow the side system-bar insets; the bottom margin is the bottom inset
        // plus 12, so a 48 px navigation bar gives 60.
        marginLayoutParams.leftMargin = systemBarInsets.left;
        marginLayoutParams.bottomMargin = systemBarInsets.bottom + 12;
        marginLayoutParams.rightMargin = systemBarInsets.right;
        toolbar.setLayoutParams(marginLayoutParams);

        // Returns the insets unconsumed so child views can still handle them.
        return insets;
    }

    private static WindowInsetsCompat onApplyPaddingInsets(View activityMainContent, View toolbar2APpbar, View v, WindowInsetsCompat insets) {
        // The first view gets top padding and the second gets bottom padding, both from the
        // combined bars-and-cutout inset; a null view is skipped.
        Insets systemBarAndDisplayCutoutInsets =
                insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (activityMainContent != null) {
            activityMainContent.setPadding(
                    activityMainContent.getPaddingLeft(),
                    systemBarAndDisplayCutoutInsets.top,
                    activityMainContent.getPaddingRight(),
                    activityMainContent.getPaddingBottom());
        }

        if (toolbar2APpbar != null) {
            toolbar2APpbar.setPadding(
                    toolbar2APpbar.getPaddingLeft(),
                    toolbar2APpbar.getPaddingTop(),
                    toolbar2APpbar.getPaddingRight(),
                    systemBarAndDisplayCutoutInsets.bottom);
        }
        // Return CONSUMED so the insets are not passed down to descendant views.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Unlike the null check above, the padding calls below require both views to be non-null.
     * Bottom padding is the view's first bottom padding plus 15 px, however often insets come.
     */
    private static WindowInsetsCompat onApplyActivityInsets(View activityMainContent, View toolbar2APpbar, View v, WindowInsetsCompat insets) {
        if (activityMainContent != null) {
            insets.getInsets(WindowInsetsCompat.Type.systemBars());

            var toolBarMarginLayoutParams = (ViewGroup.MarginLayoutParams) activityMainContent.getLayoutParams();
        }
        Insets systemBarAndDisplayCutoutInsets =
                insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        // Top padding follows the combined inset, for example 80 px. A bottom padding of 8 px
        // stored on the first dispatch gives 23 on that dispatch and every later one, even though
        // padding was raised in between.
        activityMainContent.setPadding(
                activityMainContent.getPaddingLeft(),
                systemBarAndDisplayCutoutInsets.top,
                activityMainContent.getPaddingRight(),
                baseBottomPadding.computeIfAbsent(activityMainContent, View::getPaddingBottom) + 15); // Adding 15 to the bottom padding

        // The second view's bottom padding is replaced by the combined bottom inset, keeping its
        // other sides.
        toolbar2APpbar.setPadding(
                toolbar2APpbar.getPaddingLeft(),
                toolbar2APpbar.getPaddingTop(),
                toolbar2APpbar.getPaddingRight(),
                systemBarAndDisplayCutoutInsets.bottom);
        // Return CONSUMED so the insets are not passed down to descendant views.
        return WindowInsetsCompat.CONSUMED;
    }

}
