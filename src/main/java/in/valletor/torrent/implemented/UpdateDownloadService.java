/*
 * Downloads, checks and installs an update APK for builds that carry the manual-update signature.
 * checkUpdate uses remote config, the network and the chosen update channel to decide whether to
 * fetch. verifyDownloadUpdate then either reuses a cached APK or downloads a new one on a
 * background executor, and the outcome reaches the UpdateCallback on the UI thread. A reusable
 * file goes through getReadyforInstall to the unknown-sources settings screen or to the package
 * installer. AppUtils.debugMode, set through updateServiceRunning, marks a check in progress, and
 * the static paths must be filled by the constructor before any file check.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import in.valletor.torrent.R;
import app.format.AppHelper;
import in.valletor.torrent.ui.PermissionManager;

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

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class UpdateDownloadService {
    /**
     * Kept so that a new "checking" toast can cancel the one still on screen instead of queueing
     * behind it.
     */
    private Toast update_checking_toast;
    /**
     * Allows exactly one automatic re-download after a failed attempt; downloadUpdateRetry clears
     * it once used, and nothing in this class sets it back to true.
     */
    public boolean retry_update = true;

    /**
     * Public Downloads folder that is removed only when storage permission is granted, in
     * checkDeleteFileBody.
     */
    static String updateDeletePathOld = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/.TorrentPro/";
    /**
     * These static paths are shared by every instance, so the most recently constructed service
     * decides which cache directory and channel file name all the static checks use.
     */
    static String updateDeletePath;
    static String updateDownloadPath;
    static String verifyDownloadPath;
    /**
     * Overwritten by initUpdatePaths with either the stable name or the beta name, depending on
     * the saved channel.
     */
    static String updateFileName = "TorrentPro Update.apk";
    static String updateBetaFileName = "TorrentPro Beta Update.apk";
    public Activity activity;
    private static String TAG = "Auto_Updater";

    /**
     * Must be registered in the constructor, because activity result launchers have to be
     * registered before the activity is started.
     */
    private ActivityResultLauncher<Intent> updateInstallResult;
    private ActivityResultLauncher<Intent> manageUnknownSourceInstallationPermission;

    /**
     * errorCode is 100 on a completed download and 99 on a failed one; auto_update echoes the flag
     * the check was started with.
     */
    public interface UpdateCallback {
        void onResult(boolean successful, int errorCode, boolean auto_update);
    }

    UpdateCallback updateCallback;

    /**
     * Returns false when the paths were never initialised, and true when there is no readable APK.
     * Otherwise it returns true only if the cached APK's age in days has reached the remote
     * "rewrite" threshold.
     */
    public static boolean verifyDownloadUpdateOption(Activity activity) {
        if (UpdateDownloadService.verifyDownloadPath == null) {
            Supporting2.globalLog("UpdateDownloadService", "verifyDownloadPath is null", "d");
            return false;
        }

        File verifyFile = new File(UpdateDownloadService.verifyDownloadPath);

        PackageInfo packageinfo = Supporting2.getGlobalPackageManager(activity).getPackageArchiveInfo(verifyFile.getAbsolutePath(), 0);

        if (verifyFile.exists()
                && null != packageinfo) {

            // The timestamp is formatted and parsed again, which drops milliseconds, so the age is
            // measured in whole seconds.
            SimpleDateFormat lastModDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            long creationDate = verifyFile.lastModified();
            String last_updatefile_download = lastModDate.format(new Date(creationDate));

            Date d1 = null;
            Date d2 = null;

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String present_date = format.format(new Date());
            Log.e(TAG, "last_updatefile_download: " + last_updatefile_download);

            try {
                d1 = format.parse(last_updatefile_download);
                d2 = format.parse(present_date);
            } catch (ParseException e) {
            }
            // If either parse fails, diff stays 0 and the age counts as 0 days.
            double diff = 0;
            if (d2 != null && d1 != null)
                diff = d2.getTime() - d1.getTime();
            // Example: a file modified exactly 3 days ago gives 259,200,000 ms / 86,400,000 = 3.0
            // days, which passes a threshold of 3 but fails one of 4.
            double days_diff = diff / (1000 * 60 * 60 * 24);

            Log.d("days_diff", d2 + ", " + d1 + ", " + days_diff);
            return days_diff >= Remote_Configs.getRewriteDownloadedUpdateDays();
        }

        return true;
    }

    /**
     * The activity must be a ComponentActivity so both result launchers can be registered here;
     * paths are initialised first so that later file checks have non-null paths.
     */
    public UpdateDownloadService(@NonNull ComponentActivity activity,
                                 @NonNull UpdateCallback callback) {
        this.activity = activity;
        updateCallback = callback;
        initUpdatePaths();

        manageUnknownSourceInstallationPermission = activity.
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            // Only an OK result from the settings screen marks the service busy
                            // again and re-enters the install flow; any other result clears the
                            // busy flag.
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                updateServiceRunning(true);
                                getReadyforInstall();
                            } else {
                                updateServiceRunning(false);
                            }
                        });

        updateInstallResult = activity.
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            int resultCode = result.getResultCode();
                            switch (resultCode) {
                                // RESULT_OK falls through to RESULT_CANCELED, so both clear the
                                // busy flag; any other result code leaves it set.
                                case Activity.RESULT_OK:
                                    // User clicked the Update button
                                case Activity.RESULT_CANCELED:
                                    // User cancelled the update
                                    updateServiceRunning(false);
                                    break;
                            }
                        });
    }

    /*
     * Check if user is using global version with a valid
     * manual update signature
     * */
    public static boolean isManualAutoUpdate(Activity context) {
        // Both conditions must hold; checkUpdate does nothing except clear the busy flag when this
        // is false.
        return Supporting2.isGlobalVersion()
                && AppSignatureSecurity.
                validateAppSignatureFor(context, "manual_update_sign");
    }

    private void initUpdatePaths() {
        // Any saved value other than "stable", including an unknown one, selects the beta file
        // name.
        String updateFilenamePref = Supporting2.getSharedPrefs(activity).getString("app_update_channel_manual", "stable");

        updateFileName = updateFilenamePref.equals("stable") ? "TorrentPro Update.apk" : updateBetaFileName;

        // verifyDownloadPath is the full APK path; the other two are the folder that is downloaded
        // into and deleted.
        verifyDownloadPath = activity.getExternalCacheDir() + "/Update/" + updateFileName;
        updateDownloadPath = activity.getExternalCacheDir() + "/Update";
        updateDeletePath = activity.getExternalCacheDir() + "/Update";
    }

    /**
     * Runs off the UI thread. There are three outcomes: an existing APK at least as new as the
     * remote latest version is reinstalled if younger than the threshold and re-downloaded if
     * older; an older APK is re-downloaded; a missing or unreadable file is downloaded.
     */
    private void verifyDownloadUpdateBody(boolean auto_update) {
        File verifyFile = new File(UpdateDownloadService.verifyDownloadPath);
        PackageManager packageManager = Supporting2.getGlobalPackageManager(activity);
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(verifyFile.getAbsolutePath(), 0);

        if (verifyFile.exists()
                && null != packageInfo) {
            Supporting2.globalLog("UpdateDownloadService", "verifyDownloadUpdate: file exists & package not null", "d");
            // A cached APK below the remote latest version code is stale, so it is downloaded
            // again regardless of its age.
            if (packageInfo.versionCode >= Remote_Configs.getLatestVersionCode()) {
                Supporting2.globalLog("UpdateDownloadService", "verifyDownloadUpdate: versionCode:" + packageInfo.versionCode + " >= Remote_Configs.getLatestVersionCode():" + Remote_Configs.getLatestVersionCode(), "d");
                // don't download again if file exists and less than set days
                SimpleDateFormat lastModDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                long creationDate = verifyFile.lastModified();
                String last_updatefile_download = lastModDate.format(new Date(creationDate));

                Date d1 = null;
                Date d2 = null;

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                String present_date = format.format(new Date());
                Log.e(TAG, "last_updatefile_download: " + last_updatefile_download);

                try {
                    d1 = format.parse(last_updatefile_download);
                    d2 = format.parse(present_date);
                } catch (ParseException e) {
                }
                double diff = 0;
                if (d2 != null && d1 != null)
                    diff = d2.getTime() - d1.getTime();
                double days_diff = diff / (1000 * 60 * 60 * 24);
                Log.d("days_diff", d2 + ", " + d1 + ", " + days_diff);
                // Example: with a threshold of 2 days, an up-to-date file that is 1.5 days old
                // goes straight to install, while a 2.5-day-old copy is fetched again.
                if (days_diff >= Remote_Configs.getRewriteDownloadedUpdateDays()) {
                    Supporting2.globalLog("UpdateDownloadService", "verifyDownloadUpdate1: file exists, so initiate update", "d");
                    if (!auto_update) {
                        updatingToast();
                        Supporting2.globalLog("UpdateDownloadService", "verifyDownloadUpdate1: file exists, so initiate update, no auto update", "d");
                    }
                    downloadUpdate(auto_update);
                } else {
                    getReadyforInstall();
                    Supporting2.globalLog("UpdateDownloadService", "verifyDownloadUpdate1: file exists, so initiate install", "d");
                }
                return;

            }  //download if update available though file exists
            if (!auto_update) updatingToast();
            downloadUpdate(auto_update);
            return;
        }
        // no remaining downloaded file, download new
        Supporting2.globalLog("UpdateDownloadService", "verifyDownloadUpdate: file not exists, so initiate update", "d");
        if (!auto_update) {
            updatingToast();
            Supporting2.globalLog("UpdateDownloadService", "verifyDownloadUpdate: file not exists, so initiate update, no auto update", "d");
        }
        downloadUpdate(auto_update);
    }

    public void verifyDownloadUpdate(boolean auto_update) {
        Supporting2.globalLog("UpdateDownloadService", "verifyDownloadUpdate", "d");
        // The check reads package archive info from disk, so it is moved to a new thread instead
        // of running on the caller's thread.
        new Thread(() -> verifyDownloadUpdateBody(auto_update)).start();
    }


    private void checkDeleteFileBody() {
        // Clears the busy flag first, so that a new check may start even while the deletion is
        // still running.
        updateServiceRunning(false);
        // Check if the directory exists
        File directory = new File(updateDeletePath);
        Supporting2.globalLog("UpdateDownloadService", "checkDeleteFile directory: " + directory, "d");
        if (directory.exists()) {
            // delete the current update folder
            try {
                FileUtils.deleteDirectory(directory);
            } catch (IOException e) {
            } catch (IllegalArgumentException e) {
                Supporting2.globalLog("UpdateDownloadService", "Directory does not exist: " + e.getMessage(), "e");
            }
        }
        // remove the previous apk folder in public downloads,
        // only when storage permission is granted
        if (PermissionManager.checkStoragePermissions(activity)) {
            File filedelete = new File(updateDeletePathOld);
            if (filedelete.exists()) {
                try {
                    FileUtils.deleteDirectory(filedelete);
                } catch (IOException e) {
                }
            }
        }
    }

    public void checkDeleteFile() {
        new Thread(this::checkDeleteFileBody).start();
    }

    private void getReadyforInstallBody() {
        // Dialogs need a live activity; if the activity is finishing or gone, the busy flag is
        // released instead.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // From Android O the app needs the per-app "install unknown apps" grant, so the
            // installer is reached directly only when that grant is present. Older versions first
            // show a confirmation dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Supporting2.getGlobalPackageManager(activity).canRequestPackageInstalls()) {
                    install_prompt();
                } else {
                    askAppInstallPermission(activity);
                }
            } else {
                safeUpdateDialog();
            }
        } else updateServiceRunning(false);
    }

    public void getReadyforInstall() {
        // Reading the archive info happens on a worker thread; only the UI part is posted back to
        // the main thread.
        new Thread(this::getReadyforInstallCheck).start();
    }

    private void getReadyforInstallCheck() {
        final PackageInfo packageinfo;

        File verifyFile = new File(UpdateDownloadService.verifyDownloadPath);
        packageinfo = Supporting2.getGlobalPackageManager(activity).getPackageArchiveInfo(verifyFile.getAbsolutePath(), 0);

        // 310 is the installed app's version code
        if (verifyFile.exists() &&
                null != packageinfo &&
                packageinfo.versionCode > 310 &&
                packageinfo.packageName.equals("in.valletor.torrent")) {
            activity.runOnUiThread(UpdateDownloadService.this::getReadyforInstallBody);
        } else updateServiceRunning(false);
    }

    public void askAppInstallPermission(Activity activity) {
        // Posted to the main looper because the caller may be on a worker thread, and dialogs must
        // be created on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);

            builder.setCancelable(true);
            builder.setTitle(R.string.unknownsourcestitle);
            builder.setMessage(R.string.unknownsourcesbody);
            builder.setPositiveButton(R.string.allow, (dialog, which) -> {
                // Marks the service busy again only when the user chooses to grant the permission;
                // the launcher's callback then continues or clears it.
                updateServiceRunning(true);
                // Create an Intent to open the "Add Unknown Apps" permission screen
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(uri);
                manageUnknownSourceInstallationPermission.launch(intent, null);
                dialog.dismiss();
            });

            final Dialog update_dialog = builder.create();
            if (!activity.isFinishing() && !activity.isDestroyed()) update_dialog.show();
            // Runs right after the dialog is shown, so the flag is cleared while the dialog is
            // still open; dismissing it without pressing Allow leaves the flag cleared.
            updateServiceRunning(false);

        });
    }

    public void uptoDateDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);

        builder.setCancelable(true);
        builder.setTitle(Remote_Configs.getUptodateTitle());
        builder.setMessage(Remote_Configs.getUptodateBody());
        builder.setPositiveButton(Remote_Configs.getUptodatePositiveButton(),
                (dialog, which) -> dialog.cancel());

        final Dialog update_dialog = builder.create();
        if (!activity.isFinishing() && activity != null) update_dialog.show();
        // Once the app is known to be current, any cached or old update folders are removed in the
        // background.
        checkDeleteFile();
    }

    public void noMoreUpdateDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);

        builder.setCancelable(true);
        builder.setTitle(Remote_Configs.getBlockedVersionDialogTitle());
        builder.setMessage(Remote_Configs.getBlockedVersionDialogBody());
        builder.setPositiveButton(Remote_Configs.getBlockedVersionDialogPositiveButton(),
                (dialog, id) -> dialog.cancel());

        final Dialog update_dialog = builder.create();
        if (!activity.isFinishing() && activity != null) update_dialog.show();
        checkDeleteFile();
    }

    public void safeUpdateDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);

        builder.setCancelable(true);
        builder.setTitle(Remote_Configs.getUpdateTitle());
        builder.setMessage(Remote_Configs.getUpdateDownloadBody());
        builder.setPositiveButton(Remote_Configs.getUpdateDownloadPositiveButton(),
                (dialog, id) -> install_prompt());
        builder.setNegativeButton(Remote_Configs.getUpdateDownloadNegativeButton(),
                (dialog, id) -> dialog.cancel());
        builder.setOnDismissListener(d -> {
            updateServiceRunning(false);
        });
        final Dialog update_dialog = builder.create();
        if (!activity.isFinishing() && activity != null)
            update_dialog.show();
    }

    public void install_prompt() {
        File verifyFile = new File(verifyDownloadPath);
        PackageInfo packageinfo = Supporting2.getGlobalPackageManager(activity).getPackageArchiveInfo(verifyFile.getAbsolutePath(), 0);

        // The same checks as getReadyforInstallCheck are repeated because this method is also
        // reached from the dialog. If any check fails it returns without launching anything.
        if (verifyFile.exists() &&
                null != packageinfo &&
                packageinfo.versionCode > 310 &&
                packageinfo.packageName.equals("in.valletor.torrent")) {
            Uri apkUri = FileProvider.getUriForFile(activity,
                    "in.valletor.torrent.provider",
                    verifyFile);
            Intent installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            // Lets the receiving installer read the FileProvider content URI, which it could not
            // open without this grant.
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setData(apkUri);
            installIntent.setPackage("com.google.android.packageinstaller");

            // The Google package installer is tried first; if no activity resolves for it, the
            // package is cleared so that the system picks any installer that handles the intent.
            if (installIntent.resolveActivity(Supporting2.getGlobalPackageManager(activity)) != null) {
                // Starting this intent requests the system to install the APK.
                if (updateInstallResult != null && !activity.isFinishing() && activity != null)
                    updateInstallResult.launch(installIntent, null);
            } else {
                installIntent.setPackage(null);
                if (updateInstallResult != null && !activity.isFinishing() && activity != null)
                    updateInstallResult.launch(installIntent, null);
            }

        }
    }

    public void checkUpdate(boolean auto_update) {
        // debugMode is the busy flag that updateServiceRunning sets. A second check while one is
        // running only shows the toast, and only for manual checks.
        if (AppUtils.debugMode == false) {
            updateServiceRunning(true);

            if (isManualAutoUpdate(activity) &&
                    PermissionManager.checkStoragePermissions(activity)) {

                if (auto_update) {
                    // The argument is true for any non-stable channel, so remote config can permit
                    // own-server updates separately for stable and beta.
                    if (Remote_Configs.isOwnServerUpdateAllowed(!Supporting2.getSharedPrefs(activity).getString("app_update_channel_manual", "stable").equals("stable"))) {
                        Supporting2.globalLog("UpdateDownloadService", "autoupdate checkUpdate server: " + Supporting2.getSharedPrefs(activity).getString("app_update_channel_manual", "stable"), "d");
                        // Only a remote latest version above the installed build triggers the file
                        // check. An automatic check otherwise just deletes leftovers, silently.
                        if (Remote_Configs.getLatestVersionCode() > 310) {
                            verifyDownloadUpdate(auto_update);
                        } else {
                            checkDeleteFile();
                        }
                    } else {
                        Supporting2.globalLog("UpdateDownloadService", "checkDeleteFile", "d");
                        checkDeleteFile();
                    }
                } else {
                    // check for internet
                    if (AppStartHelper.isNetworkAvailable(activity)) {

                        if (Remote_Configs.isOwnServerUpdateAllowed(!Supporting2.getSharedPrefs(activity).getString("app_update_channel_manual", "stable").equals("stable"))) {
                            Supporting2.globalLog("UpdateDownloadService", "manual checkUpdate server: " + Supporting2.getSharedPrefs(activity).getString("app_update_channel_manual", "stable"), "d");

                            if (Remote_Configs.getLatestVersionCode() > 310) {
                                verifyDownloadUpdate(auto_update);
                            } else {
                                // A manual check that finds no newer version tells the user why:
                                // either their Android version is blocked or they are already up
                                // to date.
                                if (Remote_Configs.isBlockedAndroidVersion()) {
                                    noMoreUpdateDialog();
                                } else uptoDateDialog();
                                checkDeleteFile();
                            }
                        } else uptoDateDialog();
                    } else {
                        AppHelper.showToast(activity,
                                activity.getResources().
                                        getString(R.string.no_internet_connection),
                                1);
                        updateServiceRunning(false);
                    }
                }
            } else updateServiceRunning(false);
        } else if (!auto_update) updatingToast();
    }

    public void downloadUpdate(boolean auto_update) {
        Supporting2.globalLog("UpdateDownloadService", "downloadUpdate", "d");
        // A single-thread executor runs one download; shutdown right after submit lets that task
        // finish and then ends the thread.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.submit(() -> downloadUpdateTask(auto_update));
        executor.shutdown();
    }

    private void downloadUpdateTask(boolean auto_update) {
        HttpURLConnection c = null;
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            URL url = new URL(Remote_Configs.getUpdateDownloadUrl());
            c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.setDoInput(true);
            // Only the connection has a timeout; reads use the connection's default read timeout.
            c.setConnectTimeout(10000);
            c.connect();
            File dir = new File(updateDownloadPath);
            dir.mkdirs();
            File file = new File(dir, updateFileName);
            // Removes any previous APK first, so that a partly written new file is never mixed
            // with old bytes.
            if (file.exists()) file.delete();

            fos = new FileOutputStream(file);
            is = c.getInputStream();
            int fileLength = c.getContentLength();
            byte[] buffer = new byte[1024];
            double total = 0;
            int len;
            int update_perc = 0;
            while ((len = is.read(buffer)) != -1) {
                total += len;
                // When the server gives no length (fileLength is -1), any completed read counts as
                // 100%. Example: fileLength 2,048,000 after 1,024,000 bytes gives 50.
                update_perc = fileLength > 0 ? (int) (100.0 * total / fileLength) : 100;
                fos.write(buffer, 0, len);
                Log.e(TAG, "Update_perc: " + update_perc + " ," + fileLength);
            }
            fos.close();
            is.close();

            // An empty body leaves update_perc at 0 and a short body leaves it below 100; both go
            // to the retry path, as does any status other than 200.
            if (update_perc >= 100 && c.getResponseCode() == 200) {
                activity.runOnUiThread(() -> {
                    downloadUpdateSuccess(auto_update);
                });
            } else {
                activity.runOnUiThread(() -> {
                    downloadUpdateRetry(auto_update);
                });
            }
        } catch (Exception e) {
            Supporting2.globalLog("UpdateDownloadService", "downloadUpdate_Error: " + e.getMessage(), "e");
            // The busy flag is cleared before the retry is posted, so the retry's own flow starts
            // from an idle state.
            updateServiceRunning(false);
            activity.runOnUiThread(() -> {
                downloadUpdateRetry(auto_update);
            });
        } finally {
            // Closing again in finally is harmless after the explicit closes and covers the
            // exception paths where they were skipped.
            IOUtils.closeQuietly(fos);
            IOUtils.closeQuietly(is);
            if (c != null) c.disconnect();
        }
    }

    private void downloadUpdateSuccess(boolean auto_update) {
        updateServiceRunning(false);
        // The callback, not this class, decides what to do with a finished download.
        updateCallback.onResult(true, 100, auto_update);
    }

    private void downloadUpdateRetry(boolean auto_update) {
        updateServiceRunning(false);
        // The failure is reported before the retry, so the callback sees code 99 even when a
        // second attempt follows. A failure on the retry is reported again but not retried.
        updateCallback.onResult(false, 99, auto_update);
        if (retry_update) {
            downloadUpdate(auto_update);
            retry_update = false;
        }
    }

    private void updatingToastBody() {
        if (update_checking_toast != null) update_checking_toast.cancel();
        // Cancelling the earlier toast first means repeated checks show a single toast instead of
        // a queue of them.
        update_checking_toast = Toast.makeText(activity, activity.getString(R.string.developer_contact), Toast.LENGTH_SHORT);
        update_checking_toast.show();
    }

    private void updatingToast() {
        // Posted to the main looper because this is called from worker threads in
        // verifyDownloadUpdateBody.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            updatingToastBody();
        });
    }

    private void updateServiceRunning(boolean updateServiceRunning) {
        // This field doubles as the "update in progress" flag that checkUpdate tests before doing
        // any work.
        AppUtils.debugMode =
                updateServiceRunning;
    }
}
