/*
 * Receives an activity result, casts it to ActivityResult and passes it with the captured
 * AppUpdater to AppUpdater.handleInstallResult.
 */
package in.valletor.torrent.implemented;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class OwnerActivityResultListenerH implements ActivityResultCallback {
    public final AppUpdater owner;

    public OwnerActivityResultListenerH(AppUpdater appUpdater) {
        this.owner = appUpdater;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A result of any other type throws ClassCastException.
        AppUpdater.handleInstallResult(this.owner, (ActivityResult) obj);
    }
}
