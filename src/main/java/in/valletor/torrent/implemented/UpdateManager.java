/*
 * Downloads app updates from a remote URL and installs them. checkForUpdate gates on a shared
 * in-progress flag, the signature check and storage permission. It then either starts a version
 * check on a worker thread or ends with cleanup and a status dialog. The version check reuses a
 * recent downloaded APK or fetches a fresh one into the external cache, and reports through
 * UpdateCallback on the UI thread. Installing checks the archive's version and package, asks for
 * unknown-sources permission on Android 8+, and launches the system installer. Paths are static,
 * so they are null until the constructor runs.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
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

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.apache.commons.io.FileUtils;

import app.format.AppHelper;
import app.permissions.PermissionManager;

import in.valletor.torrent.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateManager {

    public Activity activity;
    /**
     * Receives download outcomes on the UI thread: (true, 100, isManual) after a complete download
     * and (false, 99, isManual) after a failed one.
     */
    UpdateCallback callback;
    /**
     * Allows one automatic re-download after the first failure; handleDownloadFailure sets it to
     * false after retrying, and this class never sets it back to true.
     */
    public boolean initialDownloadPending = true;
    private static String logTag = "Auto_Updater";
    /**
     * The last notice toast, kept so showToast can cancel it before showing the next one.
     */
    private Toast toast;


    /**
     * Folder in the public Downloads directory, resolved once when the class loads; deleteOldFiles
     * removes it only while storage permission is held.
     */
    static String torrentProDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/.TorrentPro/";
    /**
     * Default name only; initPaths overwrites it from the update channel preference.
     */
    static String apkFileName = "TorrentPro Update.apk";
    static String betaApkFileName = "TorrentPro Beta Update.apk";
    /**
     * apkPath, updateDir and updateCacheDir are static, so every instance shares them, and they
     * stay null until a constructor calls initPaths; isDownloadOutdated checks apkPath for that
     * null.
     */
    static String apkPath;

    /**
     * updateDir, where downloads are written, and updateCacheDir, which deleteOldFiles removes,
     * name the same folder, so cleanup also deletes the downloaded APK.
     */
    static String updateDir;
    static String updateCacheDir;
    /**
     * Both launchers are registered in the constructor; their results return to
     * onUnknownSourcesResult and onInstallResult.
     */
    private ActivityResultLauncher<Intent> unknownSourcesLauncher;
    private ActivityResultLauncher<Intent> installLauncher;


    public interface UpdateCallback {
        void onUpdateResult(boolean success, int progress, boolean isManual);
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this must
     * be built during the activity's creation. initPaths runs first so the static paths are set
     * before any check uses them.
     */
    public UpdateManager(ComponentActivity activity, UpdateCallback callback) {
        this.activity = activity;
        this.callback = callback;
        initPaths();
        unknownSourcesLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onUnknownSourcesResult(result)
        );
        installLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onInstallResult(result)
        );
    }

    void initPaths(){
        // Any channel value other than "stable" picks the beta file name, so stable and beta
        // downloads land in separate files.
        apkFileName = AppUtils.getPrefs(activity).getString("app_update_channel_manual", "stable").equals("stable") ? "TorrentPro Update.apk" : betaApkFileName;
        String dirPath = activity.getExternalCacheDir()+"/Update";
        apkPath = dirPath+"/"+ apkFileName;
        updateDir = activity.getExternalCacheDir()+"/Update";
        updateCacheDir = activity.getExternalCacheDir()+"/Update";
    }

    /**
     * Clears the in-progress flag first, then deletes the whole cache Update folder, including any
     * downloaded APK. If storage permission is held, it also deletes the Downloads folder.
     * IOExceptions from deletion are swallowed, so cleanup never fails loudly.
     */
    void deleteOldFiles(){
        setUpdateInProgress(false);
        File oldFile = new File(updateCacheDir);
        AppUtils.logDebug("UpdateDownloadService", "checkDeleteFile directory: " + oldFile, "d");
        if(oldFile.exists()) {
            try {
                FileUtils.deleteDirectory(oldFile);
            }catch(IOException ioe){

            }catch(IllegalArgumentException iie){
                AppUtils.logDebug("UpdateDownloadService", "Directory does not exist: "+iie.getMessage(), "e");
            }
        }
        if(PermissionManager.hasStoragePermission(activity)){
            File oldFile1 = new File(torrentProDir);
            if(oldFile1.exists()) {
                try {
                    FileUtils.deleteDirectory(oldFile1);
                }catch(IOException ioe){

                }
            }
        }
    }

    /**
     * Runs on a new thread because verifyDownloadedUpdate parses the archive from disk and may
     * start a download.
     */
    public void startVersionCheck(boolean isManual){
        AppUtils.logDebug("UpdateDownloadService", "verifyDownloadUpdate", "d");
        new Thread(()-> verifyDownloadedUpdate(isManual)).start();
    }

    /**
     * The in-progress flag is stored in AppUtils.debugMode. While it is true, checkForUpdate
     * starts nothing new, so every path that ends a flow must set it back to false.
     */
    private void setUpdateInProgress(boolean inProgress) {
        AppUtils.debugMode = inProgress;
    }

    /**
     * Runs on the startVersionCheck thread. A readable APK whose versionCode is at least
     * Remote_Configs.getLatestVersionCode() goes to install, unless its age in days reaches
     * getRewriteDownloadedUpdateDays(); in that case, and for a missing, unparseable or older APK,
     * a fresh download starts. Non-manual calls post the notice toast before downloading.
     */
    void verifyDownloadedUpdate(boolean isManual) {
        File apk = new File(apkPath);
        // getPackageArchiveInfo returns null for a file that is missing or not a valid package, so
        // info == null also catches a broken download.
        PackageInfo info = activity.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        boolean fileExists = apk.exists(); // Check if file exists
        // Check if file exists
        if (fileExists && info != null) {
            AppUtils.logDebug("UpdateDownloadService", "verifyDownloadUpdate: file exists & package not null", "d");
            if (info.versionCode >= Remote_Configs.getLatestVersionCode()) {
                AppUtils.logDebug("UpdateDownloadService", "verifyDownloadUpdate: versionCode:" + info.versionCode + " >= Remote_Configs.getUpdateLatestVersionCode():" + Remote_Configs.getLatestVersionCode(), "d");


                //parse with grace period for downloaded update
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

                // Formatting to seconds and parsing back drops milliseconds, so both timestamps
                // are compared in whole seconds.
                String last_updatefile_download = dateFormat.format(new Date(apk.lastModified()));
                // Specify the date strings
                String dateString1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                String dateString2 = last_updatefile_download;
                Log.e(logTag, "last_updatefile_download: " + dateString2);
                // Create a SimpleDateFormat object to parse the dates
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                // Parse the date strings into Date objects
                Date date1 = null;
                Date date2 = null;
                try {
                    date1 = sdf.parse(dateString1);
                    date2 = sdf.parse(dateString2);
                } catch (ParseException e) {
                }

                // Calculate the difference in long format
                long differenceLong = 0;
                // If either parse fails the difference stays 0, which counts as a fresh download
                // unless the threshold is 0 or less.
                if (date1 != null && date2 != null) {
                    differenceLong = date1.getTime() - date2.getTime();
                }
                // Convert the difference into days
                double differenceDays = differenceLong / 8.64E07;

                Log.d("days_diff", date1 + ", " + date2 + ", " + differenceDays);

                // differenceDays divides by 86,400,000 ms per day, so an APK modified 36 hours ago
                // gives 1.5. With a threshold of 2 it goes to install; at 3 days it is downloaded
                // again.
                if (differenceDays >= Remote_Configs.getRewriteDownloadedUpdateDays()) {
                    AppUtils.logDebug("UpdateDownloadService", "verifyDownloadUpdate1: file exists, so initiate update", "d");

                    if(!isManual) {

                        showUpdateNotice();
                        AppUtils.logDebug("UpdateDownloadService", "verifyDownloadUpdate1: file exists, so initiate update, no auto update", "d");
                    }
                    // Manual checks download the same way but without the toast.
                    downloadUpdate(isManual);
                } else {
                    startInstallCheck();
                    AppUtils.logDebug("UpdateDownloadService", "verifyDownloadUpdate1: file exists, so initiate install", "d");
                }
            } else {
                // The downloaded APK is older than the served latest version, so it is replaced.
                if(!isManual) {
                    showUpdateNotice();
                }
                downloadUpdate(isManual);

            }
        } else {

            AppUtils.logDebug("UpdateDownloadService", "verifyDownloadUpdate: file not exists, so initiate update", "d");

            if(!isManual) {
                showUpdateNotice();
                AppUtils.logDebug("UpdateDownloadService", "verifyDownloadUpdate: file not exists, so initiate update, no auto update", "d");
            }
            downloadUpdate(isManual);
        }
    }

    /**
     * Toasts need a Looper thread and the callers run on worker threads, so the toast is posted to
     * the main looper.
     */
    private void showUpdateNotice(){
        new Handler(Looper.getMainLooper()).post(() -> showToast());
    }

    /**
     * Static form of the age test in verifyDownloadedUpdate, using the shared apkPath. Returns
     * false before any instance has set the path and true when the APK is missing or unreadable.
     * Otherwise it returns whether the APK's age in days reaches getRewriteDownloadedUpdateDays().
     */
    public static boolean isDownloadOutdated(Activity activity) {
        if(apkPath == null){
            AppUtils.logDebug("UpdateDownloadService", "verifyDownloadPath is null", "d");
            return  false;
        }

        File apk = new File(apkPath);
        PackageInfo info = activity.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        boolean fileExists = apk.exists(); // Check if file exists

        // Check if file exists
        if (!fileExists || info == null) {
            return  true;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        String last_updatefile_download = dateFormat.format(new Date(apk.lastModified()));
        // Specify the date strings
        String dateString1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        String dateString2 = last_updatefile_download;
        Log.e(logTag, "last_updatefile_download: " + dateString2);
        // Create a SimpleDateFormat object to parse the dates
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Parse the date strings into Date objects
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(dateString1);
            date2 = sdf.parse(dateString2);
        } catch (ParseException e) {
        }

        // Calculate the difference in long format
        long differenceLong = 0;
        if (date1 != null && date2 != null) {
            differenceLong = date1.getTime() - date2.getTime();
        }
        // Convert the difference into days
        double differenceDays = differenceLong / 8.64E07;

        Log.d("days_diff", date1 + ", " + date2 + ", " + differenceDays);

        return (differenceDays >= Remote_Configs.getRewriteDownloadedUpdateDays());
    }

    /**
     * Runs deleteOldFiles on a new thread; that also clears the in-progress flag, which ends every
     * flow that does not download or install.
     */
    public void startBackgroundCheck() {
        new Thread(() -> deleteOldFiles()).start();
    }

    /**
     * Each call makes its own single-thread executor. shutdown() lets the submitted download
     * finish but accepts nothing more, so the thread ends afterwards. Separate calls are not
     * queued behind each other.
     */
    public void downloadUpdate(boolean isManual) {
        AppUtils.logDebug("UpdateDownloadService", "downloadUpdate", "d");
        ExecutorService downloadExecutor = Executors.newFixedThreadPool(1);
        downloadExecutor.submit(()-> downloadApk(isManual));
        downloadExecutor.shutdown();
    }

    /**
     * Streams Remote_Configs.getUpdateDownloadUrl() into updateDir/apkFileName, replacing any
     * earlier file. It then reports success or failure on the UI thread; any exception, including
     * a bad URL or an unwritable folder, is reported as a failure.
     */
    void downloadApk(boolean isManual){
        HttpURLConnection c = null;
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            URL url = new URL(Remote_Configs.getUpdateDownloadUrl());
            c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.setDoOutput(false);
            // Only connecting is limited to 10 seconds; reads use the connection's default
            // timeout.
            c.setConnectTimeout(10*1000);
            c.connect();

            File dir = new File(updateDir);
            dir.mkdirs();
            File outputFile = new File(dir, apkFileName);
            // The old APK is deleted before writing, so an interrupted download never leaves the
            // previous file in place.
            if(outputFile.exists()) {
                outputFile.delete();
            }
            fos = new FileOutputStream(outputFile);

            is = c.getInputStream();

            // getContentLength returns -1 when the server sends no length; update_perc then stays
            // 0 for the whole transfer.
            int fileLength = c.getContentLength();
            byte[] buffer = new byte[1024];
            double cumulatedData = 0;
            int len;
            int update_perc = 0;

            while ((len = is.read(buffer)) != -1) {
                cumulatedData += len;
                // Recomputed after every read from the running total; with 2,048 bytes expected it
                // reads 50 after 1,024 bytes and 100 after 2,048.
                update_perc = fileLength > 0 ? (int) ((cumulatedData *100) / fileLength) : 0;

                fos.write(buffer, 0, len);
                Log.e(logTag, "Update_perc: "+update_perc+" ,"+fileLength);
            }
            fos.close();
            is.close();

            // Success needs HTTP 200 and either the full advertised length or an unknown length
            // (-1); a Content-Length of 0 counts as failure. For error statuses such as 404,
            // getInputStream throws, so those reach the catch instead.
            if((update_perc >= 100 || fileLength < 0) && c.getResponseCode() == 200) {

                activity.runOnUiThread(() -> notifyDownloadComplete(isManual));
            } else {

                activity.runOnUiThread(() -> handleDownloadFailure(isManual));
            }
        } catch (Exception e) {
            // Clears the flag itself before reporting, although handleDownloadFailure clears it
            // again on the UI thread.
            AppUtils.logDebug("UpdateDownloadService", "downloadUpdate_Error: " + e.getMessage(), "e");
            setUpdateInProgress(false);
            activity.runOnUiThread(() -> handleDownloadFailure(isManual));
        } finally {
            // Closes the streams when an exception skipped the explicit close above.
            closeQuietly(fos);
            closeQuietly(is);
            if (c != null) {
                c.disconnect();
            }
        }
    }

    /**
     * Swallows close errors so cleanup in finally can't replace the original exception or outcome.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Runs on the UI thread. It reports failure with progress 99 and, on the first failure only,
     * starts one more download. If that retry fails it arrives here with initialDownloadPending
     * already false, so the failure is reported but not retried.
     */
    void handleDownloadFailure(boolean isManual) {
        setUpdateInProgress(false);
        callback.onUpdateResult(false, 99, isManual);

            if (initialDownloadPending) {
                downloadUpdate(isManual);
                initialDownloadPending = false;
            }

    }

    void notifyDownloadComplete(boolean isManual) {
        setUpdateInProgress(false);
        callback.onUpdateResult(true, 100, isManual);
    }



    /**
     * The dialog must be created on the main thread, while promptInstall runs on a worker thread.
     */
    public void postInstallPrompt(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            showUnknownSourcesDialog(activity);
        });
    }

    /**
     * Runs on the startInstallCheck thread. If the APK is missing, unreadable, has a versionCode
     * of 264 or less, or has another package name, it only clears the flag. On Android 8.0+ it
     * installs at once when install permission is granted, otherwise it asks for it through the
     * unknown-sources dialog. Older versions confirm through showInstallDialog on the UI thread.
     */
    void promptInstall() {
        File apk = new File(apkPath);
        PackageInfo info = activity.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        boolean fileExists = apk.exists(); // Check if file exists

        // Check if file exists
        if (!fileExists || info == null) {
            setUpdateInProgress(false);
            return;
        }

        boolean isValidDownloaded = (info.versionCode > 264) && info.packageName.equals("in.example.torrent");
        if (isValidDownloaded) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (InstallPermissionHelper.isPackageInstallAllowed(activity.getPackageManager())) {
                    installApk();
                } else {
                    postInstallPrompt(activity);
                }
            } else {
                activity.runOnUiThread(() -> showInstallDialog());
            }
        } else {
            setUpdateInProgress(false);
        }
    }


    public void startInstallCheck(){
        new Thread(() -> promptInstall()).start();
    }

    /**
     * Repeats promptInstall's archive checks because it is also reached from the install dialog's
     * button. It launches nothing when a check fails.
     */
    public void installApk() {
        File apk = new File(apkPath);
        PackageInfo info = activity.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        boolean fileExists = apk.exists(); // Check if file exists

        // Check if file exists
        if (!fileExists || info == null) {
            return;
        }
        boolean isValidDownloaded = (info.versionCode > 264) && info.packageName.equals("in.example.torrent");

        if(isValidDownloaded) {
            // A FileProvider content URI, plus the read grant below, lets the installer open the
            // APK in this app's cache.
            Uri uri = FileProvider.getUriForFile(activity, "in.example.torrent.provider", apk);

            Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setData(uri);
            // Targets the named installer package first; if no activity there resolves the intent,
            // the package is cleared so any installer handling ACTION_INSTALL_PACKAGE can be used.
            install.setPackage("com.google.android.packageinstaller");

            if (install.resolveActivity(activity.getPackageManager()) != null) {
                if(installLauncher != null && !activity.isFinishing() && activity != null) {
                    installLauncher.launch(install);
                }
            } else {

                // Fall back to any installer that handles the intent
                install.setPackage(null);
                if (installLauncher != null && !activity.isFinishing() && activity != null) {
                    installLauncher.launch(install);
                }
            }
        }
    }


    /**
     * RESULT_OK marks the flow in progress again and re-enters promptInstall, which checks the
     * permission once more. Any other result ends the flow.
     */
    void onUnknownSourcesResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            setUpdateInProgress(true);
            startInstallCheck();
        } else {
            setUpdateInProgress(false);
        }
    }

    /**
     * Only RESULT_OK and RESULT_CANCELED clear the flag; any other code leaves it set, and later
     * checkForUpdate calls then start nothing.
     */
    void onInstallResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK || result.getResultCode() == Activity.RESULT_CANCELED) {
            setUpdateInProgress(false);
        }
    }

    /**
     * checkForUpdate needs this to be true. AppUtils.isSupported() and the signature check keyed
     * "manual_update_sign" must both pass.
     */
    public static boolean isManualUpdateSigned(Activity activity){
        return AppUtils.isSupported() && AppSignatureValidator.validateAppSignatureFor(activity, "manual_update_sign");
    }

    /**
     * Static bridges that let UnknownSourcesClickListener reach the private flag setter and
     * launcher.
     */
    static void runSetUpdateInProgress(UpdateManager updateManager, boolean inProgress) {
        updateManager.setUpdateInProgress(inProgress);
    }

    static ActivityResultLauncher<Intent> runUnknownSourcesLauncher(UpdateManager updateManager) {
        return updateManager.unknownSourcesLauncher;
    }


    /**
     * The dialog is skipped when the activity is finishing or destroyed. The flag is cleared right
     * after showing, so dismissing without Allow leaves no flow in progress; the Allow listener
     * sets it again before opening settings.
     */
    void showUnknownSourcesDialog(Activity activity) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setCancelable(true);
        builder.setTitle(R.string.unknownsourcestitle);
        builder.setMessage(R.string.unknownsourcesbody);
        builder.setPositiveButton(R.string.allow, new UnknownSourcesClickListener(this, activity));

        Dialog dialog = builder.create();
        if(!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        setUpdateInProgress(false);
    }

    /**
     * Reached on non-manual checks when no newer version is served and Remote_Configs reports this
     * Android version as blocked. Cleanup starts whether or not the dialog could be shown.
     */
    public void showUpdateAvailableDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setCancelable(true);

        builder.setTitle(Remote_Configs.getBlockedVersionDialogTitle());
        builder.setMessage(Remote_Configs.getBlockedVersionDialogBody());

        builder.setPositiveButton(Remote_Configs.getBlockedVersionDialogPositiveButton(), (dialog, id) -> cancelDialog(dialog, id));

        Dialog dialog = builder.create();
        if(!activity.isFinishing() && activity != null) {
            dialog.show();
        }
        startBackgroundCheck();
    }


    /**
     * Install confirmation used below Android 8.0: the positive button installs and the negative
     * one cancels. Tapping either button dismisses the dialog, so the dismiss listener clears the
     * flag in every case, even after the install starts.
     */
    public void showInstallDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setCancelable(true);

        builder.setTitle(Remote_Configs.getUpdateTitle());
        builder.setMessage(Remote_Configs.getUpdateDownloadBody());


        builder.setPositiveButton(Remote_Configs.getUpdateDownloadPositiveButton(), (dialog, id) -> onInstallConfirmed(dialog, id));

        builder.setNegativeButton(Remote_Configs.getUpdateDownloadNegativeButton(), (dialog, id) -> cancelSimple(dialog, id));

        builder.setOnDismissListener(dialog -> onDialogDismissed(dialog));

        Dialog dialog = builder.create();
        if (!activity.isFinishing() && activity != null) {
            dialog.show();
        }
    }

    /**
     * The up-to-date message; the cleanup that follows deletes old downloads and clears the flag.
     */
    public void showReleaseDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setCancelable(true);

        builder.setTitle(Remote_Configs.getUptodateTitle());
        builder.setMessage(Remote_Configs.getUptodateBody());

        builder.setPositiveButton(Remote_Configs.getUptodatePositiveButton(), (dialog, id) -> cancelPrompt(dialog, id));

        Dialog dialog = builder.create();
        if(!activity.isFinishing() && activity != null) {
            dialog.show();
        }
        startBackgroundCheck();
    }


    static void cancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }


    /**
     * When no flow is running, it marks one in progress and stops, clearing the flag, unless
     * isManualUpdateSigned passes and storage permission is held. A version check starts only when
     * isOwnServerUpdateAllowed permits the channel and getLatestVersionCode() exceeds 264.
     * Otherwise the flow ends through startBackgroundCheck, with a dialog when isManual is false.
     */
    public void checkForUpdate(boolean isManual) {
        if(!AppUtils.debugMode) {

            setUpdateInProgress(true);

            if(!isManualUpdateSigned(activity) || !PermissionManager.hasStoragePermission(activity)){
                setUpdateInProgress(false);
                return;
            }

            if(isManual){
                // The argument is true for any channel other than "stable".
                if(Remote_Configs.isOwnServerUpdateAllowed(!AppUtils.getPrefs(activity).getString("app_update_channel_manual", "stable").equals("stable"))){
                    AppUtils.logDebug("UpdateDownloadService", "autoupdate checkUpdate server: "+AppUtils.getPrefs(activity).getString("app_update_channel_manual", "stable"), "d");
                    if (Remote_Configs.getLatestVersionCode() > 264) {
                        startVersionCheck(isManual);
                    } else {
                        startBackgroundCheck();
                    }
                } else {
                    AppUtils.logDebug("UpdateDownloadService", "checkDeleteFile", "d");
                    startBackgroundCheck();
                }


            } else {
                // When isAdAllowed is false, a data_save toast is shown and the flag is cleared
                // without deleting any files.
                if(AppStartHelper.isAdAllowed(activity)) {

                    if(Remote_Configs.isOwnServerUpdateAllowed(!AppUtils.getPrefs(activity).getString("app_update_channel_manual", "stable").equals("stable"))){
                        AppUtils.logDebug("UpdateDownloadService", "manual checkUpdate server: "+AppUtils.getPrefs(activity).getString("app_update_channel_manual", "stable"), "d");
                        if (Remote_Configs.getLatestVersionCode() > 264) {
                            startVersionCheck(isManual);
                        } else {
                            if (Remote_Configs.isBlockedAndroidVersion()) {
                                showUpdateAvailableDialog();
                            } else {
                                showReleaseDialog();
                            }
                            startBackgroundCheck();
                        }
                    } else {
                        // The server does not allow updates for this channel, so the up-to-date
                        // dialog is shown, and it starts the cleanup itself.
                        showReleaseDialog();
                    }

                } else{
                    AppHelper.showToast(activity, activity.getResources().getString(R.string.data_save), 1);
                    setUpdateInProgress(false);
                }
            }

        } else {
            // A flow is already running, so a non-manual call only shows the notice toast and a
            // manual call does nothing.
            if(!isManual) {
                showUpdateNotice();
            }
        }
    }


    static void cancelSimple(DialogInterface dialog, final int id) {
        dialog.cancel();
    }

    /**
     * Also runs after a button tap, because the buttons dismiss the dialog.
     */
    void onDialogDismissed(DialogInterface dialog) {
        setUpdateInProgress(false);
    }

    void onInstallConfirmed(DialogInterface dialog, int id) {
        installApk();
    }

    /**
     * Cancelling the previous toast first makes repeated notices replace each other instead of
     * queueing.
     */
    void showToast() {
        if(toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(activity, activity.getString(R.string.developer_contact), Toast.LENGTH_SHORT);
        toast.show();
    }

    static void cancelPrompt(DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
