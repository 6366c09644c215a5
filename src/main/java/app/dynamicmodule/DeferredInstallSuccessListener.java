/*
 * Passes a successful task's result, cast to Void, to the static
 * DeferredModuleManager.onInstallStarted; a non-Void result throws ClassCastException.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DeferredInstallSuccessListener implements OnSuccessListener {
    @Override
    public final void onSuccess(Object result) {
        DeferredModuleManager.onInstallStarted((Void) result);
    }
}
