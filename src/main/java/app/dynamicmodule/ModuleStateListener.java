/*
 * Forwards each split install state update it receives to the static forwardStateUpdate together
 * with the DynamicModuleBackgroundDownload it was built for, the background counterpart of
 * InstallStateListener.
 */
package app.dynamicmodule;

import in.valletor.torrent.implemented.dynamic_moudle.DynamicModuleBackgroundDownload;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

public final class ModuleStateListener implements SplitInstallStateUpdatedListener {
    public final DynamicModuleBackgroundDownload module;

    public ModuleStateListener(DynamicModuleBackgroundDownload module) {
        this.module = module;
    }

    @Override
    public final void onStateUpdate(SplitInstallSessionState state) {
        DynamicModuleBackgroundDownload.forwardStateUpdate(this.module, state);
    }
}
