/*
 * Gathers the static helpers that the app's activities call for update checks, package and
 * signature lookups, analytics and Crashlytics reporting, CursorWindow sizing, window setup,
 * window-inset handling and small dialogs. The only instance state is the Activity given to the
 * constructor and an update checker. checkForUpdate creates that checker, and triggerInstallCheck
 * and checkForUpdateAgain reuse it, so checkForUpdate has to run first for them to act. Settings
 * are read from one private preferences file through getPrefs, and its show_updates_dev flag
 * decides whether the checker is created at all. Platform calls that can fail go through
 * runSafely, runQuietly or getPackageInfoOrNull, which turn failures into null or false. Most
 * public bind methods forward their views to one private inset helper or install a listener, and
 * logDebug has an empty body, so its calls write nothing.
 */
package in.valletor.torrent.implemented;

import android.Manifest;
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadSystemException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.format.AppHelper;
import app.dynamicmodule.DynamicModuleChecker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.permissions.PermissionManager;
import in.valletor.torrent.MainApplication;
import in.valletor.torrent.R;
import in.valletor.torrent.core.storage.CursorWindowErrors;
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

public class AppUtils {

    /**
     * Stays null until checkForUpdate runs while show_updates_dev is on; triggerInstallCheck and
     * checkForUpdateAgain do nothing while it is null.
     */
    UpdateManager updateChecker;
    public static int retryCount = 0;
    /**
     * Read once, when the class is first initialized, and used by isAdEnabledFlag, which has no
     * Context parameter of its own.
     */
    public static Context appContext  = MainApplication.getAppContext();
    /**
     * Shared pool of ten threads for runInBackground; when all ten are busy, further tasks wait in
     * the queue until a thread frees up.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(10);

    /**
     * Holds the bottom padding each view had the first time applyBottomInsetsPadding saw it, so
     * repeated inset passes add 15 to that base and not to the already padded value. Example: a
     * base of 8 gives 23 on every pass instead of 23, 38, 53. Weak keys let views that are no
     * longer referenced be collected.
     */
    private static final Map<View, Integer> baseBottomPadding = new WeakHashMap<>();

    public static  boolean debugMode = false;

    /**
     * Takes a tag, a message and a level letter such as d or e, but the body is empty, so every
     * call to it in this class produces no output; actual logging here goes through Log.e or Log.d
     * directly.
     */
    public static void logDebug(String tag, String message, String level) {
        // Logging is disabled
    }

    /**
     * Stores the activity that checkForUpdateAgain later uses for the storage-permission and
     * preference checks.
     */
    public AppUtils(Activity activity) {
        this.activity = activity;
    }

    Activity activity;

    /**
     * Acts only for torrent requests. Example: with isUpdatedOffline true and show_updates_dev
     * false the install check is skipped; with isUpdatedOffline false it starts as soon as
     * updateChecker exists.
     */
    private void triggerInstallCheck(ComponentActivity activity, boolean isTorrent, int retries, boolean isUpdatedOffline) {
        if (isTorrent) {
            logDebug("checkUpdate","InstallReady", "d");
            // Installs updated offline go ahead only while show_updates_dev is on; all other
            // installs go ahead whenever the update checker exists.
            if(updateChecker != null && (!isUpdatedOffline || shouldShowUpdates(activity))){
                updateChecker.startInstallCheck();
            }
        }
    }

    /**
     * Static entry point that lets a caller holding an AppUtils reach the private
     * triggerInstallCheck; it uses that instance's updateChecker.
     */
    public static void runInstallCheck(AppUtils appUtils, ComponentActivity activity, boolean isTorrent, int retries, boolean isUpdatedOffline) {
        appUtils.triggerInstallCheck(activity, isTorrent, retries, isUpdatedOffline);
    }

    /**
     * Reports only the app-wide notification switch and looks at no single channel;
     * isNotificationChannelEnabled adds the per-channel check.
     */
    public static boolean areNotificationsEnabled(final Context context) {
        final NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(context);
        return notificationCompat.areNotificationsEnabled();
    }

