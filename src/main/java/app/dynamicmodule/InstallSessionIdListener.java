/*
 * Takes the Integer session id that startInstall yields and hands it to the installer, which
 * stores it so later state updates can be matched to this request.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnSuccessListener;

public final class InstallSessionIdListener implements OnSuccessListener {
    public final PlayerModuleInstaller installer;

    public InstallSessionIdListener(PlayerModuleInstaller installer) {
        this.installer = installer;
    }

    @Override
    public final void onSuccess(Object result) {
        PlayerModuleInstaller.dispatchSessionId(this.installer, (Integer) result);
    }
}
