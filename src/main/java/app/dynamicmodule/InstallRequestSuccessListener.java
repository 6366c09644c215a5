package app.dynamicmodule;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Forwards the session id of a started install to a DynamicModuleInstaller.
 */
public final class InstallRequestSuccessListener implements OnSuccessListener {
    public final DynamicModuleInstaller installer;

    public InstallRequestSuccessListener(DynamicModuleInstaller installer) {
        this.installer = installer;
    }

    @Override
    public final void onSuccess(Object result) {
        DynamicModuleInstaller.dispatchSessionStarted(this.installer, (Integer) result);
    }
}