    /**
     * Returns true, because isSupported returns true; the below-R SDK test matters only if
     * isSupported changes. hasLegacyAccess and needsLegacyPermissions compute the same expression.
     */
    public static boolean isLegacyAccessible() {
        return isSupported() || Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    /**
     * Builds the checker only when show_updates_dev is on (default true) and passes it a dialog
     * callback bound to this instance; with the flag off, the field keeps its previous value,
     * which is null on a new instance.
     */
    public void checkForUpdate(ComponentActivity activity) {
        logDebug("checkUpdate","CheckUpdate Supporting2", "d");
        if (AppUtils.shouldShowUpdates(activity)) {
            updateChecker = new UpdateManager(activity, new ThemeDialogCallback(this, activity));
        }
    }

    /**
     * Compares the installer package name that the system recorded for this app with the Play
     * Store installer. A null context or a null installer name gives false.
     */
    public static boolean isInstalledFromPlayStore(Context applicationContext) {
        if (applicationContext == null) {
            return false;
        }

        PackageManager packageManager = applicationContext.getPackageManager();
        String name = packageManager.getInstallerPackageName(applicationContext.getPackageName());
        return name != null ? Objects.equals(name, "com.android.vending")  : false;
    }

    /**
     * Repeats the update check with true only when all three hold: the stored activity has storage
     * permission, a checker exists, and show_updates_dev is on. checkForUpdate must have run
     * earlier on this same instance.
     */
    public void checkForUpdateAgain() {
        logDebug("checkUpdate","CheckUpdate2 Supporting2", "d");
        if (PermissionManager.hasStoragePermission(activity)) {
            if (updateChecker != null && shouldShowUpdates(activity)) {
                logDebug("checkUpdate","CheckUpdate2 not null", "d");
                updateChecker.checkForUpdate(true);
            }
        }
    }

    /**
     * Fixed to true, so the three legacy-access checks return true and openStorePage takes its
     * first branch.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * Reads show_updates_dev from the file that getPrefs opens; if the key was never written, the
     * default true applies.
     */
    public static boolean shouldShowUpdates(Activity activity) {
        return getPrefs(activity).getBoolean("show_updates_dev", true);
    }

    /**
     * Public alias for getPackageInfoOrNull; pass a null packageName to look up this app itself.
     */
    public static PackageInfo fetchPackageInfo( final String packageName, final Context context, final int flags) {
       return getPackageInfoOrNull(packageName, context, flags);
    }

    /**
     * Uses the app's own package when packageName is null. Any NameNotFoundException or
     * RuntimeException is logged and returned as null; when the cause is a DeadSystemException,
     * meaning the system server has gone away, one extra log line is written first.
     */
    private static PackageInfo getPackageInfoOrNull(final String packageName, final Context context, final int flags) {
        try {
            return packageName == null
                ? context.getPackageManager().getPackageInfo(context.getPackageName(), flags)
                : context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (final PackageManager.NameNotFoundException | RuntimeException ignore) {
            if (ignore.getCause() instanceof DeadSystemException) {
                Log.e("PackageInfo", "DeadSystemException during package info retrieval", ignore);
            }
            Log.e("Supporting2", "Unable to get permissions", ignore);
            return null;
        }
    }

    /**
     * Same expression as isLegacyAccessible, so it also returns true while isSupported does.
     */
    public static boolean hasLegacyAccess() {
        return isSupported() || Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    /**
     * True only when the manifest requests REQUEST_INSTALL_PACKAGES and the app signature matches
     * the manual_update_sign set. The permission test comes first, so the signature check in the
     * return is skipped when that test fails.
     */
    public static boolean checkManualUpdateSignature(Context context) {
        logDebug("App_Signature_Check", "Manual_Update: " + AppSignatureValidator.validateAppSignatureFor(context, "manual_update_sign"), "d");

        return AppUtils.hasInstallPackagesPermission(context) && AppSignatureValidator.validateAppSignatureFor(context, "manual_update_sign");
    }

    /**
     * Reads the ads preference through the static appContext with a default of true, so ads count
     * as enabled until false is stored.
     */
    public static boolean isAdEnabledFlag() {
        return (getPrefs(appContext).getBoolean(appContext.getString(R.string.pref_key_enable_ads),  true)) ;
    }

    /**
     * Looks at the permissions the manifest requests, not at those granted at runtime. Example: a
     * manifest listing INTERNET and REQUEST_INSTALL_PACKAGES returns true at the second entry. A
     * null PackageInfo, a null permission array or no match gives false.
     */
    public static boolean hasInstallPackagesPermission(final Context context) {
        try {
            final PackageInfo info = getPackageInfoSafe(context, null, PackageManager.GET_PERMISSIONS);
            if (info == null) return false;
            final String[] permissions = info.requestedPermissions;
            if (permissions == null) return false;
            for (final String permission : permissions) {
                if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) return true;
            }
        } catch (final RuntimeException ignore) {
            if (ignore.getCause() instanceof DeadSystemException) {
                Log.e("PackageInfo", "DeadSystemException during package info retrieval", ignore);
            }
            Log.e("Supporting2", "Unable to get permissions", ignore);
        }
        return false;
    }

    /**
     * Runs the task and swallows every Exception. A DeadSystemException cause only reaches
     * logDebug, which writes nothing, so failures leave no trace. Errors such as OutOfMemoryError
     * are not caught and still propagate.
     */
    public static void runQuietly(final Runnable runnable) {
        try {
            runnable.run();
        } catch (final RuntimeException ignore) {
            if (ignore.getCause() instanceof DeadSystemException) {
                logDebug("DeadSystemException", "Encountered DeadSystemException", "e");
            }
        } catch (final Exception ignore) {
        }
    }

    /**
     * Same expression as isLegacyAccessible and returns the same value.
     */
    public static boolean needsLegacyPermissions() {
        return isSupported() || Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    /**
     * Queues a LogKeysTask on the shared ten-thread pool and returns at once. The Future from
     * submit is dropped, so any exception the task throws never reaches the caller.
     */
    public static void runInBackground(Context context, boolean firstOpen, String key, String value) {
        executor.submit(new LogKeysTask(firstOpen, key, value, context));
    }

    /**
     * Sends two analytics events per call. select_content carries the item id, content type,
     * install type and, when it is non-null, the failure cause. Device_Info then carries the first
     * entry of SUPPORTED_ABIS, which is the device's preferred ABI. A null context sends nothing.
     */
    public static void logInstallEvent(final Context context, final String itemId,
                                       final String contentType, final String installType, final String failureCause) {
        if (context == null) return;

        final Bundle selectContentBundle = new Bundle();
        selectContentBundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        selectContentBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        selectContentBundle.putString("Dyn_Module_Install_Type", installType);

        // The FireEventLog1 lines write 1 on every call and 2 only when a failure cause is
        // attached, which shows in logcat which path ran.
        Log.d("FireEventLog1", "1");
        if (failureCause != null) {
            Log.d("FireEventLog1", "2");
            selectContentBundle.putString("Dyn_Module_Failure_Cause", failureCause);
        }

        FirebaseAnalytics.getInstance(context).logEvent("select_content", selectContentBundle);

        final Bundle archInfoBundle = new Bundle();
        archInfoBundle.putString("Device_Architecture", Build.SUPPORTED_ABIS[0]);
        FirebaseAnalytics.getInstance(context).logEvent("Device_Info", archInfoBundle);
    }

    /**
     * Records the exception in Crashlytics first. It then checks whether the exception was a
     * CursorWindow allocation failure and, if so, calls Supporting.increaseCursorWindowSize. The
     * logDebug lines in this method produce nothing.
     */
    public static void logCaughtCrash(String tag, String location, Exception e) {
        logCustomCrash(e);
        logDebug(tag, "Crash Catched: " + location + ": " + e.getMessage(), "e");

        // API 33 and later ask CursorWindowErrors.isCursorWindowError. Older releases compare the
        // exception's exact class name as a string, so on those releases a subclass or a wrapped
        // cause does not match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13+ (API 33+)
            if (CursorWindowErrors.isCursorWindowError(e)) {
                Supporting.increaseCursorWindowSize();
                logDebug("YourClassName", "Cursor window allocation failed: " + e.getMessage(), "e");
            } else {
                logDebug("YourClassName", "An unexpected error occurred: " + e.getMessage(), "e");
            }
        } else {
            // For Android versions below 13
            if ("android.database.CursorWindowAllocationException".equals(e.getClass().getName())) {
                Supporting.increaseCursorWindowSize();
                logDebug("YourClassName", "Cursor window allocation failed: " + e.getMessage(), "e");
            } else {
                logDebug("YourClassName", "An unexpected error occurred: " + e.getMessage(), "e");
            }
        }
    }


    /**
     * Adjusts the current activity's window from its RAM state, and only when that activity is a
     * MainActivity or DetailTorrentActivity. A low-RAM device, or less than 600 MB free, switches
     * the decor view to a software layer; otherwise the window gets FLAG_HARDWARE_ACCELERATED.
     * Example: 450 MB free takes the software path even on a device not flagged as low-RAM.
     */
    public static void toggleHardwareAcceleration() {
        Activity activity = MainApplication.getCurrentActivity();

        if (activity == null) {
            logDebug("Hardware_Acceleration", "Current activity is null", "e");
            return;
        }

        // Only MainActivity and DetailTorrentActivity are handled
         if (!(activity instanceof MainActivity) &&
             !(activity instanceof DetailTorrentActivity)) {
            logDebug("Hardware_Acceleration", "Activity is not an instance of MainActivity or DetailTorrentActivity", "e");
            return;
        }

        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager == null) {
            logDebug("Hardware_Acceleration", "ActivityManager is null", "e");
            return;
        }

        if (activityManager.isLowRamDevice() || Supporting.getFreeRamMb(activity) < 600) {
            logDebug("Hardware_Acceleration", "Device does not support hardware acceleration due to low ram", "e");
            // Disable hardware acceleration for low RAM devices
            if (activity.getWindow().getDecorView().isHardwareAccelerated()) {
                logDebug("Hardware_Acceleration", "Hardware acceleration disabled", "d");
                // A software layer on the decor view makes that view tree draw in software; the
                // window's own acceleration flag is left as it was.
                activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } else {
                logDebug("Hardware_Acceleration", "Hardware acceleration already disabled", "d");
            }
        } else {
            logDebug("Hardware_Acceleration", "Device supports hardware acceleration", "d");
            // Enable hardware acceleration for high RAM devices
            if (!activity.getWindow().getDecorView().isHardwareAccelerated()) {
                logDebug("Hardware_Acceleration", "Hardware acceleration enabled", "d");
                // A window can have hardware acceleration turned on after it is created but not
                // turned off, which is why the two branches use different mechanisms.
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            } else {
                logDebug("Hardware_Acceleration", "Hardware acceleration already enabled", "d");
            }
        }
    }


    /**
     * Sends the notification update action to the torrent service
     * @param context The context
     */
    public static void startNotificationService(final Context context) {
        final Intent notificationIntent = new Intent(context, TorrentService.class);
        notificationIntent.setAction("in.valletor.torrent.services.TorrentService.ACTION_NOTIFICATION_UPDATE");
        context.startService(notificationIntent);
    }

    /**
     * On API 26 and higher the FOREGROUND_NOTIFY_CHAN channel decides once it exists. Before it is
     * created, and below API 26 where there are no channels, the app-level compat check is used.
     */
    public static boolean isNotificationChannelEnabled(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            final NotificationChannel channel = nm.getNotificationChannel("in.valletor.torrent.FOREGROUND_NOTIFY_CHAN");
            if (channel != null)
                return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }

        final NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(context);
        return notificationCompat.areNotificationsEnabled();
    }

