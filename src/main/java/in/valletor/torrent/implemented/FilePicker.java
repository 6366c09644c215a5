/*
 * Lets an activity pick a file through the system chooser and routes the result by its name: names
 * ending in .dat, .p2p or .ipfilter are copied into an ipfilter folder under app file storage, and
 * any other pick opens AddTorrentActivity with the chosen Uri. The constructor registers the
 * result handler, and openFilePicker launches it. For the copy route, a progress dialog is shown
 * on the UI thread and copyUriToAppIpFilter runs on a worker thread. The worker then posts back to
 * the UI thread, which hides the dialog and reports the copied path, or null, to the listener.
 * Size and type refusals raise an alert that is posted to the UI thread from the worker.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.addtorrent.AddTorrentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePicker {

    private static final String TAG = "FilePicker";
    private final Context appContext;
    /**
     * Set once in the constructor; the Activity Result API requires this registration before the
     * activity reaches the started state, so a FilePicker must be built early in the activity's
     * life.
     */
    private ActivityResultLauncher<Intent> filePicker;
    private ActivityResultLauncher<String[]> permissions;
    private final Activity appActivity;
    /**
     * Optional; when it is null the ipfilter copy still runs, but its resulting path is not
     * delivered anywhere.
     */
    private OnFilePickedListener listener;
    /**
     * Kept between showProgress and hideProgress; hideProgress clears it so the next showProgress
     * builds a fresh dialog. It is only touched from UI-thread code.
     */
    private AlertDialog progressDialog;
    int RESULT_CODE_FILECHOOSER = 1;
    /**
     * Byte limit for an ipfilter copy; every copy that reaches the size step overwrites it from
     * the megabyte preference. Example: a preference of 250 gives 250 * 1024 * 1024 = 262,144,000
     * bytes.
     */
    private long MAX_MBYTES = 100 * 1024 * 1024L;



    public interface OnFilePickedListener {
        void onFilePicked(Uri fileUri, Intent result);
        /**
         * Receives the absolute path of the copied filter, or null when the Uri was null or the
         * copy was refused or failed; when called through notifyIpFilterCopied it runs on the UI
         * thread.
         */
        void onIpFilterCopyCompleted(String absolutePath);
    }

    public FilePicker(@NonNull ComponentActivity activity) {
        this.appContext=activity.getApplicationContext();
        this.appActivity=activity;

        filePicker = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The Activity Result API delivers this on the main thread; cancelled picks
                    // and results without a data Uri fall through and do nothing.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                            && result.getData().getData() != null) {
                        Uri fileUri = result.getData().getData();

                        boolean isIpFilter = false;
                        // The name used for routing is the longer of the path and the last
                        // segment, replaced by the provider's display name when one is returned.
                        // Example: a path of /document/42 with a display name of level1.dat ends
                        // up as level1.dat, so the file takes the ipfilter route.
                        try {
                            // Use the longer of the path and the last path segment
                            String path = fileUri.getPath();
                            if(path ==null) {path=null;}
                            String lastSegment = fileUri.getLastPathSegment();
                            if(lastSegment !=null && (path ==null || lastSegment.length() > path.length())) {
                                path = lastSegment;
                            }

                            // A display name from the provider, when present, is used in place of
                            // the path for the extension check.
                            try (Cursor c = activity.getContentResolver().query(fileUri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                                if (c != null && c.moveToFirst()) {
                                    int nameIdx = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                    if (nameIdx != -1 && c.getString(nameIdx) != null) path = c.getString(nameIdx);
                                }
                            }

                            if (path != null) {
                                String pathLower = path.toLowerCase();
                                // The suffix test ignores case. A name ending in .ipfilter takes
                                // the copy route here, and copyUriToAppIpFilter then refuses it as
                                // unsupported because it keeps only .p2p and .dat.
                                isIpFilter = pathLower.endsWith(".dat") ||
                                        pathLower.endsWith(".p2p") ||
                                        pathLower.endsWith(".ipfilter");
                            }


                        } catch (Exception e) {
                            // Treat as a non-ipfilter file
                        }

                        if (isIpFilter) {
                            // The copy runs whether or not a listener is set; without one, the
                            // result is simply not delivered.
                            if (listener != null) {

                                // This callback already runs on the main thread, so runOnUiThread
                                // shows the dialog at once. That happens before the worker exists,
                                // so the hide that the worker posts comes after it.
                                activity.runOnUiThread(this::showProgress);
                                copyIpFilterToAppFilesAsync(fileUri);

                                Supporting2.globalLog("file_pick_test", "ipfilter callback uri: " + fileUri, "d");
                            } else {
                                activity.runOnUiThread(this::showProgress);
                                copyIpFilterToAppFilesAsync(fileUri);
                                Supporting2.globalLog("file_pick_test", "ipfilter fileUri (no listener): " + fileUri, "d");
                            }
                            Supporting2.globalLog("file_pick_test", "ipfilter fileUri: " + fileUri, "d");
                        } else {
                            // Any other file -> go to AddTorrentActivity
                            Intent intent = new Intent(activity, AddTorrentActivity.class);
                            // Uri is Parcelable, so it travels as an extra under the key "uri".
                            intent.putExtra("uri", fileUri);
                            activity.startActivity(intent);
                            Supporting2.globalLog("file_pick_test", "fileUri: " + fileUri, "d");
                        }
                    }
                }
        );
    }

    public void setOnFilePickedListener(OnFilePickedListener listener) {
        this.listener = listener;
    }

    /**
     * fileType only picks the MIME filter and the chooser title: ".torrent" selects the BitTorrent
     * type, "ipfilter" selects any type narrowed by EXTRA_MIME_TYPES, and anything else allows all
     * files. The pick is then routed by file name in the constructor's callback, not by fileType.
     */
    public void openFilePicker(String fileType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        Intent chooser;
        if (".torrent".equals(fileType)) {
            intent.setType("application/x-bittorrent");
            chooser = Intent.createChooser(intent, "Choose .torrent file");
        } else if ("ipfilter".equals(fileType)) {
            intent.setType("*/*"); // Any file type
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/octet-stream", "text/plain"});
            chooser = Intent.createChooser(intent, "Choose ipfilter file (.dat, .p2p)");
        } else {
            intent.setType("*/*");
            chooser = Intent.createChooser(intent, "Choose file");
        }

        filePicker.launch(chooser);
    }

    private void askPermissionAndBrowseFile(){
    }

    // Delete directory recursively (IO)
    public boolean deleteRecursively(File f) {
        // Returns true for a null or missing file, so absence counts as success. Children are
        // removed depth-first; the first failure stops the walk and returns false, leaving the
        // remaining entries in place. Any exception is logged and also yields false.
        if (f == null) return true;
        try {
            if (!f.exists()) return true;
            if (f.isDirectory()) {
                // listFiles gives null when the directory cannot be read; the loop is then skipped
                // and the directory delete below decides the result.
                File[] children = f.listFiles();
                if (children != null) {
                    for (File c : children) {
                        if (!deleteRecursively(c)) return false;
                    }
                }
            }
            return deleteFileWithRetry(f);
        } catch (Exception e) {
            Supporting2.globalLog(TAG, "deleteRecursively failed: " + Log.getStackTraceString(e), "e");
            return false;
        }
    }

    /**
     * Tries File.delete once, then clears the read-only flag and tries again. A false result is
     * logged, and a null or missing file counts as deleted.
     */
    private boolean deleteFileWithRetry(File f) {
        if (f == null) return true;
        try {
            if (!f.exists()) return true;
            boolean result = f.delete();
            if (!result) {
                f.setWritable(true);
                result = f.delete();
            }
            if (!result) {
                Supporting2.globalLog(TAG, "Failed to delete file: " + f.getAbsolutePath(), "e");
            }
            return result;
        } catch (Exception e) {
            Supporting2.globalLog(TAG, "deleteFileWithRetry error: " + Log.getStackTraceString(e), "e");
            return false;
        }
    }

    /**
     * A null Uri is answered at once on the calling thread: the dialog is hidden through the UI
     * thread, and the listener gets null. Otherwise the copy runs on a new thread, and its path or
     * null comes back through notifyIpFilterCopied on the UI thread.
     */
    public void copyIpFilterToAppFilesAsync(Uri fileUri) {
        if (fileUri == null) {
            appActivity.runOnUiThread(this::hideProgress);
            if (listener != null) listener.onIpFilterCopyCompleted(null);
            return;
        }

        new Thread(() -> {
            String resultPath = copyUriToAppIpFilter(appContext, fileUri);
            appActivity.runOnUiThread(() -> notifyIpFilterCopied(resultPath));
        }).start();
    }


    /**
     * Runs on the worker thread and goes through these steps in order: it wipes the previous
     * ipfilter/file folder, checks the provider's size against the preference limit, picks
     * file.p2p or file.dat from the display name, recreates the folder and streams the bytes while
     * counting them. Each refusal or failure returns null. Because the old folder is removed
     * first, a refusal after that point leaves no filter on disk.
     */
    private String copyUriToAppIpFilter(Context context, Uri fileUri) {
        if (context == null || fileUri == null) return null;

        File f = new File(fileUri.getPath());


        File destDir = new File(context.getFilesDir(), "ipfilter/file");
        if (destDir.exists()) {
            boolean deleted = deleteRecursively(destDir);
            if (!deleted) {
                Supporting2.globalLog(TAG, "Failed to delete existing ipfilter dir: " + destDir.getAbsolutePath(),"e");
                return null;
            }
            // Wait up to 5 seconds for the directory to disappear
            long start = System.currentTimeMillis();
            // Polls every 100 ms. An interrupt restores the thread's flag and stops the wait, and
            // the exists check that follows then decides whether to continue.
            while (destDir.exists() && (System.currentTimeMillis() - start) < 5000) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    Supporting2.globalLog(TAG, "Interrupted while waiting for deletion","e");
                    break;
                }
            }
            if (destDir.exists()) {
                Supporting2.globalLog(TAG, "ipfilter dir still exists after deletion timeout","e");
                return null;
            }
        }


        // --- size check (if OpenableColumns.SIZE available) ---
        ContentResolver cr = context.getContentResolver();
        // -1 marks an unknown size. The early check only applies to a positive reported size, and
        // the streaming count below still enforces the limit for the rest.
        long size = -1L;
        try (Cursor cursor = cr.query(fileUri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int sizeIdx = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (sizeIdx != -1) size = cursor.getLong(sizeIdx);
            }
        } catch (Exception e) {
            Supporting2.globalLog(TAG, "Size query failed","e");
        }


        // --- get allowed size (MB) from prefs ---
        SharedPreferences prefs = Supporting2.getSharedPrefs(appActivity);
        // The limit is in megabytes, and 100 is used when the preference is unset.
        long allowedMb = prefs.getLong("pref_key_Gplay_IPFiltering_max_allowed_size", 100);
        MAX_MBYTES = allowedMb * 1024L * 1024L;

        // choose display unit
        boolean showMb = allowedMb < 1024L || allowedMb % 1024L != 0;
        String unit = showMb ? "MB" : "GB";
        long shownLimit = showMb ? allowedMb : allowedMb / 1024L;


        // check size
        if (size > 0 && size > MAX_MBYTES) {
            Supporting2.globalLog(TAG, "file too large", "e");
            // The alert is posted to the UI thread, and the caller's listener still receives null
            // afterwards.
            showGPlayIpFilterDialogFailAlert(appActivity, appActivity.getString(R.string.ipfilter_gplay_uploadfailed_msg_maxlimit_reached, shownLimit, unit));

            return null;
        }

        // --- get display name to decide extension ---
        String targetFileName = null;
        // Example: "Level1.DAT" lowercases to a .dat suffix and is saved as file.dat. If the query
        // throws, or no display name or last segment exists, targetFileName stays null and the
        // copy stops below.
        try (Cursor cursor = cr.query(fileUri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            String displayName = null;
            if (cursor != null && cursor.moveToFirst()) {
                int nameIdx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIdx != -1) displayName = cursor.getString(nameIdx);
            }
            if (displayName == null) displayName = fileUri.getLastPathSegment(); // fallback

            if (displayName != null) {
                String nameLower = displayName.toLowerCase();
                if (nameLower.endsWith(".p2p")) {
                    targetFileName = "file.p2p";
                } else if (nameLower.endsWith(".dat")) {
                    targetFileName = "file.dat";
                } else {
                    Supporting2.globalLog(TAG, "unsupported file type: " + displayName, "e");
                    showGPlayIpFilterDialogFailAlert(appActivity, appActivity.getString(R.string.ipfilter_gplay_uploadfailed_msg_unsupported_file));
                    return null;
                }
            }
        } catch (Exception ignored) {}

        if (targetFileName == null) {
            Supporting2.globalLog(TAG, "no valid target filename", "e");
            return null;
        }

        File destFile = new File(context.getFilesDir(), "ipfilter/file/" + targetFileName);

        // --- ensure parent dirs (IO) ---
        File parent = destFile.getParentFile();
        // The folder was removed above, so each copy that gets this far recreates it.
        if (parent != null && !parent.exists()) {
            boolean mkOk = parent.mkdirs();
            if (!mkOk) {
                Supporting2.globalLog(TAG, "failed to create dirs: " + parent.getAbsolutePath(), "e");
                return null;
            }
        }

        // --- copy bytes with safety limit ---
        try (InputStream in = cr.openInputStream(fileUri);
             OutputStream out = new FileOutputStream(destFile)) {

            // ContentResolver.openInputStream can return null; try-with-resources closes both
            // streams on every return.
            if (in == null) {
                Supporting2.globalLog(TAG, "unable to open input stream", "e");
                return null;
            }

            byte[] buffer = new byte[8192];
            int len;
            long totalRead = 0;
            // The running total is checked before each write, so no more than MAX_MBYTES bytes
            // reach the file. Example: with a 104,857,600-byte limit, the read that pushes the
            // total past it is dropped, and the partial file is deleted.
            while ((len = in.read(buffer)) != -1) {

                totalRead += len;
                if (totalRead > MAX_MBYTES) {
                    // abort: stream exceeds our limit
                    try {
                        // The stream is closed before the delete so the file handle is released.
                        // The later try-with-resources close does nothing on an already closed
                        // FileOutputStream.
                        out.close();
                    } catch (Exception ignored) {}
                    if (destFile.exists()) destFile.delete();
                    Supporting2.globalLog(TAG, "copy aborted: exceeds" + MAX_MBYTES, "e");
                    showGPlayIpFilterDialogFailAlert(appActivity, "Upload file size exceeds maximum file size");

                    return null;
                }
                out.write(buffer, 0, len);
            }

            out.flush();

            // The absolute path under getFilesDir ends in ipfilter/file/file.p2p or
            // ipfilter/file/file.dat.
            return destFile.getAbsolutePath();

        } catch (Exception e) {
            Supporting2.globalLog(TAG, "copy failed","e");
            // Any I/O error removes the partial file so that no truncated filter stays behind.
            if (destFile.exists()) destFile.delete();
            return null;
        }
    }


    // --- progress / UI helpers ---
    private void notifyIpFilterCopied(String copiedFilePath) {
        // The dialog is closed before the listener runs, so the listener can open its own UI.
        hideProgress();
        if (listener != null) listener.onIpFilterCopyCompleted(copiedFilePath);
    }

    /**
     * Skipped when the activity is finishing or a dialog is already showing, so repeated calls
     * show a single dialog. The dialog cannot be cancelled by the user; only hideProgress closes
     * it.
     */
    private void showProgress() {
        try {
            if (appActivity == null || appActivity.isFinishing()) return;
            if (progressDialog != null && progressDialog.isShowing()) return;
            ProgressBar pb = new ProgressBar(appActivity);
            pb.setIndeterminate(true);
            AlertDialog.Builder b = new AlertDialog.Builder(appActivity);
            b.setView(pb);
            b.setCancelable(false);
            progressDialog = b.create();
            progressDialog.show();
        } catch (Exception e) { Supporting2.globalLog(TAG, "showProgress failed: " + e.getMessage(),"e"); }
    }

    /**
     * The reference is cleared in finally even if dismiss throws, so a stale dialog never blocks a
     * later showProgress.
     */
    private void hideProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        } catch (Exception e) { Supporting2.globalLog(TAG, "hideProgress failed: " + e.getMessage(),"e"); }
        finally { progressDialog = null; }
    }

    /**
     * Can be called from any thread: on the main looper the dialog code runs directly, and
     * otherwise it is posted. By the time it runs, a finishing or destroyed activity skips the
     * dialog.
     */
    private void showGPlayIpFilterDialogFailAlert(Activity activity, @NonNull String message) {
        if (activity == null) {
            Supporting2.globalLog(TAG, "showGPlayIpFilterFailDialog: activity is null", "d");
            return;
        }
        Runnable showDialogRunnable = () -> {
            try {
                // An activity that finished while the worker was copying would make the dialog
                // window invalid, so the dialog is not built in that case.
                if (activity.isFinishing() || activity.isDestroyed()) return;
                Supporting2.globalLog(TAG, "showGPlayIpFilterFailDialog reach", "d");

                new BaseDialog(
                        activity, // context
                        activity.getString(R.string.ipfilter_gplay_uploadfailed_title), // dialogTitle
                        message, // dialog message
                        activity.getString(R.string.ok), // positiveButton
                        null, // negativeButton
                        true // isAlertDialog
                ) {
                    @Override
                    public void onPositiveButtonClicked() {
                        // handle positive button click if needed
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        // handle negative button click if needed
                    }
                }.showDialog();

            } catch (Exception e) {
                Supporting2.globalLog(TAG, "showGPlayIpFilterFailDialog error: " + Log.getStackTraceString(e), "e");
            }
        };

        // ensure we run on UI thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showDialogRunnable.run();
        } else {
            try {
                activity.runOnUiThread(showDialogRunnable);
            } catch (Exception e) {
                Supporting2.globalLog(TAG, "runOnUiThread failed: " + Log.getStackTraceString(e), "e");
            }
        }
    }




}
