/*
 * Holds a DeferredModuleManager and, on success, passes it with the task result cast to Void to
 * notifyUninstallStarted; a non-Void result throws ClassCastException.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnSuccessListener;

public final class UninstallStartListener implements OnSuccessListener {
    public final DeferredModuleManager manager;

    public UninstallStartListener(DeferredModuleManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object result) {
        DeferredModuleManager.notifyUninstallStarted(this.manager, (Void) result);
    }
}
