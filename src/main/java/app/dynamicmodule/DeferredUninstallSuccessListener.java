/*
 * Passes a successful task's result, cast to Void, to the static
 * DeferredModuleManager.onUninstallStarted; a non-Void result throws ClassCastException.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DeferredUninstallSuccessListener implements OnSuccessListener {
    @Override
    public final void onSuccess(Object result) {
        DeferredModuleManager.onUninstallStarted((Void) result);
    }
}
