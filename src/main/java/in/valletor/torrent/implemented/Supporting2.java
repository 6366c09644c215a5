package in.valletor.torrent.implemented;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadSystemException;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.PopupMenu;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.valletor.torrent.MainApplication;
import in.valletor.torrent.R;
import app.feed.torrent.RepositoryProvider;
import engine.TorrentManager;
import in.valletor.torrent.core.storage.TorrentRepository;
import app.format.AppHelper;
import in.valletor.torrent.implemented.dynamic_moudle.DynamicModuleUtil;
import in.valletor.torrent.service.TorrentService;
import in.valletor.torrent.ui.PermissionManager;
import in.valletor.torrent.ui.detailtorrent.DetailTorrentActivity;
import in.valletor.torrent.ui.main.MainActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Supplier;




/**
 * Mostly static utilities; an instance is needed only for the update flow and the first/last-piece
 * task, both of which read the activity given to the constructor. The no-argument constructor
 * leaves activity null, so those instance methods need the Activity constructor.
 */
@SuppressWarnings("all")
public class Supporting2 {

    // Main Class
    /////////////////////////////////////////////////////  Global Version  ////////////////////////////////////////////////////////////////

    public Activity activity;

    /**
     * Assigned by applyFirstandLastPiece on the caller's thread and read by
     * applyFirstAndLastPieceToAll on a worker thread; it stays null until that first call.
     */
    private static TorrentRepository repo;
    /**
     * Shared by every setCustomFirebaseCrashlyticsKeys call for the life of the process: ten
     * worker threads, with further tasks waiting in the pool's unbounded queue instead of being
     * rejected.
     */
    private static final ExecutorService keyExecutor = Executors.newFixedThreadPool(10);
    /**
     * Volatile so the double-checked locking in getSharedPrefs publishes a fully built instance to
     * other threads; invalidateSharedPrefsCache resets it to null.
     */
    private static volatile SharedPreferences CACHED_PREFS;
    /**
     * Public and static, so any code may read it; applyFirstandLastPiece overwrites it with
     * TorrentManager.getInstance each time it runs.
     */
    public static TorrentManager engine;

    /**
     * Hard-wired to true, which makes the four *Support methods further down return true on every
     * SDK level.
     */
    public static boolean isGlobalVersion() {
        return true;
    }


    /////////////////////////////////////////////////////  End  ////////////////////////////////////////////////////////////////

    public static void setDeviceCrashlyticsKeys(FirebaseCrashlytics crashlytics, Context context) {
        // Runs synchronously on the caller's thread, including every module-install check and
        // preference read inside addDeviceKeys.
        addDeviceKeys(crashlytics, context);
    }

    /**
     * Synchronous counterpart of setCustomFirebaseCrashlyticsKeys, which calls this from a
     * keyExecutor thread.
     */
    public static void setLifecycleCrashlyticsKeys(boolean isResumed, String key1, String key2, Context context) {
        addLifecycleKeys(isResumed, key1, key2, context);
    }

    public static void aifLibCheck(Context context) {
        // A new unpooled thread per call; the chain runAifLibCheckSafely, runAifLibCheckBody,
        // executeSafely, runAifLibCheck ends in buildAifLibCrashlyticsKeys, so a RuntimeException
        // there is swallowed instead of escaping the thread as an uncaught exception.
        new Thread(() -> runAifLibCheckSafely(context)).start();  // Check libtorrent4j.so and Aif
    }
/////////////////////////////////////////////// Start of Safe Calls//////////////////////////////////////////////////////
    public static void runAifLibCheckSafely(Context context){
        runAifLibCheckBody(context);
    }

    /**
     * Builds the keys on the calling thread with no exception handling of its own; aifLibCheck is
     * the path that wraps it in executeSafely.
     */
    public static void runAifLibCheck(Context context){
        buildAifLibCrashlyticsKeys(context);
    }

    public static void setCustomFirebaseCrashlyticsKeys(Context context, boolean isApp, String key1, String value) {
        // A null context is dropped here, before anything is queued, because the task would
        // otherwise hand null on to addDeviceKeys.
        if (context == null) return;

        try {
            // The task runs later on keyExecutor, so the pair and the device keys reach
            // Crashlytics asynchronously and in no fixed order relative to other submitted calls.
            keyExecutor.submit(() -> {
                Supporting2.setLifecycleCrashlyticsKeys(isApp, key1, value, context);
            });
        } catch (RejectedExecutionException e) {
            // Rejection comes only from the executor refusing the task, for example after
            // shutdown; the task is then lost and only logged.
            Log.e("Crashlytics", "Thread pool is full, task rejected", e);
        }
    }

