/*
 * Receives an activity result, casts it to ActivityResult and passes it to the owning
 * UpdateManager's onInstallResult. A result of any other type would throw ClassCastException.
 */
package in.valletor.torrent.implemented;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class InstallResultCallback implements ActivityResultCallback {
    public final UpdateManager owner;

    public InstallResultCallback(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        owner.onInstallResult((ActivityResult) result);
    }
}
