/*
 * Forwards the exception of a failed task to the static DeferredModuleManager.onUninstallFailed
 * and keeps no state of its own.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnFailureListener;

public final class DeferredUninstallFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception exception) {
        DeferredModuleManager.onUninstallFailed(exception);
    }
}
