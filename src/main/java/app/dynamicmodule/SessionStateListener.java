package app.dynamicmodule;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

/**
 * Routes state updates to a DynamicModuleInstaller.
 */
public final class SessionStateListener implements SplitInstallStateUpdatedListener {
    public final DynamicModuleInstaller installer;

    public SessionStateListener(DynamicModuleInstaller installer) {
        this.installer = installer;
    }

    @Override
    public final void onStateUpdate(SplitInstallSessionState state) {
        DynamicModuleInstaller.dispatchSessionState(this.installer, state);
    }
}
