/*
 * Used by isModuleAvailableAsync on the session-state task; on success it checks the returned
 * sessions for its module name and sets the shared AtomicBoolean to true on a match. It only ever
 * sets true, so a value already true is never cleared here.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public final class ModuleNamesSuccessListener implements OnSuccessListener {
    public final AtomicBoolean installedFlag;
    public final String moduleName;

    public ModuleNamesSuccessListener(String moduleName, AtomicBoolean installedFlag) {
        this.moduleName = moduleName;
        this.installedFlag = installedFlag;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast is unchecked; the result must be a List of SplitInstallSessionState.
        ModuleAvailabilityChecker.markInstalledIfListed(this.moduleName, this.installedFlag, (List<SplitInstallSessionState>) result);
    }
}
