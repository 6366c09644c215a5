/*
 * Holds a DynamicModuleBackgroundDownload and a prepared SplitInstallRequest until a session-state
 * query succeeds, then passes both with the returned session list to the static
 * forwardStartInstall. It mirrors InstallListSuccessListener, which does the same for
 * PlayerModuleInstaller.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnSuccessListener;

import in.valletor.torrent.implemented.dynamic_moudle.DynamicModuleBackgroundDownload;

import java.util.List;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public final class ModuleListSuccessListener implements OnSuccessListener {
    public final DynamicModuleBackgroundDownload module;
    /**
     * Built before the query runs, so the request is fixed when the listener is created.
     */
    public final SplitInstallRequest request;

    public ModuleListSuccessListener(DynamicModuleBackgroundDownload module, SplitInstallRequest request) {
        this.module = module;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast is unchecked; the task must deliver a List of SplitInstallSessionState or a ClassCastException
        // surfaces here.
        DynamicModuleBackgroundDownload.forwardStartInstall(this.module, this.request, (List<SplitInstallSessionState>) result);
    }
}
