/*
 * Receives the permission launcher's result and routes it into
 * PermissionManager.handlePermissionResult, together with the captured manager and ResultCallback.
 */
package app.permissions;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class PermissionMapResultCallback implements ActivityResultCallback {
    public final PermissionManager manager;
    public final PermissionManager.ResultCallback callback;

    public PermissionMapResultCallback(PermissionManager permissionManager, PermissionManager.ResultCallback resultCallback) {
        this.manager = permissionManager;
        this.callback = resultCallback;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast relies on the RequestMultiplePermissions contract, whose result maps each
        // permission name to its grant flag.
        PermissionManager.onPermissionsResult(this.manager, this.callback, (Map) obj);
    }
}
