/*
 * Registered on the split install manager by installMissingModules, it forwards each state update
 * it receives to its installer's handleStateUpdate, which drops updates whose session id differs
 * from the stored one.
 */
package app.dynamicmodule;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

public final class InstallStateListener implements SplitInstallStateUpdatedListener {
    public final PlayerModuleInstaller session;

    public InstallStateListener(PlayerModuleInstaller session) {
        this.session = session;
    }

    @Override
    public final void onStateUpdate(SplitInstallSessionState state) {
        PlayerModuleInstaller.dispatchStateUpdate(this.session, state);
    }
}
