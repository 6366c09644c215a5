/*
 * Wraps a Play split install manager to queue deferred installs and uninstalls of feature modules,
 * and reports each outcome only through logs or toasts. Each public method submits a request and
 * attaches success and failure listeners to the returned task, so results arrive asynchronously
 * after the method has returned. Only the single-module uninstall path shows toasts to the user;
 * the bulk uninstall and deferred install paths only log.
 */
package in.valletor.torrent.implemented.dynamic_moudle;

import android.content.Context;
import android.util.Log;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import app.format.AppHelper;
import in.valletor.torrent.implemented.Supporting2;

import java.util.ArrayList;
import java.util.List;

public class DynamicModuleDeferUninstaller {
    private final SplitInstallManager splitInstallManager;
    /**
     * Used only by the single-module uninstall handlers to show toasts; the manager is created
     * from the constructor argument.
     */
    Context context;

    public DynamicModuleDeferUninstaller(Context context) {
        this.splitInstallManager=SplitInstallManagerFactory.create(context);
        this.context =context;
    }

    private void handleImmediateUninstallFailure(Exception e) {
        Log.d("DynamicModule", "Deferred uninstallation failed: " + e.getMessage());
        AppHelper.showToast(context, "Deferred uninstallation failed", 1);
    }

    private void handleImmediateUninstallStarted(Void aVoid) {
        Log.d("DynamicModule", "Deferred uninstallation started");
        AppHelper.showToast(context, "Deferred Uninstallation Started", 1);
    }



    /**
     * Queues the named modules for a deferred install, which the Play service carries out later in
     * the background; only the start or failure of the request itself is logged.
     */
    public void downloadAndDeferInstallModule(List<String> moduleNames, SplitInstallStateUpdatedListener splitInstallStateUpdatedListener) {
        splitInstallManager.deferredInstall(moduleNames)
                .addOnSuccessListener(l -> logDeferredInstallStarted(null))
                .addOnFailureListener(e -> logDeferredInstallFailure(e));

    }

    // For bulk uninstallation without immediate feedback
    public void uninstallModuleBulk(List<String> moduleNames) {
        // A failure here is logged without the exception message, so neither the caller nor the
        // user sees the cause.
        splitInstallManager.deferredUninstall(moduleNames)
                .addOnSuccessListener(aVoid -> logBulkUninstallStarted(aVoid))
                .addOnFailureListener(e -> logBulkUninstallFailure(e));
    }

    // For uninstalling a single module immediately
    public void uninstallModuleImmediately(String moduleName) {
        // Wraps the single name in a list because the deferred uninstall call takes a list of
        // module names.
        List<String> moduleNames=new ArrayList<>();
        moduleNames.add(moduleName);

        splitInstallManager.deferredUninstall(moduleNames)
                .addOnSuccessListener(aVoid -> handleImmediateUninstallStarted(aVoid))
                .addOnFailureListener(e -> handleImmediateUninstallFailure(e));
    }

    private static void logDeferredInstallStarted(Void aVoid) {
        Log.d("DynamicModule", "Deferred installation started");
    }

    private static void logDeferredInstallFailure(Exception e) {
        Log.d("DynamicModule", "Deferred installation failed: " + e.getMessage());
    }

    private static void logBulkUninstallStarted(Void aVoid) {
        Supporting2.globalLog("DynamicModuleDeferUninstaller", "Deferred Uninstallation Started", "d");
    }

    private static void logBulkUninstallFailure(Exception e) {
        Supporting2.globalLog("DynamicModuleDeferUninstaller", "Deferred uninstallation failed", "d");
    }
}