    /**
     * The label is also the start of the toast text: the label Magnet, for example, is followed
     * directly by the R.string.clipboard_copied text.
     */
    public static void copyToClipboard(final Activity activity, final String label, final String content) {
        final ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clip = ClipData.newPlainText(label, content);
        clipboard.setPrimaryClip(clip);

        // only show a toast for Android 9 and lower.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            AppHelper.showToast(activity, label + activity.getString(R.string.clipboard_copied), Toast.LENGTH_SHORT);
    }

    /**
     * Returns null for a null context, and also when the ThemeValueSupplier throws, because
     * runSafely turns any exception into null, so callers must check for null. The cast expects
     * the supplier to produce a PackageInfo.
     */
    public static PackageInfo getPackageInfoSafe(Context context, String packageName, int flags) {
        if (context == null) return null;

        return (PackageInfo) runSafely(new ThemeValueSupplier( packageName,  context,  flags ));
    }

    /**
     * Takes a raw Supplier so that any result type fits, and returns an Object that the caller
     * casts. A null return means either that the supplier produced null or that an exception was
     * swallowed; the caller cannot tell which.
     */
    public static Object runSafely(Supplier supplier) {
        try {
            return supplier.get();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof DeadSystemException) {
                logDebug("DeadSystemException", "Encountered DeadSystemException", "e");
            }
            return null;
        } catch (Exception ignore) {
            // Ignore regular exceptions
            return null;
        }
    }

    /**
     * Both branches enable edge-to-edge, stop the decor from fitting system windows and make the
     * navigation bar transparent. Only API 29 and later also turn off navigation bar contrast
     * enforcement, because that method exists only from API 29.
     */
    public static void enableEdgeToEdge(ComponentActivity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 (API 29) or higher
            EdgeToEdge.enable(activity);
            // Allow content to draw behind system bars
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
            activity.getWindow().setNavigationBarContrastEnforced(false);
        } else {
            // Below Android 10
            EdgeToEdge.enable(activity);
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Dialog button handler that uses cancel rather than dismiss, so an OnCancelListener set on
     * the dialog also fires.
     */
    public static void onDismissPressed(DialogInterface dialog, int which) {
        onCancelDialog(dialog,which);
    }

    /**
     * Same effect as onDismissPressed: both reach dialog.cancel through separate private methods.
     */
    public static void onCancelPressed(DialogInterface dialog, int which) {
        onCancelClicked(dialog, which);
    }


    /**
     * Opens packageName_preferences in private mode, the same file name the platform's default
     * shared preferences use, so values written through PreferenceManager's default preferences
     * are read here as well.
     */
    public static SharedPreferences getPrefs(Context context){
        return context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_PRIVATE);
    }


    /**
     * Opens the create-torrent download link from Remote_Configs in a Custom Tab.
     */
    private static void onOpenLinkDialog(Activity activity, DialogInterface dialog, int which) {
        openLink(activity, Remote_Configs.getCreateTorrentDownloadLink(),  true);
    }

    private static void onCancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public static void onOpenLinkPressed(Activity activity, DialogInterface dialog, int which) {
        onOpenLinkDialog(activity,dialog,which);
    }

    /**
     * Forwards to applyTopInsetsPadded: root gets a top margin equal to the system bar top and
     * appBarLayout gets bottom padding. The insets are returned unconsumed, so children still
     * receive them.
     */
    public static WindowInsetsCompat bindHeaderInsets(View root, View appBarLayout, View recyclerView, WindowInsetsCompat insets) {
        return applyTopInsetsPadded(root,  appBarLayout, recyclerView, insets);
    }

    /**
     * Forwards to applyBottomInsetsPadding: root gets top padding plus its base bottom padding and
     * 15 px, and bottomAppBar gets bottom padding. Both views must be non-null, and the insets are
     * consumed.
     */
    public static WindowInsetsCompat bindInsetsAdapter(View root, View bottomAppBar, View actionButton, WindowInsetsCompat insets) {
        return applyBottomInsetsPadding(root, bottomAppBar, actionButton, insets);
    }

    /**
     * Inflates file_picker_menu into a popup anchored on the given view; item clicks go to an
     * OptionsMenuItemListener built around the activity.
     */
    public static void showPopupMenu(final Activity activity, final View mOptionsMenu){
        final PopupMenu popup = new PopupMenu(mOptionsMenu.getContext(), mOptionsMenu);
        activity.getMenuInflater().inflate(R.menu.file_picker_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new OptionsMenuItemListener(activity));
        popup.show();
    }

    /**
     * Forwards to applyTopInsetsAndPadding: root gets a top margin, bottomNavigationView gets
     * bottom padding when it is non-null, and the insets are consumed.
     */
    public static WindowInsetsCompat bindTopMarginInsets(View root, View bottomNavigationView, View fragmentTorrentsRecycler, WindowInsetsCompat insets) {
        return applyTopInsetsAndPadding(root, bottomNavigationView, fragmentTorrentsRecycler, insets);
    }

    /**
     * Forwards to applyTopInsetsMargin: root gets a top margin and content gets bottom padding
     * when non-null; the insets pass on to children.
     */
    public static WindowInsetsCompat bindTopInsetsMargin(View root, View content, View other, WindowInsetsCompat insets) {
        return applyTopInsetsMargin(root, content, other, insets);
    }

    /**
     * Of the three views, only headerContent changes, taking a top margin equal to the system bar
     * top. Returning CONSUMED keeps the insets from reaching child views.
     */
    public static WindowInsetsCompat bindHeaderPadding(View headerContent,
                                                        View errorDisplay,
                                                        View glideProgress,
                                                        WindowInsetsCompat windowInsets) {

        return applyTopMarginOnly(headerContent, errorDisplay, glideProgress, windowInsets); // Apply top margin only
    }

    /**
     * Forwards the views in the same order to applyConditionalPadding: webView takes the top
     * padding and floatingButton the side and bottom margins.
     */
    public static WindowInsetsCompat bindConditionalInsets(boolean showNavigationBar, View webView, View floatingButton, View coordinatorLayout, WindowInsetsCompat insets) {
        return applyConditionalPadding(showNavigationBar, webView, floatingButton, coordinatorLayout, insets);
    }

    /**
     * Forwards to applyMultiViewInsets: view gets a top margin, view1 a bottom margin, and view2
     * and view3 bottom padding when they are non-null.
     */
    public static WindowInsetsCompat bindMultiViewMargins(View view, View view1, View view2, View view3, View view4, WindowInsetsCompat insets) {
        return applyMultiViewInsets(view, view1, view2, view3, view4, insets);
    }

    /**
     * Installs a TopPaddingInsetsListener on view1 that holds view2 and view3. A view keeps only
     * one such listener, so this replaces any insets listener view1 already had.
     */
    public static void bindTextViewInsets(View view1,View view2,View view3) {
        ViewCompat.setOnApplyWindowInsetsListener(view1, new TopPaddingInsetsListener(view2, view3));
    }

    /**
     * Same pattern with a BottomMarginInsetsListener: view1 receives the insets dispatch and the
     * listener is built from view2 and view3.
     */
    public static void bindBottomSheetInsets(View view1,View view2,View view3) {
        ViewCompat.setOnApplyWindowInsetsListener(view1, new BottomMarginInsetsListener(view2, view3));
    }

    /**
     * Same pattern with a DecorInsetsListener built from view2 and view3 and attached to view1.
     */
    public static void bindCoordinatorInsets(View view1,View view2,View view3) {
        ViewCompat.setOnApplyWindowInsetsListener(view1, new DecorInsetsListener(view2, view3));
    }

    /**
     * Same pattern with a TopMarginInsetsListener built from view2 and view3 and attached to
     * view1.
     */
    public static void bindBahaviorLayoutInsets(View view1,View view2,View view3) {
        ViewCompat.setOnApplyWindowInsetsListener(view1, new TopMarginInsetsListener(view2, view3));
    }

    /**
     * Same pattern with a DecorInsetsAltListener; the logDebug call writes nothing.
     */
    public static void bindTwoViewInsetsAlt(View view1,View view2,View view3) {
        logDebug("W_Insets", "FeedFrag", "d");
        ViewCompat.setOnApplyWindowInsetsListener(view1, new DecorInsetsAltListener(view2, view3));
    }

    // The listener receives the two views in reverse order
    public static void bindTwoViewInsets(View view1,View view2,View view3) {
        logDebug("W_Insets", "FeedFrag", "d");
        ViewCompat.setOnApplyWindowInsetsListener(view1, new BottomPaddingInsetsListener(view3, view2));
    }

    public static void bindSingleViewInsets(View view1, View view2) {
        logDebug("W_Insets", "FeedFrag", "d");
        // view2 is passed first and view1 second, so the view that receives the insets is also one
        // of the two views the listener holds.
        ViewCompat.setOnApplyWindowInsetsListener(view1, new PaddingInsetsListener(view2, view1));
    }

    public static void bindMultiViewInsets(View view1, View view2, View view3, View view4, View view5) {
        // The listener is built from view2, view4, view3 and view5 in that order, which swaps the
        // third and fourth arguments.
        ViewCompat.setOnApplyWindowInsetsListener(view1, new DecorInsetsFourListener(view2, view4, view3, view5));
    }

    public static void bindConditionalInsetsListener(View view1, View view2, View view3, boolean showNavigationBar) {
        // The flag is captured when the listener is built, so if navigation bar visibility changes
        // later, this method must be called again.
        ViewCompat.setOnApplyWindowInsetsListener(view1, new InsetsListenerWithFlag(showNavigationBar, view2, view3));
    }

    /**
     * Forwards to applyBottomMarginInsets: root gets a bottom margin, mScrollButton gets bottom
     * padding when non-null, and only the system window part of the insets is consumed.
     */
    public static WindowInsetsCompat bindSimpleBottomInsets(View root, View mScrollButton, View mScrollToTop, WindowInsetsCompat insets) {
        WindowInsetsCompat windowInsetsCompat = applyBottomMarginInsets(root, mScrollButton, mScrollToTop, insets);
        return windowInsetsCompat;
    }

    /**
     * Builds a cancelable dialog whose title, message and button labels come from the
     * create-torrent values in Remote_Configs; the positive button opens the configured link and
     * the negative button cancels. The dialog is not shown for a finishing activity, because
     * showing a dialog on a window that is being torn down can throw BadTokenException.
     */
    public static void showRateDialog(Activity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setCancelable(true);
        builder.setTitle(Remote_Configs.getCreateTorrentTitle());
        builder.setMessage(Remote_Configs.getCreateTorrentMessage());
        builder.setPositiveButton(Remote_Configs.getCreateTorrentPositiveButton(), new OpenLinkClickListener(activity));
        builder.setNegativeButton(Remote_Configs.getCreateTorrentNegativeButton(), new CancelClickListener());
        Dialog dialog = builder.create();
        // Show the dialog if the activity is not finishing
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Same shape as showRateDialog, but with the watch-directory texts and an
     * ActivityDialogClickListener on the positive button.
     */
    public static void showUpdateDialog(Activity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setCancelable(true);
        builder.setTitle(Remote_Configs.getWatchDirectoryTitle());
        builder.setMessage(Remote_Configs.getWatchDirectoryMessage());
        builder.setPositiveButton(Remote_Configs.getWatchDirectoryPositiveButton(), new ActivityDialogClickListener(activity));
        builder.setNegativeButton(Remote_Configs.getWatchDirectoryNegativeButton(), new DialogDismissClickListener());
        Dialog dialog = builder.create();
        // Show the dialog if the activity is not finishing
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    // The listener receives the two views in reverse order
    public static void bindSimpleInsets(View bottomSheetLayout, View bottomSheetRecyclerView, View contentLayout) {
        logDebug("W_Insets", "FeedFrag", "d");
        ViewCompat.setOnApplyWindowInsetsListener(bottomSheetLayout, new PaddingInsetsListener(contentLayout, bottomSheetRecyclerView));

    }

    public static void bindInsetsListener(View root, View contentView, View fabMarginView) {
        logDebug("W_Insets", "FeedFrag", "d");
        // The ContentInsetsListener gets contentView and fabMarginView in call order, while root
        // receives the insets dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(root, new ContentInsetsListener(contentView, fabMarginView));
    }

    /**
     * Button handler that opens the watch-directory download link from Remote_Configs in a Custom
     * Tab.
     */
    public static void onSettingsPressed(Activity activity, DialogInterface dialog, int which) {
        AppUtils.onOpenDefaultLink(activity,dialog,which);
    }

    private static void onOpenDefaultLink(Activity activity, DialogInterface dialog, int which) {
        AppUtils.openLink(activity, Remote_Configs.getWatchDirectoryDownloadLink(),  true);
    }

    /**
     * The flag chooses how the link is launched: true opens a Custom Tab with the title shown, URL
     * bar hiding and instant apps enabled, and false sends a plain ACTION_VIEW intent. In both
     * cases a missing handler or a SecurityException produces a short toast instead of a crash.
     */
    public static void openLink(Activity activity, String url, boolean closeCustomTab) {
        if (closeCustomTab) {
            try {
                final CustomTabsIntent intent = new CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .setUrlBarHidingEnabled(true)
                    .setInstantAppsEnabled(true)
                    .build();
                intent.launchUrl(activity, Uri.parse(url));
            } catch (ActivityNotFoundException | SecurityException ignored) {
                AppHelper.showToast(activity, "No browser application found to open link", Toast.LENGTH_SHORT);
            }
        } else {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException | SecurityException ignored) {
                AppHelper.showToast(activity, "No browser application found to open link", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Opens the update page that matches the app's signature.
     */
    public static void openStorePage(Activity activity) {
        // Both branches test signatures in the same order: a manual_update_sign match gives global
        // and a gplay_sigs match gives gplay, then the third set gives its own flavor. If none of
        // the four sets matches, global is used; only a match on the fourth set alone keeps the
        // default flavor set below.
        boolean supported = isSupported();
        String flavor = "huawei";
        if (supported) {
            if (AppSignatureValidator.validateAppSignatureFor(activity, "manual_update_sign")) {
                flavor = "global";
            } else if (!AppSignatureValidator.validateAppSignatureFor(activity, "gplay_sigs")) {
                if (AppSignatureValidator.validateAppSignatureFor(activity, "amazon_sigs")) {
                    flavor = "amazon";
                } else if (!AppSignatureValidator.validateAppSignatureFor(activity, "huawei_sigs")) {
                    flavor = "global";
                }
            } else {
                flavor = "gplay";
            }
        } else if (AppSignatureValidator.validateAppSignatureFor(activity, "manual_update_sign")) {
            flavor = "global";
        } else if (!AppSignatureValidator.validateAppSignatureFor(activity, "gplay_sigs")) {
            if (AppSignatureValidator.validateAppSignatureFor(activity, "amazon_sigs")) {
                flavor = "amazon";
            } else if (!AppSignatureValidator.validateAppSignatureFor(activity, "huawei_sigs")) {
                flavor = "global";
            }
        } else {
            flavor = "gplay";
        }
        // The chosen flavor is the key passed to Remote_Configs.getOtherAppUrl, and the resulting
        // page opens in a Custom Tab.
        openLink(activity, Remote_Configs.getOtherAppUrl(flavor), true);
    }

    /**
     * Logs a custom crash to Firebase Crashlytics.
     */
    public static void logCustomCrash(Exception e) {
        // Adds a breadcrumb and a Custom Crash key, records the exception as a non-fatal event,
        // and then asks Crashlytics to send any reports still waiting.
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log("This is Custom Crashlytic Catch");
        crashlytics.setCustomKey("Custom Crash", "True");
        crashlytics.recordException(e);
        crashlytics.sendUnsentReports();
        logDebug("Custom Crashlytics", "Custom Crashlytics Sent", "e");
    }

    /**
     * Sets a key-value pair as a custom Crashlytics key.
     */
    public static void setCrashlyticsKey(Context context, String key, String value) {
        // The key is set on the shared Crashlytics instance and stays attached to reports sent
        // afterward until it is overwritten.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    /**
     * Logs custom key-value pairs from a Map to Crashlytics.
     */
    public static void logCrashlyticsMap(Context context, Map<String, String> keyValueMap) {
        // Writes each entry as a custom key; a key sent again in a later call overwrites its
        // earlier value.
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        for (Map.Entry<String, String> entry : keyValueMap.entrySet()) {
            crashlytics.setCustomKey(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Sizes the CursorWindow from the device memory and reports the result to Crashlytics.
     */
    public static void increaseCursorWindowSize(Context context, boolean largeHeap) {
        // Uses the large memory class only when three things hold: the caller asks for it, the
        // manifest enables largeHeap, and the device is not low-RAM; otherwise it uses the normal
        // memory class.
        int memoryClass = largeHeap && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0 & !Supporting.isLowRamDevice(context)
                ? Supporting.getLargeMemoryClass(context) : Supporting.getMemoryClass(context);
        int percent;
        // Share of the memory class by total RAM: above 3.9 GB gives 70 percent, 1.9 GB or less
        // gives 30, and anything in between gives 50.
        if (Supporting.getTotalRamGb(context) > 3.9) {
            percent = 70;
        } else if (Supporting.getTotalRamGb(context) <= 1.9) {
            percent = 30;
        } else {
            percent = 50;
        }
        // Example: a 256 MB memory class at 70 percent gives 256*70/100 = 179 MB with integer
        // division. With 200 MB free the limit is 140, so 179 is halved to 89. The floor of 2
        // matters only for very small values.
        int sizeMb = memoryClass * percent / 100;
        if (sizeMb >= (int) (Supporting.getFreeRamMb(context) * 0.7)) {
            sizeMb = Math.max(sizeMb / 2, 2);
        }
        // Without largeHeap the size is capped at 300 MB.
        if (!largeHeap && sizeMb > 300) {
            sizeMb = 300;
        }
        try {
            // Writes the static CursorWindow field by reflection, in bytes: 89 MB becomes 89 *
            // 1048576. Any failure here moves on to the two fallbacks below.
            Field declaredField = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            if (!declaredField.isAccessible()) {
                declaredField.setAccessible(true);
            }
            declaredField.set(null, sizeMb * 1048576);
        } catch (Exception e) {
            // Retry with half the size, then with 2 MB
            try {
                Field declaredField = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                // sizeMb / 2 is divided before multiplying, so 89 becomes 44 MB.
                declaredField.set(null, sizeMb / 2 * 1048576);
            } catch (Exception e1) {
                try {
                    Field declaredField = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                    if (!declaredField.isAccessible()) {
                        declaredField.setAccessible(true);
                    }
                    // 2097152 bytes is 2 MB.
                    declaredField.set(null, 2097152);
                } catch (Exception e2) {
                    // Keep the default size
                }
            }
            logDebug("Increase_cursor_size", "Unable to increase CursorWindow size ", "e");
        }
        // The report always states the computed sizeMb, even when a fallback size or the default
        // is what CursorWindow actually ended up with.
        Map<String, String> details = new HashMap<>();
        details.put("sCursorWindowSize", sizeMb + "MB");
        details.put("Total RAM", Supporting.getTotalRamGb(context) + "GB");
        details.put("Available RAM", Supporting.getFreeRamMb(context) + "MB");
        details.put("Large Heap", largeHeap ? "Yes" : "No");
        logCrashlyticsMap(context, details);
        logDebug("large_memory_class", "Value: " + largeHeap + ", Per: " + percent + ", Final Ram: " + sizeMb, "d");
    }

    /**
     * True only when Play services report success and the gplay_sigs check passes; an
     * ArrayIndexOutOfBoundsException from these checks counts as false.
     */
    public static boolean isPlayStoreBuild(Context context) {
        boolean result = false;
        try {
            if (isPlayServicesAvailable(context) && AppSignatureValidator.validateAppSignatureFor(context, "gplay_sigs")) {
                result = true;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Treated as not a Play Store build
        }
        return result;
    }

    public static boolean isPlayServicesAvailable(Context context) {
        // 0 is ConnectionResult.SUCCESS; any other status, such as services missing or needing an
        // update, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    /**
     * Triggers a background thread for logging Crashlytics keys.
     */
    private static void logCustomKeysAsync(boolean firstOpen, String keyPress, String keyResult, Context context) {
        // Starts a new thread outside any pool on every call, unlike runInBackground, which uses
        // the shared executor.
        new Thread(() -> {
            logCustomKeys(firstOpen, keyPress, keyResult, context);
        }).start();
    }

    /**
     * Asynchronous entry point that returns before any key is written.
     */
    public static void startCustomKeysLogging(boolean firstOpen, String keyPress, String keyResult, Context context) {
        logCustomKeysAsync(firstOpen, keyPress, keyResult, context);
    }

    /**
     * Synchronous counterpart of startCustomKeysLogging: it runs logCustomKeys on the caller's
     * thread.
     */
    public static void writeCustomKeys(boolean firstOpen, String keyPress, String keyResult, Context context) {
        logCustomKeys(firstOpen, keyPress, keyResult, context);
    }

    /**
     * Triggers a background thread for logging system details.
     */
    public static void startBackgroundWork(Context context) {
        // Starts a new thread on every call; with a null context, logSystemDetails returns at
        // once.
        new Thread(() -> {
            logSystemDetails(context);
        }).start();
    }

    /**
     * Animates backgroundColor through flashColor, originalColor and flashColor over 1000 ms and
     * repeats once, so the two passes take about 2 seconds. ArgbEvaluator blends each color
     * channel instead of treating the colors as plain ints. When the animation ends, the color
     * read before it started is restored, so the view does not end on flashColor.
     */
    public static void flashBackgroundColor(View view, int flashColor, int originalColor) {
        // A background that is not a plain ColorDrawable falls back to getSolidColor, so the
        // restore replaces that drawable with a flat color.
        int savedColor = view.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) view.getBackground()).getColor() : view.getSolidColor();
        ObjectAnimator colorAnim = ObjectAnimator.ofInt(view, "backgroundColor",
                flashColor, originalColor, flashColor);
        colorAnim.setDuration(1000);
        colorAnim.setRepeatCount(1);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setInterpolator(new LinearInterpolator());
        colorAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setBackgroundColor(savedColor);
            }
        });
        colorAnim.start();
    }


    /**
     * Reports whether libtorrent4j.so is present in the native library directory, and the
     * installer package name under the key Aif, which is null when the installer is unknown.
     */
    private static void collectPackageDetails(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Map<String, String> crashlyticsMap = new HashMap<>();
        crashlyticsMap.put("libtorrent4j.so", isTorrentLibraryPresent(context) ? "Present" : "Not Present");

        String installerPackageName = packageManager.getInstallerPackageName(context.getPackageName());
        crashlyticsMap.put("Aif", installerPackageName);

        logCrashlyticsMap(context, crashlyticsMap);
    }

    public static void reportPackageDetails(Context context) {
        collectPackageDetails(context);
    }

    private static void logSystemDetails(Context context) {
        // Hands the work to a ContextRunnable under runQuietly, so any exception it throws is
        // swallowed.
        if (context == null) return;

        // Using runQuietly to execute methods safely
        runQuietly(new ContextRunnable(context));
    }

    public static void reportSystemDetails(Context context) {
        logSystemDetails(context);
    }

    /**
     * Checks only the native library directory on disk, so it returns false whenever the library
     * is not present as a file there.
     */
    public static boolean isTorrentLibraryPresent(Context context) {
        String libPath = context.getApplicationInfo().nativeLibraryDir;
        return new File(libPath, "libtorrent4j.so").exists();
    }

    /**
     * Applies top padding for runtime modifications.
     */
    public static WindowInsetsCompat bindTopPaddingInsets(View root, View appBarLayout, View recyclerView, WindowInsetsCompat insets) {
        // Forwards to applyInsetsPadding: root gets top padding and appBarLayout bottom padding,
        // both including the display cutout, and the insets are consumed.
        return applyInsetsPadding(root, appBarLayout, recyclerView, insets);
    }

/**
 * Logs the app state and device details to Crashlytics.
 */
private static void logCustomKeys(boolean firstOpen, String keyPress, String keyResult, Context context) {
    // firstOpen true logs App Resumed and false logs App Paused. The keyPress line is written only
    // when both values are non-null. With a null context only these breadcrumbs are written;
    // otherwise a CrashlyticsSupplier runs under runSafely, so its failures end silently in null.
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    String state = firstOpen ? "App Resumed" : "App Paused";
    crashlytics.log("Custom Crashlytic Keys Set On " + state);

    if (keyPress != null && keyResult != null) {
        crashlytics.log(keyPress + " : " + keyResult);
    }

    if (context == null) return;

    runSafely(new CrashlyticsSupplier(crashlytics, context));
}

    /**
     * Sets device and app-state keys on the given instance. Example: an English default locale on
     * a German system gives Language en,de. Theme reports Dynamic only when dynamic color is both
     * enabled and available; otherwise it reports the M3theme preference, which defaults to green.
     * The returned string is fixed and carries no data.
     */
    private static String collectCrashlyticsKeys(FirebaseCrashlytics crashlytics, Context context) {
        crashlytics.setCustomKey("Language",
                Locale.getDefault().getLanguage() + "," + Resources.getSystem().getConfiguration().locale.getLanguage());
        crashlytics.setCustomKey("Purchased User", AppStartHelper.isProVersion(context) ? "Yes" : "No");
        // Opened_count is read as a long, so a value stored under that key with another type would
        // make getLong throw ClassCastException.
        crashlytics.setCustomKey("App Opened Count", getPrefs(context).getLong("Opened_count", 0L));
        crashlytics.setCustomKey("AdsModule1", DynamicModuleChecker.isModuleInstalled(context, "AdsModule1"));
        crashlytics.setCustomKey("AdsModule2", DynamicModuleChecker.isModuleInstalled(context, "AdsModule2"));
        crashlytics.setCustomKey("AdsModule3", DynamicModuleChecker.isModuleInstalled(context, "AdsModule3"));
        crashlytics.setCustomKey("InAppUpdate", DynamicModuleChecker.isModuleInstalled(context, "InAppUpdate"));
        crashlytics.setCustomKey("TorrentDynamicPlayer", DynamicModuleChecker.isModuleInstalled(context, "TorrentDynamicPlayer"));
        crashlytics.setCustomKey("Force Shutdown Enabled", Supporting.shouldForceShutdownOnExit(context));
        crashlytics.setCustomKey("Device Architecture", Build.SUPPORTED_ABIS[0]);
        crashlytics.setCustomKey("Night Mode", getPrefs(context).getString("day_night_mode", "auto_time"));
        crashlytics.setCustomKey("Theme", ThemeHelper.dynamicColorEnabled && ThemeHelper.isDynamicColorAvailable()
                ? "Dynamic" : getPrefs(context).getString("M3theme", "green"));
        crashlytics.setCustomKey("sCursorWindowSize", Supporting.getCursorWindowSizeText());
        return "Some result";
    }

    /**
     * Public access to collectCrashlyticsKeys; the fixed return string carries nothing and can be
     * ignored.
     */
    public static String applyCrashlyticsKeys(FirebaseCrashlytics crashlytics, Context context) {
        return collectCrashlyticsKeys(crashlytics, context);
    }


    /**
     * Forwards to applyBottomInsetsAndPadding: fragmentRoot gets a bottom margin when non-null and
     * coordinatorLayout gets bottom padding; the insets pass through to children.
     */
    public static WindowInsetsCompat applyInsetsAndPadding(View fragmentRoot, View coordinatorLayout, View editText, WindowInsetsCompat insets) {
        return applyBottomInsetsAndPadding(fragmentRoot,coordinatorLayout,editText, insets);
    }


    /**
     * Forwards to applyAllInsetsPadding, which pads like applyInsetsPadding but returns the insets
     * unconsumed, so children see them as well.
     */
    public static WindowInsetsCompat applyTopPaddingInsets(View fragmentRoot, View appBarLayout, View recyclerView, WindowInsetsCompat insets) {
        return applyAllInsetsPadding(fragmentRoot, appBarLayout, recyclerView, insets);
    }

    /** Helper: top padding and extra 15px bottom padding on first view, bottom padding on second */
    private static WindowInsetsCompat applyBottomInsetsPadding(View appBarLayout, View mIpfsPeersOutput, View view1, WindowInsetsCompat insets) {
        if (appBarLayout != null) {
            insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) appBarLayout.getLayoutParams();
        }

        // Asking for systemBars together with displayCutout returns the larger value on each side,
        // so a cutout taller than the status bar decides the top padding.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // The first view is dereferenced here without a null check, so it must be non-null. Its
        // bottom padding is its stored base plus 15 px: a base of 8 gives 23 on every pass.
        appBarLayout.setPadding(
                appBarLayout.getPaddingLeft(),
                bars.top,
                appBarLayout.getPaddingRight(),
                baseBottomPadding.computeIfAbsent(appBarLayout, View::getPaddingBottom) + 15
        );

        // The second view also has no null check and gets the bottom inset as its bottom padding.
        mIpfsPeersOutput.setPadding(
                mIpfsPeersOutput.getPaddingLeft(),
                mIpfsPeersOutput.getPaddingTop(),
                mIpfsPeersOutput.getPaddingRight(),
                bars.bottom
        );

        return WindowInsetsCompat.CONSUMED;
    }


    /** Helper: bottom margin + bottom padding */
    private static WindowInsetsCompat applyBottomInsetsAndPadding(View view1, View view2, View view3, WindowInsetsCompat r) {
        // view1's margin uses the system bars only, while view2's padding also counts the cutout;
        // view2 must be non-null.
        Insets bars = r.getInsets(WindowInsetsCompat.Type.systemBars());

        // Bottom margin for view1
        if (view1 != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view1.getLayoutParams();
            params.bottomMargin = bars.bottom;
            view1.setLayoutParams(params);
        }

        // Bottom padding for view2
        Insets padding = r.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view2.setPadding(
                view2.getPaddingLeft(),
                view2.getPaddingTop(),
                view2.getPaddingRight(),
                padding.bottom
        );

        return r;
    }


    /** Helper: conditional top padding & bottom margin */
    private static WindowInsetsCompat applyConditionalPadding(boolean showNavigationBar, View searchBar, View contentContainer, View floatingActionButton, WindowInsetsCompat r) {

        // Example: with a 63 px status bar on API 28 or later, the top padding becomes 75; below
        // API 28 it is 63. When the navigation bar is hidden, the padding is set to -150, which
        // pulls the content above the top edge.
        Insets bars = r.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (showNavigationBar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                searchBar.setPadding(
                        searchBar.getPaddingLeft(),
                        bars.top + 12, // Add 12px extra top padding
                        searchBar.getPaddingRight(),
                        searchBar.getPaddingBottom()
                );
            } else {
                searchBar.setPadding(
                        searchBar.getPaddingLeft(),
                        bars.top,
                        searchBar.getPaddingRight(),
                        searchBar.getPaddingBottom()
                );
            }
        } else {
            searchBar.setPadding(
                    searchBar.getPaddingLeft(),
                    -150,
                    searchBar.getPaddingRight(),
                    searchBar.getPaddingBottom()
            );
        }

        // Apply side and bottom margins on content container
        Insets navigationBarInsets = r.getInsets(WindowInsetsCompat.Type.systemBars());
        // The container must use margin layout params. Left and right margins follow the system
        // bars and the bottom margin gets 12 px extra, so a 48 px navigation bar gives 60.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();
        params.leftMargin = navigationBarInsets.left;
        params.bottomMargin = navigationBarInsets.bottom + 12;
        params.rightMargin = navigationBarInsets.right;
        contentContainer.setLayoutParams(params);

        return r;
    }


    /** Helper: top margin on first view, bottom padding on second view */
    private static WindowInsetsCompat applyTopInsetsPadded(View fragmentRoot, View appBarLayout, View recyclerView, WindowInsetsCompat insets) {
        // The first view must be non-null with margin params, because its top margin is set
        // without a check; only the second view is optional.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragmentRoot.getLayoutParams();
        params.topMargin = bars.top;
        fragmentRoot.setLayoutParams(params);
        Insets paddingInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() |
                WindowInsetsCompat.Type.displayCutout());
        if (appBarLayout != null) {
            appBarLayout.setPadding(
                    appBarLayout.getPaddingLeft(),
                    appBarLayout.getPaddingTop(),
                    appBarLayout.getPaddingRight(),
                    paddingInsets.bottom
            );
        }
        return insets;
    }


    /** Helper: top margin on first view, bottom padding on second; insets consumed */
    private static WindowInsetsCompat applyTopInsetsAndPadding(View appBarLayout, View bottomNavigationView, View recyclerView, WindowInsetsCompat insets) {
        // As in applyTopInsetsPadded, the first view needs margin params, but returning CONSUMED
        // stops child views from receiving these insets.
        Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) appBarLayout.getLayoutParams();
        params.topMargin = inset.top;
        appBarLayout.setLayoutParams(params);
        Insets paddingInset = insets.getInsets(WindowInsetsCompat.Type.systemBars() |
                WindowInsetsCompat.Type.displayCutout());
        if (bottomNavigationView != null) {
            bottomNavigationView.setPadding(
                    bottomNavigationView.getPaddingLeft(),
                    bottomNavigationView.getPaddingTop(),
                    bottomNavigationView.getPaddingRight(),
                    paddingInset.bottom
            );
        }
        return WindowInsetsCompat.CONSUMED;
    }

    /** Helper: top padding on first view, bottom padding on second; insets consumed */
    private static WindowInsetsCompat applyInsetsPadding(View searchBar, View viewPager, View tabLayout, WindowInsetsCompat r) {
        // Both views are optional; the top padding and bottom padding include the display cutout.
        Insets bars = r.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        if (searchBar != null) {
            searchBar.setPadding(
                    searchBar.getPaddingLeft(),
                    bars.top,
                    searchBar.getPaddingRight(),
                    searchBar.getPaddingBottom()
            );
        }
        if (viewPager != null) {
            viewPager.setPadding(
                    viewPager.getPaddingLeft(),
                    viewPager.getPaddingTop(),
                    viewPager.getPaddingRight(),
                    bars.bottom
            );
        }
        return WindowInsetsCompat.CONSUMED;
    }

    /** Helper: top margin on first view, bottom padding on second */
    private static WindowInsetsCompat applyTopInsetsMargin(View searchBarLayout, View viewPagerContainer, View tabLayout, WindowInsetsCompat r) {
        // The first view must be non-null with margin params; returning r lets children apply the
        // insets as well.
        Insets statusBarInsets = r.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) searchBarLayout.getLayoutParams();
        params.topMargin = statusBarInsets.top;
        searchBarLayout.setLayoutParams(params);
        Insets paddingInsets = r.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        if (viewPagerContainer != null) {
            viewPagerContainer.setPadding(
                    viewPagerContainer.getPaddingLeft(),
                    viewPagerContainer.getPaddingTop(),
                    viewPagerContainer.getPaddingRight(),
                    paddingInsets.bottom
            );
        }
        return r;
    }

    /** Helper: top margin only; insets consumed */
    private static WindowInsetsCompat applyTopMarginOnly(View headerContent, View errorDisplay, View glideProgress, WindowInsetsCompat r) {
        // Only the first view's top margin changes, and it must be non-null with margin params.
        Insets barInsets = r.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerContent.getLayoutParams();
        params.topMargin = barInsets.top;
        headerContent.setLayoutParams(params);
        r.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        return WindowInsetsCompat.CONSUMED;
    }

    /** Helper: top margin on first view, bottom margin on second, bottom padding on third and fourth */
    private static WindowInsetsCompat applyMultiViewInsets(View view, View view1, View view2, View view3, View view4, WindowInsetsCompat r) {
        // view and view1 must be non-null with margin params; view2 and view3 are optional and
        // receive padding that includes the cutout.
        Insets barInsets = r.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = barInsets.top;
        view.setLayoutParams(params);
        ((ViewGroup.MarginLayoutParams) view1.getLayoutParams()).bottomMargin = barInsets.bottom;
        Insets paddingInsets = r.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        if (view2 != null) {
            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), paddingInsets.bottom);
        }
        if (view3 != null) {
            view3.setPadding(view3.getPaddingLeft(), view3.getPaddingTop(), view3.getPaddingRight(), paddingInsets.bottom);
        }
        return WindowInsetsCompat.CONSUMED;
    }

    /** Helper: top padding on first view, bottom padding on second; insets pass through */
    private static WindowInsetsCompat applyAllInsetsPadding(View s, View appBar, View recyclerView, WindowInsetsCompat r) {
        // Both views are optional, and returning r lets children apply the same insets again.
        Insets barsInsets = r.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        if (s != null) {
            s.setPadding(
                    s.getPaddingLeft(),
                    barsInsets.top, // status bar top
                    s.getPaddingRight(),
                    s.getPaddingBottom()
            );
        }

        if (appBar != null) {
            appBar.setPadding(
                    appBar.getPaddingLeft(),
                    appBar.getPaddingTop(),
                    appBar.getPaddingRight(),
                    barsInsets.bottom // bottom padding for nav bar
            );
        }
        return r;
    }

    /**
     * recyclerView must be non-null with margin params. consumeSystemWindowInsets clears only the
     * system window part, so other inset types still reach children.
     */
    private static WindowInsetsCompat applyBottomMarginInsets(View recyclerView, View linearLayout, View layoutContainer, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // Apply bottom margin
        ViewGroup.MarginLayoutParams recyclerParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        recyclerParams.bottomMargin = systemBars.bottom;
        recyclerView.setLayoutParams(recyclerParams);

        // Apply bottom padding
        Insets paddingInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        if (linearLayout != null) {
            linearLayout.setPadding(
                    linearLayout.getPaddingLeft(),
                    linearLayout.getPaddingTop(),
                    linearLayout.getPaddingRight(),
                    paddingInsets.bottom
            );
        }

        return insets.consumeSystemWindowInsets();
    }

}