    public static void setOneTimeCustomFirebaseCrashlyticsKeys(Context context, Map<String, String> map) {
        // context is not used; entries go straight to the Crashlytics singleton in map iteration
        // order, and an empty map sets nothing.
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();


            // Log each key-value pair into Crashlytics
            for (Map.Entry<String, String> entry : map.entrySet()) {
                crashlytics.setCustomKey(entry.getKey(), entry.getValue());
            }

    }
    /**
     * Single-pair form of the map overload; context is likewise ignored.
     */
    public static void setOneTimeCustomFirebaseCrashlyticsKeys(Context context, String key, String Value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, Value);
    }

    //////////////////////// [Private Set Calls] /////////////////

    private static void buildAifLibCrashlyticsKeys(Context context) {
        // getGlobalPackageManager returns null when context is null or the lookup throws.
        PackageManager pkgManager = getGlobalPackageManager(context);
        HashMap<String, String> appData = new HashMap<>();
        // Looks for the file in the app's native library directory (see isLibraryPresent) and
        // records Present or Not Present under the library's file name.
        if (isLibraryPresent(context)) {
            appData.put("libtorrent4j.so", "Present");
        } else {
            appData.put("libtorrent4j.so", "Not Present");
        }
        // getInstallerPackageName gives the package that installed this app, or null when the
        // platform has no installer recorded, for example for a sideloaded build.
        appData.put("Aif", pkgManager.getInstallerPackageName(context.getPackageName()));
        // Written on whatever thread reached here; through aifLibCheck that is the background
        // thread.
        setOneTimeCustomFirebaseCrashlyticsKeys(context, appData);
    }

    /**
     * Recomputes and overwrites every device key on each call, so repeated calls from the
     * lifecycle path keep the values current instead of adding new keys.
     */
    private static void addDeviceKeys(FirebaseCrashlytics crashlytics, Context context) {
        // device keys per session

        // Get the current app language
        String appLanguage = Locale.getDefault().getLanguage();

        // Get the system language
        String systemLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        // Records the default JVM locale and the system locale together; an app shown in French on
        // an English-language device gives "fr,en".
        crashlytics.setCustomKey("Language", appLanguage + "," + systemLanguage);

        // Log whether this is a purchased user
        crashlytics.setCustomKey("Purchased User", AppStartHelper.isProVersion(context) ? "Yes" : "No");

        // Read from the cached preferences; a missing entry gives 0, recorded as the string "0".
        long openedCount = getSharedPrefs(context).getLong("Opened_count", 0);
        //Log opened Count
        crashlytics.setCustomKey("App Opened Count", Long.toString(openedCount));

        //Log Tracking Our AS Module 1
        crashlytics.setCustomKey("AdsModule1", DynamicModuleUtil.getInstance(context).isModuleInstalled(context, "AdsModule1"));
        //Log Tracking Our AS  Module 2
        crashlytics.setCustomKey("AdsModule2", DynamicModuleUtil.getInstance(context).isModuleInstalled(context, "AdsModule2"));
        //Log Tracking Our AS Module 3
        crashlytics.setCustomKey("AdsModule3", DynamicModuleUtil.getInstance(context).isModuleInstalled(context, "AdsModule3"));
        //Log Tracking the In-App Update module
        crashlytics.setCustomKey("InAppUpdate", DynamicModuleUtil.getInstance(context).isModuleInstalled(context, "InAppUpdate"));
        // Each module key holds whatever isModuleInstalled returns for that module name;
        // DynamicModuleUtil.getInstance is looked up again for every key.
        crashlytics.setCustomKey("TorrentDynamicPlayer", DynamicModuleUtil.getInstance(context).isModuleInstalled(context, "TorrentDynamicPlayer"));

        // Stored as the boolean returned by Supporting.shouldForceShutdownOnExit for this context.
        crashlytics.setCustomKey("Force Shutdown Enabled", Supporting.shouldForceShutdownOnExit(context));

        // SUPPORTED_ABIS is ordered by preference, so index 0 is the device's primary ABI, such as
        // arm64-v8a.
        crashlytics.setCustomKey("Device Architecture", Build.SUPPORTED_ABIS[0]);

        // Defaults to auto_time when no night mode has been stored.
        crashlytics.setCustomKey("Night Mode", getSharedPrefs(context).getString("day_night_mode", "auto_time"));
        // Dynamic is reported only when the temporary adaptive-theme flag is set and dynamic color
        // is available; otherwise the stored M3theme value, green when unset.
        String id = Theme_Supporting.isAdaptiveThemeSwitchTempEnabled && Theme_Supporting.isDynamicColorAvailable() ? "Dynamic" : getSharedPrefs(context).getString("M3theme", "green");

        crashlytics.setCustomKey("Theme", id);

        // Text form of the current CursorWindow size as reported by Supporting, which changes
        // after increaseCursorWindowSize writes a new value.
        crashlytics.setCustomKey("sCursorWindowSize", Supporting.getCursorWindowSizeText());

    }
    /**
     * isApp picks the breadcrumb wording: true logs App Resumed, false logs App Paused.
     */
    private static void addLifecycleKeys(boolean isApp, String key1, String key2, Context context) {

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // log adds a breadcrumb line to the next report, unlike setCustomKey, which stores a named
        // value.
        crashlytics.log("Custom Crashlytic Keys Set On " + (isApp ? "App Resumed" : "App Paused"));

        // The pair is logged only when both halves are non-null; a null on either side skips just
        // this breadcrumb.
        if (key1 != null && key2 != null) {
            crashlytics.log(key1 + " : " + key2);
        }
        // Device keys are refreshed on every lifecycle event, and executeSafely keeps a
        // RuntimeException from them out of the keyExecutor task.
        executeSafely(() -> addDeviceKeys(crashlytics, context));
    }


    /**
     * Title, message and both button labels come from Remote_Configs when the dialog is built, so
     * a newly fetched remote value shows up the next time this is called.
     */
    public static void showGlobalVersionDialog_CreateTorrent(Activity activity) {
        Dialog alertDialog;
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 0);
        dialogBuilder.setCancelable(true).setTitle(Remote_Configs.getCreateTorrentTitle()).setMessage(Remote_Configs.getCreateTorrentMessage()).setPositiveButton(Remote_Configs.getCreateTorrentPositiveButton(), (dialog, which) -> openCreateTorrentStore(activity, dialog, which)).setNegativeButton(Remote_Configs.getCreateTorrentNegativeButton(), Supporting2::cancelCreateTorrent);
        alertDialog = dialogBuilder.create();
        // The dialog is created either way but shown only while the activity is not finishing,
        // because adding a window for a finishing activity can fail with a bad-token error.
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Same pattern as the create-torrent dialog, using the watch-directory texts and download
     * link.
     */
    public static void showGlobalVersionDialog_WatchDirectory(Activity activity) {
        Dialog alertDialog;
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 0);
        dialogBuilder.setCancelable(true).setTitle(Remote_Configs.getWatchDirectoryTitle()).setMessage(Remote_Configs.getWatchDirectoryMessage()).setPositiveButton(Remote_Configs.getWatchDirectoryPositiveButton(), (dialog, which) -> openWatchDirectoryStore(activity, dialog, which)).setNegativeButton(Remote_Configs.getWatchDirectoryNegativeButton(), Supporting2::cancelWatchDirectory);
        alertDialog = dialogBuilder.create();
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }

    private static void openCreateTorrentStore(Activity activity, DialogInterface dialog, int which) {
        // Passes true so the link tries a Custom Tab first; dialog and which come from the button
        // listener signature and are not read.
        linksOpener(activity, Remote_Configs.getCreateTorrentDownloadLink(), true);

    }

    private static void cancelCreateTorrent(DialogInterface dialog, int which) {
        // cancel dismisses the dialog and fires any cancel listener attached to it.
        dialog.cancel();
    }

    private static void openWatchDirectoryStore(Activity activity, DialogInterface dialog, int which) {
        linksOpener(activity, Remote_Configs.getWatchDirectoryDownloadLink(), true);

    }

    private static void cancelWatchDirectory(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Toast set to true tries a Custom Tab, then a plain ACTION_VIEW intent, then a toast; false
     * starts at the ACTION_VIEW step. Either way a missing handler or a SecurityException ends in
     * the toast rather than an exception to the caller.
     */
    public static void linksOpener(Activity activity, String Url, boolean Toast) {
        if (Toast) {
            try {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // Lets the tab hand the URL to an Instant App when one matches it.
                builder.setInstantAppsEnabled(true);
                CustomTabsIntent customTabsIntent = builder.build();

                customTabsIntent.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1); // Show the title
                customTabsIntent.intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true); // Enable hiding the URL bar
                // launchUrl throws ActivityNotFoundException when nothing can handle the tab
                // intent, which moves control to the ACTION_VIEW fallback.
                customTabsIntent.launchUrl(activity, Uri.parse(Url));
            } catch (ActivityNotFoundException | SecurityException e) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(Url));
                    activity.startActivity(i);
                } catch (ActivityNotFoundException | SecurityException e2) {
                    AppHelper.showToast(activity, "No browser application found to open link", 0);
                }
            }
        } else {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(Url));
                activity.startActivity(i);
            } catch (ActivityNotFoundException | SecurityException e) {
                AppHelper.showToast(activity, "No browser application found to open link", 0);
            }
        }

    }

    public static void checkUpdateInstallReady(Supporting2 supporting, ComponentActivity activity, boolean isDevVariant, int status, boolean isManualUpdate) {
        // Static entry that reaches the private handleUpdateReady through an instance; supporting
        // has to be the instance whose checkUpdate created updateDownloadService.
        supporting.handleUpdateReady(activity, isDevVariant, status, isManualUpdate);
    }

    /**
     * Public aliases of the private dialog handlers for callers that build their own dialogs; each
     * behaves exactly like the handler it forwards to.
     */
    public static void openCreateTorrentPlayStore(Activity activity, DialogInterface dialog, int which) {
        openCreateTorrentStore(activity, dialog, which);
    }

    public static void openWatchDirectoryPlayStore(Activity activity, DialogInterface dialog, int which) {
        openWatchDirectoryStore(activity, dialog, which);
    }

    public static void cancelCreateTorrentDialog(DialogInterface dialog, int which) {
        cancelCreateTorrent(dialog, which);
    }

    public static void cancelWatchDirectoryDialog(DialogInterface dialog, int which) {
        cancelWatchDirectory(dialog, which);
    }

    /**
     * Reads the static repo and engine, so applyFirstandLastPiece (or an earlier call of it) must
     * have set them before this runs.
     */
    private void applyFirstAndLastPieceToAll(boolean checked) {
        // With no torrents count is 0 and the loop does nothing.
        int count = repo.getAllTorrents().size();
        String[] ids = new String[count];

        for (int i = 0; i < count; i++) {
            // Each torrent is addressed by its id, which applyToAllTorrents passes to the engine
            // as the info hash.
            applyToAllTorrents(repo.getAllTorrents().get(i).id, checked);
        }
    }

    private void applyToAllTorrents(String infoHash, boolean checked) {
        // checked turns first/last-piece priority on or off for this one torrent through the
        // shared engine.
        engine.setFirstLastPiecePriority(infoHash, checked);
    }

    /**
     * Loads the repository and engine into the static fields before submitting, since the
     * background task reads them. A new single-thread pool is created on each call and shut down
     * once its task has been submitted.
     */
    public void applyFirstandLastPiece(boolean checked) {
        repo = RepositoryProvider.getTorrentRepository(activity);
        engine = TorrentManager.getInstance(activity);
        // Shutting down right after submit still lets the queued task run to completion, then lets
        // the pool's only thread end instead of lingering.
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        executorService.submit(() -> applyFirstAndLastPieceTo(this, checked));
        executorService.shutdown();
    }

    public static void applyFirstAndLastPieceTo(Supporting2 supporting, boolean checked) {
        supporting.applyFirstAndLastPieceToAll(checked);
    }

    public static boolean getFirstLastPiece() {
        // Reads the preference keyed by the add_torrent_download_first_last_pieces string resource
        // via the application context; true when the user never set it.
        return getSharedPrefs(MainApplication.getAppContext()).getBoolean(MainApplication.getAppContext().getString(R.string.add_torrent_download_first_last_pieces), true);
    }

    public static void updateForegroundNotification(Context context) {
        globalLog("ForegroundNotification", "UpdateForegroundNotification", "d");
        Intent intent = new Intent(context, TorrentService.class);
        // The action string is the only data sent, so the service must compare against this exact
        // value for the update to happen.
        intent.setAction("in.valletor.torrent.services.TorrentService.ACTION_NOTIFICATION_UPDATE");
        context.startService(intent);
    }

    public static void checkHardwareAccelerationSupport() {
        // Works on whichever activity MainApplication reports as current, not on one supplied by
        // the caller.
        Activity activity = MainApplication.getCurrentActivity();
        if (activity == null) {
            globalLog("Hardware_Acceleration", "Current activity is null", "e");
            return;
        }

        // Only the main and torrent-detail screens are adjusted; any other current activity is
        // left untouched.
        if (!(activity instanceof MainActivity) && !(activity instanceof DetailTorrentActivity)) {
            globalLog("Hardware_Acceleration", "Activity is not an instance of MainActivity or DetailTorrentActivity", "e");
            return;
        }

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            globalLog("Hardware_Acceleration", "ActivityManager is null", "e");
            return;
        }

        // A low-RAM device, or under 600 from getFreeRamMb, disables acceleration: 550 free takes
        // this branch, 800 free on a normal device takes the else branch.
        if (am.isLowRamDevice() || Supporting.getFreeRamMb(activity) < 600) {
            globalLog("Hardware_Acceleration", "Device does not support hardware acceleration due to low ram", "e");
            if (activity.getWindow().getDecorView().isHardwareAccelerated()) {
                globalLog("Hardware_Acceleration", "Hardware acceleration disabled", "d");
                // The window flag is changed only when the decor view reports acceleration on, so
                // repeated calls change nothing further.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            } else {
                globalLog("Hardware_Acceleration", "Hardware acceleration already disabled", "d");
            }
        } else {
            globalLog("Hardware_Acceleration", "Device supports hardware acceleration", "d");
            if (!activity.getWindow().getDecorView().isHardwareAccelerated()) {
                globalLog("Hardware_Acceleration", "Hardware acceleration enabled", "d");
                // Passing the flag as both value and mask turns on this one flag and leaves every
                // other window flag as it was.
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            } else {
                globalLog("Hardware_Acceleration", "Hardware acceleration already enabled", "d");
            }
        }
    }

    public static void checkCursorWindowAllocationException(String className, String customTag, Exception e) {
        // The exception is sent to Crashlytics before it is classified, so every caught exception
        // is recorded, not only CursorWindow ones.
        sendCustomFirebaseCrash(e);
        // Log the exception
        globalLog(className, "Crash Catched: " + customTag + ": " + e.getMessage(), "e");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33+ the exception type is checked directly; below that the exception class is
            // matched by name so the code does not reference a type that older SDK stubs do not
            // expose.
            if (e instanceof android.database.CursorWindowAllocationException) {
                // Decrease the CursorWindow size as a fallback mechanism
                Supporting.increaseCursorWindowSize();
                globalLog("YourClassName", "Cursor window allocation failed: " + e.getMessage(), "e");
            } else {
                globalLog("YourClassName", "An unexpected error occurred: " + e.getMessage(), "e");
            }
        } else { // For API levels below 33, match the exception by its class name
            // The name comparison matches only that exact class, not subclasses, unlike the
            // instanceof test in the API 33+ branch.
            if ("android.database.CursorWindowAllocationException".equals(e.getClass().getName())) {
                Supporting.increaseCursorWindowSize();
                globalLog("YourClassName", "Cursor window allocation failed: " + e.getMessage(), "e");
            } else {
                globalLog("YourClassName", "An unexpected error occurred: " + e.getMessage(), "e");
            }
        }
    }

    /**
     * Nothing is logged when context is null; Why is attached as the failure cause only when it is
     * non-null.
     */
    public static void sendFirebaseEvent(Context context, String id, String name, String Module, String Why) {
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, name);
            bundle.putString("Dyn_Module_Install_Type", Module);
            Log.d("FireEventLog1", "1");
            if (Why != null) {
                Log.d("FireEventLog1", "2");
                bundle.putString("Dyn_Module_Failure_Cause", Why);
            }
            // Sent as the standard SELECT_CONTENT event, with id and name in the ITEM_ID and
            // CONTENT_TYPE parameters and Module under a custom parameter.
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

            // Another Custom Name
            Bundle bundle2 = new Bundle();
            // A second Device_Info event carrying the primary ABI is logged on every call, so it
            // repeats alongside each module event.
            bundle2.putString("Device_Architecture", Build.SUPPORTED_ABIS[0]);
            FirebaseAnalytics.getInstance(context).logEvent("Device_Info", bundle2);

        }
    }

    public static void sendFirebaseCASEvent(Context context, String id, String name) {
        if (context != null) {
            Bundle bundle = new Bundle();
            // The caller's id becomes the parameter name and name its value, so each call sends a
            // CAS_AI event with exactly one parameter.
            bundle.putString(id, name);

            FirebaseAnalytics.getInstance(context).logEvent("CAS_AI", bundle);
        }
    }

    public static void sendCustomFirebaseCrash(Exception e) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The breadcrumb and the Custom Crash key are set before recordException so they are
        // attached to this non-fatal report.
        crashlytics.log("This is Custom Crashlytic Catch");
        crashlytics.setCustomKey("Custom Crash", "True");
        // We have caught some exception
        crashlytics.recordException(e);
        // Asks Crashlytics to upload any reports queued on the device rather than waiting for its
        // usual send.
        crashlytics.sendUnsentReports();

        globalLog("Custom Crashlytics", "Custom Crashlytics Sent", "e");

    }

    /**
     * Fades base to blink to base over one second and repeats once; at the end the view's
     * original background is restored.
     */
    public static void blinkViewWithColor(View view, int baseColor, int blinkColor) {
        // Saved because animating backgroundColor replaces the background with a plain color
        // drawable; the end listener restores this drawable.
        Drawable originalBackground = view.getBackground();
        // The property name resolves to View.setBackgroundColor, which the animator calls on every
        // frame.
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "backgroundColor", baseColor, blinkColor, baseColor);
        animator.setDuration(1000L);
        // One repeat means two runs of 1000 ms each, so the blink lasts about two seconds before
        // the original background returns.
        animator.setRepeatCount(1);
        // ArgbEvaluator blends each color channel separately; the default int evaluator would
        // interpolate the packed ARGB number as a whole and pass through unrelated colors.
        animator.setEvaluator(new ArgbEvaluator());
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setBackground(originalBackground);
            }
        });
        animator.start();
    }

    public static void copyToClipBoard(Activity activity, String label, String text) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(label, text));
        // Android 10+ shows its own confirmation for clipboard copies
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The label is joined directly to the clipboard_copied string, with nothing inserted
            // between them.
            AppHelper.showToast(activity, label + activity.getString(R.string.clipboard_copied), 0);
        }
    }

    public static void setEdgeToEdge(ComponentActivity activity) {
        int sdk = Build.VERSION.SDK_INT;
        // Both SDK paths make the same two calls, so content is laid out behind the system bars on
        // every release; only the contrast call below depends on the SDK.
        if (sdk >= Build.VERSION_CODES.Q) {
            EdgeToEdge.enable(activity);
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        } else {
            EdgeToEdge.enable(activity);
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        }
        // Color 0 is fully transparent ARGB, so content shows through the navigation bar.
        activity.getWindow().setNavigationBarColor(0);
        // setNavigationBarContrastEnforced exists from API 29, hence the check; false stops the
        // system from drawing its own scrim behind the bar.
        if (sdk >= Build.VERSION_CODES.Q) {
            activity.getWindow().setNavigationBarContrastEnforced(false);
        }
    }

    /**
     * Each applyInsetsTo* call replaces any earlier listener on its target view. The listener runs
     * on every inset dispatch, such as rotation or bars appearing, so the apply* methods set
     * absolute margins and padding instead of adding to previous values.
     */
    public static void applyInsetsToDevSettingsView(View politeMain, View topbar, View ListView) {
        globalLog("W_Insets", "DevSettings", "d");
        ViewCompat.setOnApplyWindowInsetsListener(politeMain, Supporting2::handleDevSettingsInsets);
    }

    public static void applyInsetsToAdvPrefView(View politeMain, View topbar, View listView) {
        globalLog("W_Insets", "FeedFrag", "d");
        ViewCompat.setOnApplyWindowInsetsListener(politeMain, (v, insets) -> handleAdvPrefInsets(topbar, listView, v, insets));
    }

    public static void applyInsetsToAdvPrefFragView(View listView, View topbar) {
        globalLog("W_Insets", "FeedFrag", "d");
        ViewCompat.setOnApplyWindowInsetsListener(listView, (v, insets) -> handleAdvPrefFragInsets(topbar, listView, v, insets));
    }

    public static void applyInsetsToAddTorrentView(View topbar, View listView, View linearLayout, boolean specialSetting) {
        ViewCompat.setOnApplyWindowInsetsListener(topbar, (v, insets) -> handleAddTorrentInsets(listView, linearLayout, v, insets));
    }

    public static void applyInsetsToFeedActView(View appBarLayout, View view, View recyclerView) {
        globalLog("W_Insets", "FeedFrag", "d");

        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, (v, insets) -> handleFeedActInsets(view, recyclerView, v, insets));
    }

    public static void applyInsetsToFeedFragView(View listView, View tabLayout, View recyclerView) {
        globalLog("W_Insets", "FeedFrag", "d");

        ViewCompat.setOnApplyWindowInsetsListener(listView, (v, insets) -> handleFeedFragInsets(recyclerView, tabLayout, v, insets));
    }

    public static void applyInsetsToFeedItemFragView(View listView, View topbar, View tabLayout) {
        globalLog("W_Insets", "FeedFrag", "d");

        ViewCompat.setOnApplyWindowInsetsListener(listView, (v, insets) -> handleFeedItemFragInsets(tabLayout, topbar, v, insets));
    }

    public static void applyInsetsToAboutView(View topbar, View scrollView, View bottomNavBar) {
        ViewCompat.setOnApplyWindowInsetsListener(topbar, (v, insets) -> handleAboutInsets(scrollView, bottomNavBar, v, insets));
    }

    public static void applyInsetsToDtrackView(View appBarLayout, View listView, View tabLayout) {

        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, (v, insets) -> handleDtrackInsets(listView, tabLayout, v, insets));
    }

    public static void applyInsetsToFilesView(View collapsingToolbarLayout, View tabLayout, View appBarLayout, View linearLayout, View listView) {

        ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbarLayout, (v, insets) -> handleFilesInsets(tabLayout, linearLayout, appBarLayout, listView, v, insets));
    }

    /**
     * Every view in the list gets the same listener; an empty list registers nothing.
     */
    public static void applyInsetsToViews(List<View> views) {
        for (View view : views) {
            ViewCompat.setOnApplyWindowInsetsListener(view, Supporting2::handleViewsInsets);
        }
    }


    /**
     * isIndusVariant is captured when the listener is registered, so a different value needs
     * another call to this method.
     */
    public static void applyInsetsToMainView(View navigationMenu, View mainLayout, View appBarLayout, boolean isIndusVariant) {
        ViewCompat.setOnApplyWindowInsetsListener(navigationMenu, (v, insets) -> handleMainInsets(isIndusVariant, navigationMenu, mainLayout, appBarLayout, v, insets));
    }

    public static void applyInsetsToPlayerView(View textureView, View queueBtn, View playerControlView) {
        globalLog("W_Insets", "FeedFrag", "d");
        ViewCompat.setOnApplyWindowInsetsListener(textureView, (v, insets) -> handlePlayerInsets(queueBtn, playerControlView, v, insets));
    }

    public static void applyInsetsToSDetailsView(View topBar, View bottomBar, View nestedScrollView) {
        ViewCompat.setOnApplyWindowInsetsListener(topBar, (v, insets) -> handleSDetailsInsets(bottomBar, nestedScrollView, v, insets));
    }

    /**
     * actionModeOn is captured at registration, so entering or leaving action mode needs this
     * method called again before the padding changes.
     */
    public static void applyInsetsToSDetailsActionModeView(View playerControlView, boolean actionModeOn) {
        ViewCompat.setOnApplyWindowInsetsListener(playerControlView, (v, insets) -> handleSDetailsActionModeInsets(actionModeOn, playerControlView, v, insets));
    }

    public static void applyInsetsToSettingsView(View topbar, View listView, View bottomNavBar) {
        ViewCompat.setOnApplyWindowInsetsListener(topbar, (v, insets) -> handleSettingsInsets(listView, bottomNavBar, v, insets));
    }

    /**
     * The handle* methods are public forwarders with the same argument order as their apply*
     * targets, usable as listener method references.
     */
    public static WindowInsetsCompat handleDevSettingsInsets(View view, WindowInsetsCompat insets) {
        return applyDevSettingsInsets(view, insets);
    }

    public static WindowInsetsCompat handleAdvPrefInsets(View appBarLayout, View recyclerView, View nestedScrollView, WindowInsetsCompat insets) {
        return applyAdvPrefInsets(appBarLayout, recyclerView, nestedScrollView, insets);
    }

    public static WindowInsetsCompat handleAdvPrefFragInsets(View nestedScrollView, View listView, View tabLayout, WindowInsetsCompat insets) {
        return applyAdvPrefFragInsets(nestedScrollView, listView, tabLayout, insets);
    }

    public static WindowInsetsCompat handleAddTorrentInsets(View topbar, View listView, View linearLayout, WindowInsetsCompat insets) {
        return applyAddTorrentInsets(topbar, listView, linearLayout, insets);
    }

    public static WindowInsetsCompat handleFeedActInsets(View appBarLayout, View menu, View playerView, WindowInsetsCompat insets) {
        return applyFeedActInsets(appBarLayout, menu, playerView, insets);
    }

    public static WindowInsetsCompat handleAboutInsets(View topbar, View scrollView, View bottomNavBar, WindowInsetsCompat insets) {
        return applyAboutInsets(topbar, scrollView, bottomNavBar, insets);
    }

    public static WindowInsetsCompat handleSettingsInsets(View topbar, View listView, View bottomNavBar, WindowInsetsCompat insets) {
        return applySettingsInsets(topbar, listView, bottomNavBar, insets);
    }

    public static WindowInsetsCompat handleDtrackInsets(View appBarLayout, View listView, View tabLayout, WindowInsetsCompat insets) {
        return applyDtrackInsets(appBarLayout, listView, tabLayout, insets);
    }

    public static WindowInsetsCompat handleFilesInsets(View collapsingToolbarLayout, View tabLayout, View appBarLayout, View linearLayout, View listView, WindowInsetsCompat insets) {
        return applyFilesInsets(collapsingToolbarLayout, tabLayout, appBarLayout, linearLayout, listView, insets);
    }

    public static WindowInsetsCompat handleMainInsets(boolean isIndusVariant, View navigationMenu, View mainLayout, View appBarLayout, View mainCardView, WindowInsetsCompat insets) {
        return applyMainInsets(isIndusVariant, navigationMenu, mainLayout, appBarLayout, mainCardView, insets);
    }

    public static WindowInsetsCompat handleFeedFragInsets(View listView, View listView2, View tabLayout, WindowInsetsCompat insets) {
        return applyFeedFragInsets(listView, listView2, tabLayout, insets);
    }

    public static WindowInsetsCompat handleFeedItemFragInsets(View listView, View topbar, View tabLayout, WindowInsetsCompat insets) {
        return applyFeedItemFragInsets(listView, topbar, tabLayout, insets);
    }

    public static WindowInsetsCompat handlePlayerInsets(View textureView, View queueBtn, View playerControlView, WindowInsetsCompat insets) {
        return applyPlayerInsets(textureView, queueBtn, playerControlView, insets);
    }

    public static WindowInsetsCompat handleSDetailsInsets(View topBar, View bottomBar, View nestedScrollView, WindowInsetsCompat insets) {
        return applySDetailsInsets(topBar, bottomBar, nestedScrollView, insets);
    }

    public static WindowInsetsCompat handleSDetailsActionModeInsets(boolean actionModeOn, View playerControlView, View playerControlView2, WindowInsetsCompat insets) {
        return applySDetailsActionModeInsets(actionModeOn, playerControlView, playerControlView2, insets);
    }

    public static WindowInsetsCompat handleViewsInsets(View view, WindowInsetsCompat insets) {
        return applyViewsInsets(view, insets);
    }


    /**
     * Pads the view top and bottom by the system-bar insets and sets left and right padding to 0;
     * insets are returned unconsumed so children still receive them.
     */
    private static WindowInsetsCompat applyDevSettingsInsets(View politeMain, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        politeMain.setPadding(0, systemBars.top, 0, systemBars.bottom);
        return insets;
    }

    private static WindowInsetsCompat applyAdvPrefInsets(View topbar, View listView, View mainLayout, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The cast needs topbar's parent to give it margin-capable layout params; otherwise a
        // ClassCastException is thrown.
        ViewGroup.MarginLayoutParams topbarLayoutParams = (ViewGroup.MarginLayoutParams) topbar.getLayoutParams();
        topbarLayoutParams.topMargin = systemBars.top;
        topbar.setLayoutParams(topbarLayoutParams);

        // keyboard holds the union of system-bar and display-cutout insets, not the IME; with a 48
        // px navigation bar its bottom is 48.
        Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());


        // A null listView skips only the padding; the top margin above has already been applied.
        if (listView != null)
            listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(), listView.getPaddingRight(), keyboard.bottom);

        return insets;
    }

    /**
     * nestedScrollView gets a bottom margin when present, while listView is padded unconditionally
     * and must not be null.
     */
    private static WindowInsetsCompat applyAdvPrefFragInsets(View nestedScrollView, View listView, View tabLayout, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        if (nestedScrollView != null) {
            ViewGroup.MarginLayoutParams topbarLayoutParams = (ViewGroup.MarginLayoutParams) nestedScrollView.getLayoutParams();
            topbarLayoutParams.bottomMargin = systemBars.bottom;
            nestedScrollView.setLayoutParams(topbarLayoutParams);
        }

        Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(), listView.getPaddingRight(), keyboard.bottom);


        return insets;
    }

    /**
     * Example with a 63 px status bar and 48 px navigation bar in portrait: topbar gets margins
     * left 50, top 126, right 50, bottom 78, and listView gets a bottom margin of 60.
     */
    private static WindowInsetsCompat applyAddTorrentInsets(View topbar, View listView, View linearLayout, WindowInsetsCompat insets) {
        Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        Insets keyboard2 = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        ViewGroup.MarginLayoutParams widgetLayoutParams = (ViewGroup.MarginLayoutParams) topbar.getLayoutParams();
        widgetLayoutParams.leftMargin = keyboard2.left + 50;
        widgetLayoutParams.bottomMargin = keyboard2.bottom + 30;
        widgetLayoutParams.rightMargin = keyboard2.right + 50;

        // The top margin is twice the status-bar height, not the height itself.
        widgetLayoutParams.topMargin = keyboard2.top * 2;
        topbar.setLayoutParams(widgetLayoutParams);


        ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
        linearLayoutParams.leftMargin = keyboard2.left;
        linearLayoutParams.bottomMargin = keyboard2.bottom + 12;
        linearLayoutParams.rightMargin = keyboard2.right;

        listView.setLayoutParams(linearLayoutParams);
        // Consuming here stops the insets from being dispatched on to this view's children.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Same pattern as applyAdvPrefInsets: top margin from the status bar, bottom padding on menu
     * from bars plus cutout, insets passed on to children.
     */
    private static WindowInsetsCompat applyFeedActInsets(View appBarLayout, View menu, View playerView, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        ViewGroup.MarginLayoutParams appBarLayoutLayoutParams = (ViewGroup.MarginLayoutParams) appBarLayout.getLayoutParams();
        appBarLayoutLayoutParams.topMargin = systemBars.top;
        appBarLayout.setLayoutParams(appBarLayoutLayoutParams);

        Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (menu != null)
            menu.setPadding(menu.getPaddingLeft(), menu.getPaddingTop(), menu.getPaddingRight(), keyboard.bottom);

        return insets;
    }

    /**
     * Like applyAdvPrefInsets but returns CONSUMED, so children receive no insets.
     */
    private static WindowInsetsCompat applyAboutInsets(View topbar, View scrollView, View bottomNavBar, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams topbarLayoutParams = (ViewGroup.MarginLayoutParams) topbar.getLayoutParams();
        topbarLayoutParams.topMargin = systemBars.top;
        topbar.setLayoutParams(topbarLayoutParams);

        Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (scrollView != null)
            scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), keyboard.bottom);

        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Same layout rules as applyAboutInsets, also consuming the insets.
     */
    private static WindowInsetsCompat applySettingsInsets(View topbar, View listView, View bottomNavBar, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams topbarLayoutParams = (ViewGroup.MarginLayoutParams) topbar.getLayoutParams();
        topbarLayoutParams.topMargin = systemBars.top;
        topbar.setLayoutParams(topbarLayoutParams);

        Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (listView != null)
            listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(), listView.getPaddingRight(), keyboard.bottom);

        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * appBarLayout gets top padding, not a margin, from bars plus cutout so a notch also pushes it
     * down; listView gets a bottom margin from the bars alone.
     */
    private static WindowInsetsCompat applyDtrackInsets(View appBarLayout, View listView, View tabLayout, WindowInsetsCompat insets) {
        Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        if (appBarLayout != null)
            appBarLayout.setPadding(appBarLayout.getPaddingLeft(), keyboard.top, appBarLayout.getPaddingRight(), appBarLayout.getPaddingBottom());

        Insets keyboard2 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (listView != null) {
            ViewGroup.MarginLayoutParams fabLayoutParams = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
            fabLayoutParams.bottomMargin = keyboard2.bottom;
            listView.setLayoutParams(fabLayoutParams);
        }
        return insets;
    }

    /**
     * The only handler here that reads the IME inset; while the keyboard is hidden its bottom is
     * 0.
     */
    private static WindowInsetsCompat applyFilesInsets(View collapsingToolbarLayout, View tabLayout, View appBarLayout, View linearLayout, View listView, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.ime());
        if (collapsingToolbarLayout != null) {
            ViewGroup.MarginLayoutParams collapsingToolbarLayoutParams = (ViewGroup.MarginLayoutParams) collapsingToolbarLayout.getLayoutParams();
            collapsingToolbarLayoutParams.topMargin = systemBars.top;
            collapsingToolbarLayout.setLayoutParams(collapsingToolbarLayoutParams);
        }

        if (tabLayout != null) {
            ViewGroup.MarginLayoutParams tabLayoutParams = (ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams();
            tabLayoutParams.bottomMargin = systemBars.bottom;
            tabLayout.setLayoutParams(tabLayoutParams);

        }

        if (appBarLayout != null) {
            appBarLayout.setPadding(appBarLayout.getPaddingLeft(), appBarLayout.getPaddingTop(), appBarLayout.getPaddingRight(), systemBars.bottom);
        }

        if (linearLayout != null) {
            // Example: a 48 px navigation bar with an 800 px keyboard gives 848 px bottom padding;
            // when the keyboard closes, the next dispatch sets it back to 48.
            int paddingBottom = systemBars.bottom + keyboard.bottom;

            // Apply bottom system bar and keyboard insets as padding
            linearLayout.setPadding(
                    linearLayout.getPaddingLeft(),
                    linearLayout.getPaddingTop(),
                    linearLayout.getPaddingRight(),
                    paddingBottom
            );
        }
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * The variant flag decides the navigation menu's top padding and mainLayout's padding; the app
     * bar margins are applied the same way for both.
     */
    private static WindowInsetsCompat applyMainInsets(boolean isIndusVariant, View navigationMenu, View mainLayout, View appBarLayout, View mainCardView, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        if (isIndusVariant) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and newer 12 px are added below the bars-plus-cutout top; an 80 px top
                // inset gives 92.
                navigationMenu.setPadding(navigationMenu.getPaddingLeft(), systemBars.top + 12, navigationMenu.getPaddingRight(), navigationMenu.getPaddingBottom());
            } else {
                navigationMenu.setPadding(navigationMenu.getPaddingLeft(), systemBars.top, navigationMenu.getPaddingRight(), navigationMenu.getPaddingBottom());
            }
            // On API 35 and newer the variant clears mainLayout's padding; on older releases it is
            // left as it was.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                mainLayout.setPadding(0, 0, 0, 0);
            }
        } else {
            // Outside the variant the top padding is a fixed -150 px regardless of the insets.
            navigationMenu.setPadding(navigationMenu.getPaddingLeft(), -150, navigationMenu.getPaddingRight(), navigationMenu.getPaddingBottom());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // On API 35 and newer the non-variant layout is pushed below the status bar and
                // cutout through top padding.
                mainLayout.setPadding(0, systemBars.top, 0, 0);
            }
        }

        // Only system bars here, so a cutout does not widen the app bar's side margins.
        Insets keyboard0 = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        ViewGroup.MarginLayoutParams fabLayoutParams = (ViewGroup.MarginLayoutParams) appBarLayout.getLayoutParams();
        fabLayoutParams.leftMargin = keyboard0.left;
        // Bottom margin is the navigation bar plus 12 px, e.g. 48 + 12 = 60.
        fabLayoutParams.bottomMargin = keyboard0.bottom + 12;
        fabLayoutParams.rightMargin = keyboard0.right;
        appBarLayout.setLayoutParams(fabLayoutParams);

        // From API 35 the insets stop at this view; on older releases they continue to its
        // children.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return WindowInsetsCompat.CONSUMED;
        } else {
            return insets;
        }
    }

    /**
     * listView gets a bottom margin from the navigation bar, while listView2, when present, gets
     * bottom padding from bars plus cutout.
     */
    private static WindowInsetsCompat applyFeedFragInsets(View listView, View listView2, View tabLayout, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        ViewGroup.MarginLayoutParams fabLayoutParams = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
        fabLayoutParams.bottomMargin = systemBars.bottom;
        listView.setLayoutParams(fabLayoutParams);

        Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (listView2 != null)
            listView2.setPadding(listView2.getPaddingLeft(), listView2.getPaddingTop(), listView2.getPaddingRight(), keyboard.bottom);

        // Consumed, so child views do not apply the same insets again.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Only listView's top margin is set, from the status bar.
     */
    private static WindowInsetsCompat applyFeedItemFragInsets(View listView, View topbar, View tabLayout, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        ViewGroup.MarginLayoutParams widgetLayoutParams = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
        widgetLayoutParams.topMargin = systemBars.top;
        listView.setLayoutParams(widgetLayoutParams);

        Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Places textureView below the status bar and pads queueBtn's bottom when it exists; insets
     * are passed on to children.
     */
    private static WindowInsetsCompat applyPlayerInsets(View textureView, View queueBtn, View playerControlView, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams textureViewLayoutParams = (ViewGroup.MarginLayoutParams) textureView.getLayoutParams();
        textureViewLayoutParams.topMargin = systemBars.top;
        textureView.setLayoutParams(textureViewLayoutParams);

        Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (queueBtn != null)
            queueBtn.setPadding(queueBtn.getPaddingLeft(), queueBtn.getPaddingTop(), queueBtn.getPaddingRight(), keyboard.bottom);

        return insets;
    }

    /**
     * Pads topBar's top and bottomBar's bottom from bars plus cutout; either view may be null and
     * is then skipped.
     */
    private static WindowInsetsCompat applySDetailsInsets(View topBar, View bottomBar, View nestedScrollView, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        if (topBar != null)
            topBar.setPadding(topBar.getPaddingLeft(), systemBars.top, topBar.getPaddingRight(), topBar.getPaddingBottom());

        if (bottomBar != null)
            bottomBar.setPadding(bottomBar.getPaddingLeft(), bottomBar.getPaddingTop(), bottomBar.getPaddingRight(), systemBars.bottom);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return WindowInsetsCompat.CONSUMED;
        } else {
            return insets;
        }
    }

    /**
     * With action mode on, the view is padded by the top inset so it clears the status bar; with
     * it off, all four paddings become 0, including any set in XML.
     */
    private static WindowInsetsCompat applySDetailsActionModeInsets(boolean actionModeOn, View playerControlView, View playerControlView2, WindowInsetsCompat insets) {
        Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        if (actionModeOn) {
            playerControlView.setPadding(0, keyboard.top, 0, 0);
        } else {
            playerControlView.setPadding(0, 0, 0, 0);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return WindowInsetsCompat.CONSUMED;
        } else {
            return insets;
        }
    }

    /**
     * Sets margins only at left, bottom and right; the top margin keeps its layout value.
     */
    private static WindowInsetsCompat applyViewsInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams widgetLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        widgetLayoutParams.leftMargin = systemBars.left;
        widgetLayoutParams.bottomMargin = systemBars.bottom;
        widgetLayoutParams.rightMargin = systemBars.right;
        globalLog("W_Insets", "Left: " + systemBars.left + " Bottom: " + widgetLayoutParams.bottomMargin + " Right: " + widgetLayoutParams.rightMargin, "d");
        view.setLayoutParams(widgetLayoutParams);

        return WindowInsetsCompat.CONSUMED;
    }


    /**
     * Keeps both a strong reference in activity and a weak one in activityRef; the instance
     * methods here read the strong one.
     */
    public Supporting2(Activity context) {
        activity = context;
        activityRef = new WeakReference<>(context);
    }

    public Supporting2() {
    }

    /**
     * Does nothing unless isDevVariant is true; an automatic update is prepared straight away, a
     * manual one only while the show_updates_dev preference is on.
     */
    private void handleUpdateReady(ComponentActivity componentActivity, boolean isDevVariant, int status, boolean isManualUpdate) {
        if (isDevVariant) {
            globalLog("checkUpdate", "InstallReady", "d");
            if (!isManualUpdate) {
                // Needs updateDownloadService created by checkUpdate; until then the field is
                // null.
                updateDownloadService.getReadyforInstall();
            } else if (isDevUpdateEnabled(componentActivity)) {
                updateDownloadService.getReadyforInstall();
            }
        }
    }

    /**
     * Creates the service only while the show_updates_dev preference is on; the service's callback
     * is routed back into handleUpdateReady.
     */
    public void checkUpdate(ComponentActivity componentActivity) {
        globalLog("checkUpdate", "CheckUpdate Supporting2", "d");
        if (isDevUpdateEnabled(componentActivity)) {
            updateDownloadService = new UpdateDownloadService(componentActivity, (successful, errorCode, autoUpdate) -> handleUpdateReady(componentActivity, successful, errorCode, autoUpdate));
        }
    }

    public void checkUpdate2() {
        globalLog("checkUpdate", "CheckUpdate2 Supporting2", "d");
        // All three must hold: storage permission, a service created by an earlier checkUpdate,
        // and the preference still on; true is then passed to checkUpdate.
        if (PermissionManager.checkStoragePermissions(activity) && updateDownloadService != null && isDevUpdateEnabled(activity)) {
            globalLog("checkUpdate", "CheckUpdate2 not null", "d");
            updateDownloadService.checkUpdate(true);
        }
    }

    // Dev Class
    /////////////////////////////////////////////////////  Dev Version  ///////////////////////////////////////////////////////////////////
    private WeakReference<Activity> activityRef;
    /**
     * Package-private and null until checkUpdate creates it.
     */
    UpdateDownloadService updateDownloadService;


    /**
     * Hard-wired to false; with isGlobalVersion it fixes the outcome of the store-dependent checks
     * in this class.
     */
    public static boolean isIndusVersion() {
        return false;
    }

    /**
     * True only when the manifest requests REQUEST_INSTALL_PACKAGES and the manual_update_sign
     * signature validates; the signature check runs twice, once for the log message and once in
     * the condition.
     */
    public static boolean isManualAutoUpdate(Context context) {
        globalLog("App_Signature_Check", "Manual_Update: " + AppSignatureSecurity.validateAppSignatureFor(context, "manual_update_sign"), "d");
        if (hasInstallPackagePermission(context) && AppSignatureSecurity.validateAppSignatureFor(context, "manual_update_sign"))
            return true;
        else return false;
    }

    /////////////////////////////////////////////////////  End  ////////////////////////////////////////////////////////////////

    // Supporting 2 Class
    /////////////////////////////////////////////////////  Start  ////////////////////////////////////////////////////////////////

    public static void globalLog(String tag, String message, String level) {
        // No-op: log calls are discarded
    }

    /**
     * Returns the supplier's value, or null after any RuntimeException; DeadSystemException is
     * only looked for as the cause and only changes logging. Errors are not caught, and callers
     * must accept a null result.
     */
    public static <T> T executeSafely(Supplier<T> operation) {
        try {
            return operation.get();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof DeadSystemException) {
                globalLog("DeadSystemException", "Encountered DeadSystemException", "e");
            }
            return null;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Same handling for work without a result; a failing runnable just stops where it failed and
     * the caller continues.
     */
    public static void executeSafely(Runnable operation) {
        try {
            operation.run();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof DeadSystemException) {
                globalLog("DeadSystemException", "Encountered DeadSystemException", "e");
            }
        } catch (Exception e) {
        }
    }

    /**
     * null for a null context or when queryPackageManager cannot get a package manager.
     */
    public static PackageManager getGlobalPackageManager(Context context) {
        if (context == null) return null;
        return executeSafely(() -> {
            return queryPackageManager(context);
        });
    }

    /**
     * Forwards to queryPackageInfo; a null packageName means this app's own package.
     */
    public static PackageInfo getGlobalPackageInfo(Context context, String packageName, int flags) {

        if (context == null) return null;
        return executeSafely(() -> {
            return queryPackageInfo(packageName, context, flags);
        });

    }

    public static boolean isInstalledFromGplay(Context context) {
        if (context == null) return false;
        PackageManager pkgManager = getGlobalPackageManager(context);
        // An unknown installer gives false; otherwise the installer must equal
        // com.android.vending, the Play Store package.
        if (pkgManager.getInstallerPackageName(context.getPackageName()) == null)
            return false;
        return Objects.equals(pkgManager.getInstallerPackageName(context.getPackageName()), "com.android.vending");

    }

    public static boolean isLibraryPresent(Context context) {
        // Only checks that the file exists in the app's native library directory, not that it can
        // be loaded.
        String libraryPath = context.getApplicationInfo().nativeLibraryDir;
        File libraryFile = new File(libraryPath, "libtorrent4j.so");
        return libraryFile.exists();
    }

    public static boolean isAdsRemoveAllowed(Context context) {
        try {
            // Checked in short-circuit order: Play services, then Play Store presence, then the
            // gplay_sigs signature; the first false ends the check.
            if (isGooglePlayServicesAvailable(context) && isGooglePlayStoreAvailable(context) && AppSignatureSecurity.validateAppSignatureFor(context, "gplay_sigs")) {
                return true;
            } else {
                return false;
            }
        } catch (ArrayIndexOutOfBoundsException ignore) {
            return false;
        }
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        // Any status other than SUCCESS, such as missing or outdated Play services, counts as
        // unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static boolean isGooglePlayStoreAvailable(Context context) {
        return AppSignatureSecurity.appInstalledOrNot(context, "com.android.vending");
    }

    public static boolean isGooglePlayUpdateSigMatched(Context context) {
        return AppSignatureSecurity.validateAppSignatureFor(context, "gplay_sigs");
    }

    public static PackageManager getSafePackageManager(Context context) {
        // Has no null-context check of its own; a null context throws NullPointerException inside
        // queryPackageManager's try and comes back as null.
        return queryPackageManager(context);
    }

    private static PackageManager queryPackageManager(Context context) {
        try {
            return context.getPackageManager();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof DeadSystemException) {
                globalLog("Supporting2", "DeadSystemException during package manager retrieval", "e");
            }
            globalLog("Supporting2", "Unable to get PackageManager", "e");
            // null is the failure signal for callers; the cause reaches only globalLog.
            return null;
        }
    }

    public static PackageInfo getPackageInfoSafely(int flags, Context context, String packageName) {
        return queryPackageInfo(packageName, context, flags);
    }

    private static PackageInfo queryPackageInfo(String packageName, Context context, int flags) {
        try {
            if (packageName != null) {
                // getGlobalPackageManager may return null; the resulting NullPointerException is a
                // RuntimeException and lands in the catch below, giving null.
                return getGlobalPackageManager(context).getPackageInfo(packageName, flags);
            }
            return getGlobalPackageManager(context).getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed ends here and yields null after logging.
            Log.e("PackageInfo", "Package not found: " + packageName, e);

        } catch (RuntimeException e) {
            if (e.getCause() instanceof DeadSystemException) {
                Log.e("PackageInfo", "DeadSystemException during package info retrieval", e);
            }
            Log.e("Supporting2", "Unable to get permissions", e);

        }
        return null;
    }

    public static boolean isIgnoringBatteryOptimizations(Activity activity) {
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        String packageName = activity.getPackageName();
        return powerManager.isIgnoringBatteryOptimizations(packageName);
    }

    @SuppressLint("DiscouragedPrivateApi")
    public static void increaseCursorWindowSize(Context context, boolean isNotSys) {
        // freeRam is the large-heap memory class only when isNotSys is true, the manifest sets
        // largeHeap and the device is not low-RAM; otherwise the normal memory class.
        int freeRam = isNotSys && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0 & !Supporting.isLowRamDevice(context) ? Supporting.getLargeMemoryClass(context) : Supporting.getMemoryClass(context);
        // Share of that class: 70 above 3.9 GB total RAM, 30 at or below 1.9 GB, 50 in between; 4
        // GB gives 70, 2 GB gives 50, 1.5 GB gives 30.
        int per = Supporting.getTotalRamGb(context) > 3.9 ? 70 : Supporting.getTotalRamGb(context) <= 1.9 ? 30 : 50;
        // Example: a 512 MB class on a 6 GB device gives 512 * 70 / 100 = 358 MB.
        int finalRam = freeRam * per / 100;

        // When the target would reach 70% of free RAM it is halved, floor 2: with 400 MB free the
        // bound is 280, so 358 becomes 179.
        if (finalRam >= (int) (Supporting.getFreeRamMb(context) * 0.7)) {
            finalRam = Math.max(finalRam / 2, 2);
        }
        // Without isNotSys the size is capped at 300 MB, so 358 would become 300.
        if (!isNotSys && finalRam > 300) {
            finalRam = 300;
        }
        try {
            // A static field, so set gets null as target; the value is in bytes, so 179 MB is
            // written as 187,695,104.
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize"); // May require hidden API access
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }

            // Set a new size for CursorWindow in MB
            field.set(null, finalRam * 1024 * 1024);
        } catch (Exception ex) {
            // The first fallback writes half the target using integer division: 179 / 2 = 89 MB,
            // 93,323,264 bytes; the second writes 2 MB.
            try {
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                // Fall back to half the size
                field.set(null, finalRam / 2 * 1024 * 1024);
            } catch (Exception ex2) {
                try {
                    Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }

                    // Fall back to 2MB
                    field.set(null, 2 * 1024 * 1024);
                } catch (Exception ignored) {
                }
            }

            globalLog("Increase_cursor_size", "Unable to increase CursorWindow size ", "e");

        }
        // The reported sCursorWindowSize is the computed target, even when a fallback size was the
        // one written.
        HashMap<String, String> list = new HashMap<>();
        list.put("sCursorWindowSize", finalRam + "MB");
        list.put("Total RAM", Supporting.getTotalRamGb(context) + "GB");
        list.put("Available RAM", Supporting.getFreeRamMb(context) + "MB");
        // Large Heap records the isNotSys argument, not the manifest flag.
        list.put("Large Heap", isNotSys ? "Yes" : "No");

        setOneTimeCustomFirebaseCrashlyticsKeys(context, list);
        globalLog("large_memory_class", "Value: " + isNotSys + ", Per: " + per + ", Final Ram: " + finalRam, "d");
    }

    public static boolean hasInstallPackagePermission(@NonNull Context context) {
        try {
            // A null package name asks for this app's own permission list.
            PackageInfo packageInfo = getGlobalPackageInfo(context, null, PackageManager.GET_PERMISSIONS);

            if (packageInfo == null) {
                return false;
            }

            // requestedPermissions lists the manifest's uses-permission entries, so true means the
            // permission is declared, not that the user has allowed installs from this app.
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if (requestedPermissions == null) {
                return false;
            }

            for (String permission : requestedPermissions) {
                if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            if (e.getCause() instanceof DeadSystemException) {
                Log.e("PackageInfo", "DeadSystemException during package info retrieval", e);
            }
            Log.e("Supporting2", "Unable to get permissions", e);

        }
        return false;
    }

    public static void ourApps(Activity activity) {
        if (activity == null) return;
        // SIGNATURES and PLATFORMS are parallel arrays; the first signature that validates, in
        // this order, picks the store at the same index.
        String[] SIGNATURES = {"manual_update_sign", "gplay_sigs", "amazon_sigs", "huawei_sigs"};
        String[] PLATFORMS = {"global", "gplay", "amazon", "huawei"};
        String store = "global";
        for (int i = 0; i < SIGNATURES.length; i++) {
            try {
                if (AppSignatureSecurity.validateAppSignatureFor(activity, SIGNATURES[i])) {
                    store = PLATFORMS[i];
                    break;
                }
            } catch (Exception e) {
                // Stop checking on signature validation failure and keep the default store
                globalLog("ourApps", "Signature validation failed: " + e.getMessage(), "e");
                // An exception ends the loop with store still global, since any earlier match
                // would already have broken out.
                break;
            }
        }

        // Opens the store-specific URL from Remote_Configs, e.g. the gplay one when gplay_sigs is
        // the first signature to validate.
        linksOpener(activity, Remote_Configs.getOtherAppUrl(store), true);
    }

    public static boolean IpFilteringFileReadSupport() {
        // isGlobalVersion returns true, so this and the three checks below always return true
        // without reaching the other conditions.
        if (isGlobalVersion() || isIndusVersion() || Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            return true;
        else
            return false;
    }

    public static boolean watchDirectorySupport() {
        if (isGlobalVersion() || isIndusVersion() || Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            return true;
        else
            return false;
    }

    public static boolean openTorrentSupport() {
        if (isGlobalVersion() || isIndusVersion() || Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            return true;
        else
            return false;
    }

    public static boolean createTorrentSupport() {
        if (isGlobalVersion() || isIndusVersion() || Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            return true;
        else
            return false;
    }


    public static void status_options(Activity activity, View v) {


        //Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        // The menu is inflated with the activity's inflater into the popup anchored on v.
        activity.getMenuInflater().inflate(R.menu.main_status_more, popup.getMenu());

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new ActivityMenuItemClickListener(activity));

        popup.show(); //showing popup menu
    }

    public static boolean isDevUpdateEnabled(Activity activity) {
        // Defaults to true when the preference has never been set.
        return getSharedPrefs(activity).getBoolean("show_updates_dev", true);
    }

    public static boolean notifications_default_channel_enabled(Context context) {
        // From API 26 the channel's importance is checked, and IMPORTANCE_NONE means the user
        // blocked it; earlier releases have no channels, so the app-wide switch decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Check if the default notification channel is enabled
            NotificationChannel defaultChannel = notificationManager.getNotificationChannel("in.valletor.torrent.DEFAULT_NOTIFY_CHAN_ID");
            return defaultChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            return notificationManager.areNotificationsEnabled();
        }
    }

    public static boolean notifications_app_wide_enabled(Context context) {
        // Reflects only the app-level switch; a single blocked channel still counts as enabled
        // here.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        return notificationManager.areNotificationsEnabled();
    }

    public static boolean notifications_foreground_channel_enabled(Context context) {
        // Same check as the default channel, for the foreground channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Check if the foreground notification channel is enabled
            NotificationChannel foregroundChannel = notificationManager.getNotificationChannel("in.valletor.torrent.FOREGROUND_NOTIFY_CHAN");
            return foregroundChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            return notificationManager.areNotificationsEnabled();
        }
    }

    public static boolean notifications_finish_notify_channel_enabled(Context context) {
        // Same check again, for the finish channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Check if the finish notification channel is enabled
            NotificationChannel finishChannel = notificationManager.getNotificationChannel("in.valletor.torrent.FINISH_NOTIFY_CHAN_ID");
            return finishChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            return notificationManager.areNotificationsEnabled();
        }
    }

    public static SharedPreferences getSharedPrefs(Context context) {
        Context safeContext;
        // context only matters on the first call; after that the cached instance is returned
        // whatever context is passed.
        if (context != null) {
            safeContext = context;
        } else {
            // A null context falls back to the application context; if that is null as well, the
            // method returns null.
            safeContext = MainApplication.getAppContext();
            if (safeContext == null) {
                globalLog("getSharedPrefs", "Context must not be null", "e");
                return null;
            }
        }

        // The application context is used so the cached object keeps no activity alive.
        Context appContext = safeContext.getApplicationContext();

        if (CACHED_PREFS == null) {
            // The second check inside the lock makes sure only one thread creates the instance
            // when several pass the first check at once.
            synchronized (Supporting2.class) {
                if (CACHED_PREFS == null) {
                    // packageName plus _preferences is the file that PreferenceManager's default
                    // preferences use, so these values are shared with preference screens.
                    String prefsName = appContext.getPackageName() + "_preferences";
                    CACHED_PREFS = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                }
            }
        }

        return CACHED_PREFS;
    }

    public static void invalidateSharedPrefsCache() {
        // The next getSharedPrefs call rebuilds the instance; callers holding the old reference
        // keep using it.
        CACHED_PREFS = null;
    }


    ////////////////////////////////////////// [Private Runnable Body] //////////////

    private static void runAifLibCheckBody(Context aifLibContext) {
        // A null context ends the check without recording anything.
        if (aifLibContext == null) return;
        executeSafely(() -> runAifLibCheck(aifLibContext));
    }

}
