/*
 * Holds a DynamicModuleBackgroundDownload and a split install state listener and, when the task it
 * is attached to fails, passes both with the exception to the static forwardFailure.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnFailureListener;

import in.valletor.torrent.implemented.dynamic_moudle.DynamicModuleBackgroundDownload;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

public final class ModuleFailureListener implements OnFailureListener {
    public final SplitInstallStateUpdatedListener listener;
    public final DynamicModuleBackgroundDownload module;

    /**
     * Arguments come module first and listener second, the reverse of the field declarations.
     */
    public ModuleFailureListener(DynamicModuleBackgroundDownload module, SplitInstallStateUpdatedListener listener) {
        this.module = module;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception exception) {
        DynamicModuleBackgroundDownload.forwardFailure(this.module, this.listener, exception);
    }
}
