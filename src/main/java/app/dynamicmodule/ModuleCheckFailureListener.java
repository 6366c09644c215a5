/*
 * Shares the caller's AtomicBoolean and, when the session-state query fails, resets it to false
 * through markCheckFailed, so a failed query reads as not available.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ModuleCheckFailureListener implements OnFailureListener {
    public final AtomicBoolean installedFlag;

    public ModuleCheckFailureListener(AtomicBoolean installedFlag) {
        this.installedFlag = installedFlag;
    }

    @Override
    public final void onFailure(Exception exception) {
        ModuleAvailabilityChecker.markCheckFailed(this.installedFlag, exception);
    }
}
