/*
 * Holds the PlayerModuleInstaller whose startInstall task it is attached to, and routes that
 * task's exception back through dispatchInstallFailure to the installer's error reporting.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnFailureListener;

public final class InstallFailureListener implements OnFailureListener {
    public final PlayerModuleInstaller installer;

    public InstallFailureListener(PlayerModuleInstaller installer) {
        this.installer = installer;
    }

    @Override
    public final void onFailure(Exception exception) {
        PlayerModuleInstaller.dispatchInstallFailure(this.installer, exception);
    }
}
