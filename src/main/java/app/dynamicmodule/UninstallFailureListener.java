/*
 * Holds a DeferredModuleManager and, when its task fails, passes that manager with the exception
 * to the static notifyUninstallFailed.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnFailureListener;

public final class UninstallFailureListener implements OnFailureListener {
    public final DeferredModuleManager manager;

    public UninstallFailureListener(DeferredModuleManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFailure(Exception exception) {
        DeferredModuleManager.notifyUninstallFailed(this.manager, exception);
    }
}
