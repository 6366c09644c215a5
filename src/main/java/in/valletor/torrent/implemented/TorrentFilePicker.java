/*
 * Lets the user pick a .torrent document through the system chooser and opens AddTorrentActivity
 * with the chosen URI. The constructor registers an activity-result launcher on the host activity,
 * and launchFilePicker starts the chooser through it. handlePickResult processes a result through
 * the public onFileResult, and does nothing on a cancelled or empty result.
 */
package in.valletor.torrent.implemented;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import in.valletor.torrent.ui.addtorrent.AddTorrentActivity;

public class TorrentFilePicker {
    int mode = 1;

    private final Context appContext;
    private ActivityResultLauncher<Intent> filePickerLauncher;

    private final Activity activity;

    public TorrentFilePicker(ComponentActivity activity) {
        appContext = activity.getApplicationContext();
        this.activity = activity;
        // registerForActivityResult must run before the host activity reaches STARTED, for example
        // in onCreate. Registering later throws IllegalStateException.
        filePickerLauncher =
                activity.registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new FilePickResultListener(activity)
                );
    }

    public static void onFileResult(ComponentActivity activity, ActivityResult result) {
        handlePickResult(activity, result);
    }


    private static void handlePickResult(ComponentActivity activity, ActivityResult result) {
        // A cancelled pick arrives as a non-OK code, and an OK result can still lack an Intent or
        // a data URI. In each of these cases nothing is started.
        if (result.getResultCode() == Activity.RESULT_OK
                && result.getData() != null) {
            Uri fileUri = result.getData().getData();
            if (fileUri == null) {
                return;
            }

            // Handle the returned file URI here
            Intent addTorrentIntent = new Intent(activity, AddTorrentActivity.class);
            // The Uri travels as a Parcelable extra under the key "uri", and the receiving side
            // has to read it with that same key.
            addTorrentIntent.putExtra("uri", fileUri);
            activity.startActivity(addTorrentIntent);

            AppUtils.logDebug("file_pick_test", "fileUri: " + fileUri, "d");

        }
    }

    public void launchFilePicker() {
        Intent filePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // Limits the documents offered to this MIME type, so providers that label .torrent files
        // differently may not list them.
        filePickerIntent.setType("application/x-bittorrent");
        // Restricts results to URIs that ContentResolver can open as a stream.
        filePickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooserIntent = Intent.createChooser(
                filePickerIntent,
                "Choose .torrent file"
        );
        filePickerLauncher.launch(chooserIntent);
    }


}
