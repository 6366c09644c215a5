/*
 * Bridges requestModule's session-state query to the install step: it keeps the installer and the
 * prepared single-module request, and when the query succeeds it passes both, with the returned
 * session list, to dispatchInstalledCheck, which either cancels sessions or starts the install.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public final class InstallListSuccessListener implements OnSuccessListener {
    public final PlayerModuleInstaller installer;
    public final SplitInstallRequest request;

    public InstallListSuccessListener(PlayerModuleInstaller installer, SplitInstallRequest request) {
        this.installer = installer;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object result) {
        PlayerModuleInstaller.dispatchInstalledCheck(this.installer, this.request, (List<SplitInstallSessionState>) result);
    }
}
