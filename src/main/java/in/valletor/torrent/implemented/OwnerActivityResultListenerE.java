/*
 * Receives an activity result, casts it to ActivityResult and passes it with the captured
 * AppUpdater to AppUpdater.handleSettingsResult.
 */
package in.valletor.torrent.implemented;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class OwnerActivityResultListenerE implements ActivityResultCallback {
    public final AppUpdater owner;

    public OwnerActivityResultListenerE(AppUpdater appUpdater) {
        this.owner = appUpdater;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A result of any other type would throw ClassCastException here.
        AppUpdater.handleSettingsResult(this.owner, (ActivityResult) obj);
    }
}
