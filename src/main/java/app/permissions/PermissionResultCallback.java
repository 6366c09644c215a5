/*
 * Receives the result of the all-files-access settings screen and forwards it to
 * PermissionManager.handleManageResult, together with the captured ResultCallback and activity.
 */
package app.permissions;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final PermissionManager.ResultCallback callback;
    public final ComponentActivity activity;

    public PermissionResultCallback(PermissionManager.ResultCallback resultCallback, ComponentActivity componentActivity) {
        this.callback = resultCallback;
        this.activity = componentActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // handleManageResult re-reads the permission from the activity rather than using the
        // result code.
        PermissionManager.onManageStorageResult(this.callback, this.activity, (ActivityResult) obj);
    }
}
