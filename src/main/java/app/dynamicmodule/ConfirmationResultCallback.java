package app.dynamicmodule;

import androidx.activity.result.ActivityResult;

/**
 * Result callback for DynamicModuleInstaller's confirmation screen.
 */
public final class ConfirmationResultCallback implements androidx.activity.result.ActivityResultCallback {
    @Override
    public final void onActivityResult(Object result) {
        DynamicModuleInstaller.dispatchActivityResult((ActivityResult) result);
    }
}
