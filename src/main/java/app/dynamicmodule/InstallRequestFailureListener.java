package app.dynamicmodule;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Forwards install start failures to a DynamicModuleInstaller.
 */
public final class InstallRequestFailureListener implements OnFailureListener {
    public final DynamicModuleInstaller installer;

    public InstallRequestFailureListener(DynamicModuleInstaller installer) {
        this.installer = installer;
    }

    @Override
    public final void onFailure(Exception exception) {
        DynamicModuleInstaller.dispatchInstallException(this.installer, exception);
    }
}
