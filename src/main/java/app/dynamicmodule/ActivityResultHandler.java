/*
 * Receives the result of the launcher PlayerModuleInstaller registers and passes it, cast to
 * ActivityResult, to handleActivityResult.
 */
package app.dynamicmodule;

import androidx.activity.result.ActivityResult;

public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback {
    @Override
    public final void onActivityResult(Object result) {
        PlayerModuleInstaller.handleActivityResult((ActivityResult) result);
    }
}
