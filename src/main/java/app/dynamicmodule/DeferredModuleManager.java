/*
 * Requests deferred install and uninstall of feature modules through the Play split install
 * manager and attaches success and failure listeners to each returned task. The public static on…
 * methods forward to private log-only handlers. The notify… methods take a manager and reach its
 * instance handlers, which log and also show a long toast through the stored context. The manager
 * and context are fixed at construction.
 */
package app.dynamicmodule;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.format.AppHelper;
import in.valletor.torrent.implemented.AppUtils;

import java.util.ArrayList;
import java.util.List;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

public class DeferredModuleManager {

    private final SplitInstallManager splitInstallManager;
    Context context;

    public DeferredModuleManager(Context context) {
        // One SplitInstallManager is created here and reused by every request this instance makes.
        this.splitInstallManager = SplitInstallManagerFactory.create(context);
        this.context = context;
    }

    public static void onInstallStarted(Void result) {
        // The Void result carries nothing and is only passed along.
        DeferredModuleManager.logInstallStarted(result);
    }

    public static void onInstallFailed(Exception exception) {
        DeferredModuleManager.logInstallFailed(exception);
    }

    private static void logInstallStarted(Void result) {
        Log.d("DynamicModule", "Deferred installation started");
    }

    private static void logInstallFailed(Exception exception) {
        // getMessage() may be null, which concatenation prints as "null", but a null exception
        // would throw here.
        Log.d("DynamicModule", "Deferred installation failed: " + exception.getMessage());
    }

    public static void onUninstallStarted(Void result) {
        DeferredModuleManager.logUninstallStarted(result);
    }

    public static void onUninstallFailed(Exception exception) {
        DeferredModuleManager.logUninstallFailed(exception);
    }

    private static void logUninstallStarted(Void result) {
        // Logs through AppUtils only; no toast is shown on this path.
        AppUtils.logDebug("DynamicModuleDeferUninstaller", "Deferred Uninstallation Started", "d");
    }

    private static void logUninstallFailed(Exception exception) {
        AppUtils.logDebug("DynamicModuleDeferUninstaller", "Deferred uninstallation failed", "d");
    }

    public static void notifyUninstallStarted(DeferredModuleManager manager, Void result) {
        // Unlike onUninstallStarted, this path reaches an instance handler, which needs the
        // manager's context for its toast.
        manager.handleUninstallStarted(result);
    }

    public static void notifyUninstallFailed(DeferredModuleManager manager, Exception exception) {
        manager.handleUninstallFailed(exception);
    }

    public void deferInstallModules(List<String> moduleNames) {
        // Only the request is tracked; no session state listener is registered for deferred
        // installs.
        splitInstallManager.deferredInstall(moduleNames)
                .addOnSuccessListener(new DeferredInstallSuccessListener())
                .addOnFailureListener(new DeferredInstallFailureListener());
    }

    public void deferUninstallModule(String featureName) {
        // deferredUninstall takes a list, so the single name is wrapped in a one-element list.
        List<String> featuresToRemove = new ArrayList<>();
        featuresToRemove.add(featureName);

        splitInstallManager.deferredUninstall(featuresToRemove)
                .addOnSuccessListener(new UninstallStartListener(this))
                .addOnFailureListener(new UninstallFailureListener(this));
    }

    private void handleUninstallStarted(Void result) {
        Log.d("DynamicModule", "Deferred uninstallation started");
        // Toasts use the context given at construction, so that context must still be able to show
        // them when the task completes.
        AppHelper.showToast(this.context,
                "Deferred Uninstallation Started",
                Toast.LENGTH_LONG);
    }

    private void handleUninstallFailed(Exception exception) {
        Log.d("DynamicModule", "Deferred uninstallation failed: " + exception.getMessage());
        AppHelper.showToast(this.context, "Deferred uninstallation failed",
                Toast.LENGTH_LONG);
    }

    public void deferUninstallModules(List<String> moduleNames, SplitInstallStateUpdatedListener listener) {
        // Uses different listener classes from deferUninstallModule, and nothing here passes the
        // manager to them.
        splitInstallManager.deferredUninstall(moduleNames)
                .addOnSuccessListener(new DeferredUninstallSuccessListener())
                .addOnFailureListener(new DeferredUninstallFailureListener());
    }
}
