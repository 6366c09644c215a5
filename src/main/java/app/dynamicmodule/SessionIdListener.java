/*
 * Hands the Integer session id from a successful install task, with the
 * DynamicModuleBackgroundDownload it holds, to the static forwardSuccess, the background
 * counterpart of InstallSessionIdListener.
 */
package app.dynamicmodule;

import com.google.android.gms.tasks.OnSuccessListener;

import in.valletor.torrent.implemented.dynamic_moudle.DynamicModuleBackgroundDownload;

public final class SessionIdListener implements OnSuccessListener {
    public final DynamicModuleBackgroundDownload module;

    public SessionIdListener(DynamicModuleBackgroundDownload module) {
        this.module = module;
    }

    @Override
    public final void onSuccess(Object result) {
        DynamicModuleBackgroundDownload.forwardSuccess(this.module, (Integer) result);
    }
}
