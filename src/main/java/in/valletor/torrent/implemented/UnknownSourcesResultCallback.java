package in.valletor.torrent.implemented;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the result of an activity launch, casts it to ActivityResult and passes it to
 * UpdateManager.onUnknownSourcesResult. A result of any other type throws ClassCastException.
 */
public final class UnknownSourcesResultCallback implements ActivityResultCallback {
    public final UpdateManager owner;

    public UnknownSourcesResultCallback(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        owner.onUnknownSourcesResult((ActivityResult) result);
    }
}
