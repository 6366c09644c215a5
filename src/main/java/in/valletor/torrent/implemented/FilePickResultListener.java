/*
 * Activity-result callback bound to one ComponentActivity. Each result is cast to ActivityResult
 * and handed, with that activity, to TorrentFilePicker.onFileResult, and the cast throws if the
 * result has another type.
 */
package in.valletor.torrent.implemented;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

public final class FilePickResultListener implements androidx.activity.result.ActivityResultCallback {
    public final ComponentActivity activity;

    public FilePickResultListener(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        TorrentFilePicker.onFileResult(activity, (ActivityResult) obj);
    }
}
