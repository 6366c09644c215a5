/*
 * Checks for, downloads, validates and installs an APK update of this app. checkForUpdate is the
 * entry point: it sets the shared flag AppPrefs.updateInProgress, then either starts
 * verifyExistingApk on a background thread or clears the cached downloads through
 * startUpdateCheck. verifyExistingApk reuses a cached APK whose version is current and whose age
 * is below a remote-config day count; otherwise downloadApk runs on an executor and reports
 * through UpdateCallback on the UI thread. installDownloadedApk and launchInstaller accept the APK
 * only if its versionCode is above 255, its package name is the expected one and its signature set
 * matches the installed app; they then open the system installer, first asking for the
 * unknown-sources permission through UnknownSourcesListener when needed. The static paths are set
 * only by the constructor, so an instance must exist before isApkStale or any check runs.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import in.valletor.torrent.R;

import org.apache.commons.io.FileUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.permissions.PermissionManager;
import app.format.AppHelper;

public class AppUpdater {
    /**
     * Full path of the cached APK inside the external cache Update folder; it stays null until an
     * AppUpdater has been constructed, and isApkStale checks for that.
     */
    static String apkPath;
    static String cacheDir;
    /**
     * Evaluated once at class load; deleteDownloads removes this folder only when storage
     * permission is granted.
     */
    static String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/.TorrentPro/";
    static String apkFileName = "TorrentPro Update.apk";
    /**
     * initPaths gives updateDir and cacheDir the same folder: downloadApk writes into it and
     * deleteDownloads deletes it, so clearing downloads also removes a cached APK.
     */
    static String updateDir;
    private static String TAG = "Auto_Updater";
    /**
     * Allows one automatic repeat of the download after the first failure; it is never reset, so
     * later failures of this instance only report.
     */
    public boolean firstRun = true;
    public Activity activity;
    UpdateCallback callback;
    /**
     * Its result goes to onInstallResult; UnknownSourcesListener launches the unknown-sources
     * settings screen with it, and an OK result restarts the install flow.
     */
    private ActivityResultLauncher<Intent> installLauncher;
    /**
     * launchInstaller starts the system installer with this launcher, so the installer's result
     * reaches onSettingsResult, which clears the updating flag.
     */
    private ActivityResultLauncher<Intent> settingsLauncher;
    private Toast toast;

    public AppUpdater(ComponentActivity context, UpdateCallback callback) {
        activity = context;
        this.callback = callback;
        // Paths are filled before any update check can run.
        initPaths();
        // registerForActivityResult has to be called before the activity reaches STARTED, so the
        // updater must be created during activity setup.
        installLauncher = context.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onInstallResult);
        settingsLauncher = context.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSettingsResult);
    }

    /**
     * Both checks must pass; when this returns false, checkForUpdate clears the updating flag and
     * does nothing more.
     */
    public static boolean isUpdateAllowed(Activity activ) {
        return AppPrefs.alwaysTrue() && AppSignatureValidator.validateAppSignatureFor(activ, "manual_update_sign");
    }

    /**
     * Runs on the UI thread after a finished download and reports success with progress 100.
     */
    private void notifyDownloadDone() {
        setUpdating(false);
        callback.onResult(true, 100);
    }

    /**
     * Runs on the UI thread; reports failure with 99, and on the first failure starts one more
     * download on a fresh executor before turning firstRun off.
     */
    private void onDownloadFailed() {
        setUpdating(false);
        callback.onResult(false, 99);
        if (firstRun) {
            runDownloadTask();
            firstRun = false;
        }
    }

    /**
     * Runs on an executor thread from runDownloadTask. It deletes any older copy, streams the body
     * into updateDir in 1024-byte chunks while tracking a percentage, then hands the outcome to
     * notifyDownloadDone or onDownloadFailed on the UI thread.
     */
    private void downloadApk() {
        try {
            URL url = new URL(Remote_Configs.getUpdateDownloadUrl());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.connect();
            String PATH = updateDir;
            File outputFile = new File(PATH);
            outputFile.mkdirs();
            File file = new File(outputFile, apkFileName);
            if (file.exists()) {
                file.delete();
            }
            // Kept as a double so that total * 100 cannot overflow for large files.
            double total = 0;
            int per = 0;
            try (FileOutputStream fos = new FileOutputStream(file);
                 InputStream is = connection.getInputStream()) {
            // May be -1 when the server sends no length; then any data read counts as 100%.
            int fileLength = connection.getContentLength();
            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = is.read(buffer)) != -1) {
                total += len1;
                // Example: after 512 of 2048 bytes, 512 * 100 / 2048 gives 25.
                per = fileLength > 0 ? (int) ((total * 100) / fileLength) : 100;
                fos.write(buffer, 0, len1);
                Log.e(TAG, "Update_perc: " + per + " ," + fileLength);
            }
            fos.close();
            is.close();
            }
            // A body that ends early leaves per below 100, and a non-200 status also counts as
            // failure even when bytes were written.
            if (per < 100 || connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                activity.runOnUiThread(this::onDownloadFailed);
                return;
            }
            activity.runOnUiThread(this::notifyDownloadDone);
        } catch (Exception e) {
            // Any exception, from a malformed URL to a dropped connection, takes the same failure
            // path, including its one retry.
            Log.e(TAG, "Update_Error: " + e.getMessage());
            activity.runOnUiThread(this::onDownloadFailed);
        }
    }

    /**
     * Returns true when the cached APK is missing, cannot be parsed, or is at least the
     * remote-configured number of days old; returns false when the paths were never initialised.
     */
    public static boolean isApkStale(Activity activity) {
        if (apkPath == null) {
            AppPrefs.logDebug("UpdateDownloadService", "verifyDownloadPath is null", "d");
            return false;
        }
        File file = new File(apkPath);
        PackageInfo pInfo = activity.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (file.exists() && pInfo != null) {
            // Both times are formatted and parsed back at second precision, so milliseconds drop
            // out; a ParseException leaves diff at 0, which counts as fresh unless the threshold
            // is 0 or less.
            String last_updatefile_download = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(file.lastModified()));
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            DateFormat simpleDateFormatn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String currentDate = simpleDateFormatn.format(new Date());
            Log.e(TAG, "last_updatefile_download: " + last_updatefile_download);

            Date d1 = null;
            Date d2 = null;

            try {
                d1 = simpleDateFormat.parse(last_updatefile_download);
                d2 = simpleDateFormatn.parse(currentDate);
            } catch (ParseException e) {
            }

            // Get msec from each, and subtract.
            double diff = 0;
            if (d2 != null && d1 != null) {
                diff = d2.getTime() - d1.getTime();
            }
            // Divides by 86400000 ms, so the unit is days: a file 36 hours old
            // gives 1.5.
            diff = diff / (1000 * 60 * 60 * 24);
            Log.d("days_diff", d2 + ", " + d1 + ", " + diff);

            // Example: with a threshold of 3, a file 2.5 days old returns false and one exactly 3
            // days old returns true.
            if (diff >= Remote_Configs.getRewriteDownloadedUpdateDays()) {
                return true;
            }

            else return false;

        } else {
            return true;
        }

    }

    /**
     * Runs on a background thread; it only clears the updating flag unless the APK exists, parses, has versionCode
     * above 255, the expected package name and the installed app's signatures.
     */
    private void installDownloadedApk() {

        // A false result stops here, before the APK file is read at all.
        if (!AppPrefs.shouldShowUpdates(activity)) {
            setUpdating(false);
            return;
        }
        File file = new File(apkPath);
        PackageInfo pInfo = activity.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);

        if (!file.exists() || pInfo == null || pInfo.versionCode <= 255 || !pInfo.packageName.equals("com.example.torrent")) {
            setUpdating(false);
            return;
        }
        if (!hasInstalledSignature(file)) {
            setUpdating(false);
            return;
        }

        // From Android 8.0 on, installing packages needs a per-app user permission. When the
        // checker allows it, the installer opens directly; otherwise a dialog leading to that
        // setting is posted to the main thread.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (InstallPermissionChecker.canRequestInstalls(activity.getPackageManager())) {
                launchInstaller();
            } else {
                runInstallOnMainThread(activity);
            }
        } else {
            // Older releases show the update prompt on the UI thread instead.
            activity.runOnUiThread(this::showUpdatePrompt);
        }

    }

    /**
     * Compares the signatures as sets, so order does not matter but every signature must match. An
     * unreadable archive, missing or empty signature arrays, or a missing own package all give
     * false.
     */
    private boolean hasInstalledSignature(File file) {
        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0)
                return false;
            return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * All paths hang off the external cache directory; apkPath is apkFileName inside the folder
     * that downloadApk writes to.
     */
    private void initPaths() {
        apkPath = activity.getExternalCacheDir() + "/Update/" + apkFileName;
        updateDir = activity.getExternalCacheDir() + "/Update";
        cacheDir = activity.getExternalCacheDir() + "/Update";
    }

    /**
     * Result of the unknown-sources settings screen: OK sets the flag again and restarts
     * installDownloadedApk on a background thread, and any other code clears the flag.
     */
    private void onInstallResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            setUpdating(true);
            startInstallFlow();
        } else setUpdating(false);
    }

    /**
     * Result of the system installer; only OK and CANCELED clear the flag, and other codes leave
     * it as it is.
     */
    private void onSettingsResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK || result.getResultCode() == Activity.RESULT_CANCELED) {
            setUpdating(false);
        }
    }

    private void onDismissed(DialogInterface dialog) {
        setUpdating(false);
    }

    /**
     * Positive button of showUpdatePrompt; launchInstaller repeats all its checks on the file
     * before opening the installer.
     */
    private void retryInstall(DialogInterface dialog, int which) {
        launchInstaller();
    }

    /**
     * Runs on the thread from startDownloadAsync. A missing or unparseable APK, or one older than
     * the remote latest version, is downloaded again; otherwise the age check decides between a
     * fresh download and installation. onlyNotify suppresses the toast.
     */
    private void verifyExistingApk(boolean onlyNotify) {
        File file = new File(apkPath);
        PackageInfo pInfo = activity.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (!file.exists() || pInfo == null) {
            if (!onlyNotify) showToast();
            runDownloadTask();
        } else if (pInfo.versionCode < Remote_Configs.getLatestVersionCode()) {
            if (!onlyNotify) showToast();
            runDownloadTask();
        } else {
            String last_updatefile_download = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(file.lastModified()));

            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            DateFormat simpleDateFormatn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String currentDate = simpleDateFormatn.format(new Date());
            Log.e(TAG, "last_updatefile_download: " + last_updatefile_download);

            Date d1 = null;
            Date d2 = null;

            try {
                d1 = simpleDateFormat.parse(last_updatefile_download);
                d2 = simpleDateFormatn.parse(currentDate);
            } catch (ParseException e) {
            }

            // Get msec from each, and subtract.
            double diff = 0;
            if (d2 != null && d1 != null) {
                diff = d2.getTime() - d1.getTime();
            }
            // Same day unit as isApkStale.
            diff = diff / (1000 * 60 * 60 * 24);
            Log.d("days_diff", d2 + ", " + d1 + ", " + diff);

            // Example: with a threshold of 7 days, a current APK downloaded two days ago goes
            // straight to startInstallFlow.
            if (diff >= Remote_Configs.getRewriteDownloadedUpdateDays()) {
                if (!onlyNotify) showToast();
                runDownloadTask();


            }
            else {
                startInstallFlow();
            }
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * The one shared flag for the whole update process; checkForUpdate refuses to start while it
     * is true, so every path must clear it in the end.
     */
    private void setUpdating(boolean updating) {
        AppPrefs.updateInProgress = updating;
    }

    // accessors used by UnknownSourcesListener
    static void setUpdatingFor(AppUpdater updater, boolean updating) {
        updater.setUpdating(updating);
    }

    /**
     * Gives the listener the launcher whose result goes to onInstallResult.
     */
    static ActivityResultLauncher<Intent> getInstallLauncher(AppUpdater updater) {
        return updater.installLauncher;
    }

    /**
     * Cancels the previous toast first, so repeated calls replace it instead of queueing.
     */
    private void showToast() {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(activity, activity.getString(R.string.developer_contact), Toast.LENGTH_SHORT);
        toast.show();
    }

    private static void cancelDialogOnly(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Runs on the main thread through runInstallOnMainThread. The flag is cleared right after
     * showing, and UnknownSourcesListener sets it again when Allow is pressed.
     */
    private void buildPermissionDialog(Activity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setCancelable(true);
        builder.setTitle(R.string.unknownsourcestitle);
        builder.setMessage(R.string.unknownsourcesbody);
        builder.setPositiveButton(R.string.allow, new UnknownSourcesListener(this, activity));
        Dialog alert = builder.create();
        // A dialog cannot be shown on a finishing or destroyed activity, so showing is skipped
        // then.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            alert.show();
        }
        setUpdating(false);
    }

    /**
     * Runs on a background thread from startUpdateCheck. It clears the flag first, then deletes
     * the cache Update folder and, with storage permission, downloadDir, ignoring deletion errors.
     */
    private void deleteDownloads() {
        setUpdating(false);
        File file = new File(cacheDir);
        if (file.exists()) {
            try {
                FileUtils.deleteDirectory(file);
            } catch (IOException e) {
                // ignore
            }
        }
        if (PermissionManager.hasStoragePermission(activity)) {
            file = new File(downloadDir);
            if (file.exists()) {
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * onlyNotify marks a silent check: it skips the network test, the notice and up-to-date
     * dialogs and all toasts, and does nothing if an update is already running. A manual check
     * shows a toast when busy or offline.
     */
    public void checkForUpdate(boolean onlyNotify) {
        if (!AppPrefs.updateInProgress) {
            setUpdating(true);
            // When updates are not allowed or storage permission is missing, the flag is
            // cleared again.
            if (isUpdateAllowed(activity) && PermissionManager.hasStoragePermission(activity)) {
                if (onlyNotify) {
                    // Passes true when the stored channel is anything but "stable"; with no stored
                    // value the channel is "stable" and false is passed.
                    if (Remote_Configs.isOwnServerUpdateAllowed(!AppPrefs.getPrefs(activity).getString("app_update_channel_manual", "stable").equals("stable"))) {
                        // Only a remote latest versionCode above 255 leads to the download path;
                        // otherwise cached downloads are removed, which also clears the flag.
                        if (Remote_Configs.getLatestVersionCode() > 255) {
                            startDownloadAsync(onlyNotify);
                        } else {
                            startUpdateCheck();
                        }
                    } else startUpdateCheck();
                } else {
                    // notify with GUI if no network
                    if (AppStartHelper.isNetworkAvailable(activity)) {
                        if (Remote_Configs.isOwnServerUpdateAllowed(!AppPrefs.getPrefs(activity).getString("app_update_channel_manual", "stable").equals("stable"))) {
                            if (Remote_Configs.getLatestVersionCode() > 255) {
                                startDownloadAsync(onlyNotify);
                            } else {
                                if (Remote_Configs.isBlockedAndroidVersion())
                                   showNoticeDialog();
                                else showUpToDateDialog();
                                startUpdateCheck();
                            }
                        } else showUpToDateDialog();
                    } else {
                        // Offline manual checks end here with the flag cleared and nothing
                        // started.
                        AppHelper.showToast(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG);
                        setUpdating(false);
                    }
                }
            } else {
                setUpdating(false);
            }
        } else if (!onlyNotify) {
            showToast();
        }
    }

    /**
     * verifyExistingApk parses the APK and reads file times, so it runs on a new plain thread.
     */
    public void startDownloadAsync(boolean onlyNotify) {
        new Thread(() -> verifyExistingApk(onlyNotify)).start();
    }

    public void runDownloadTask() {
       // Creates a new single-thread executor per call, shut down once its task ends.
       ExecutorService executor = Executors.newFixedThreadPool(1);
       executor.submit(this::downloadApk);
       // shutdown does not cancel the submitted download; it only refuses new tasks, so the thread
       // ends once downloadApk returns.
       executor.shutdown();
    }

    /**
     * The install checks parse the APK, so they run on a new background thread.
     */
    public void startInstallFlow() {
        new Thread(this::installDownloadedApk).start();
    }

    /**
     * The texts come from remote config; after showing, startUpdateCheck deletes the cached
     * downloads and clears the flag.
     */
    public void showNoticeDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setCancelable(true);
        builder.setTitle(Remote_Configs.getBlockedVersionDialogTitle());
        builder.setMessage(Remote_Configs.getBlockedVersionDialogBody());
        builder.setPositiveButton(Remote_Configs.getBlockedVersionDialogPositiveButton(), AppUpdater::dismissDialog);
        Dialog alert = builder.create();
        if (!activity.isFinishing() && activity != null)
            alert.show();
        startUpdateCheck();
    }

    public void showUpToDateDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setCancelable(true);
        builder.setTitle(Remote_Configs.getUptodateTitle());
        builder.setMessage(Remote_Configs.getUptodateBody());
        builder.setPositiveButton(Remote_Configs.getUptodatePositiveButton(), AppUpdater::cancelDialog);
        Dialog alert = builder.create();
        if (!activity.isFinishing() && activity != null)
            alert.show();
        startUpdateCheck();

    }

    /**
     * installDownloadedApk shows this below Android 8.0; dismissing it in any way, including after
     * the positive button, calls onDismissed and clears the flag.
     */
    public void showUpdatePrompt()
    {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setCancelable(true);
        builder.setTitle(Remote_Configs.getUpdateTitle());
        builder.setMessage(Remote_Configs.getUpdateDownloadBody());
        builder.setPositiveButton(Remote_Configs.getUpdateDownloadPositiveButton(), this::retryInstall);
        builder.setNegativeButton(Remote_Configs.getUpdateDownloadNegativeButton(), AppUpdater::cancelDialogOnly);
        builder.setOnDismissListener(this::onDismissed);
        Dialog alert = builder.create();
        if (!activity.isFinishing() && activity != null)
            alert.show();
    }

    /**
     * installDownloadedApk runs on a background thread, so the dialog is built through a Handler
     * on the main looper.
     */
    public void runInstallOnMainThread(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> buildPermissionDialog(activity));
    }

    public void startUpdateCheck() {
        new Thread(this::deleteDownloads).start();
    }

    /**
     * Repeats the version, package and signature checks because retryInstall calls it directly; a
     * failed check returns without a message and leaves the flag unchanged.
     */
    public void launchInstaller() {
        File file = new File(apkPath);
        PackageInfo pInfo = activity.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (!file.exists() || pInfo == null || pInfo.versionCode <= 255 || !pInfo.packageName.equals("com.example.torrent"))
            return;
        if (!hasInstalledSignature(file))
            return;
        // The authority must match a FileProvider declared by the app, and the file must lie in a
        // path that provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, "com.example.torrent.provider", file);
        final Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        // Lets the installer read the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setData(uri);
        if(settingsLauncher != null)
        if (!activity.isFinishing() && activity != null)
            settingsLauncher.launch(intent);
    }

    /**
     * Receives true with 100 after a successful download and false with 99 after a failed one,
     * always on the UI thread.
     */
    public interface UpdateCallback {
        void onResult(boolean handle, int progress);
    }

}
