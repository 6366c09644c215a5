/*
 * Background worker that asks the Play split-install service to download every module
 * DynamicModuleChecker reports as installable. When there is nothing to install and ads are not
 * allowed, it instead queues removal of the installed ad modules. doWork builds one request and
 * queries the existing session states, and requestInstall starts the install only when no session
 * is pending, downloading or installing. The stateListener and sessionId fields tie the callbacks
 * together: updates are acted on only for the stored session id, and the listener is unregistered
 * on a terminal state or a failed start. The public static forward methods let code outside the
 * class that holds a worker reach the private handlers.
 */
package in.valletor.torrent.implemented.dynamic_moudle;

import app.dynamicmodule.DeferredModuleManager;
import app.dynamicmodule.DynamicModuleChecker;
import app.dynamicmodule.ModuleFailureListener;
import app.dynamicmodule.ModuleListSuccessListener;
import app.dynamicmodule.ModuleStateListener;
import app.dynamicmodule.SessionIdListener;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import in.valletor.torrent.implemented.AppStartHelper;
import in.valletor.torrent.implemented.AppUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

public class DynamicModuleBackgroundDownload extends Worker {
    /**
     * Context supplied by WorkManager; each helper object and logging call in this class is built
     * from it.
     */
    Context context;
    SplitInstallManager splitInstallManager;

    /**
     * Id of the session started by requestInstall, set in storeSessionId. It stays 0 until the
     * start call succeeds, and handleSessionState ignores updates whose id differs.
     */
    private int sessionId;

    /**
     * Listener registered in requestInstall, kept so that handleSessionState can unregister that
     * same instance when the session ends.
     */
    private SplitInstallStateUpdatedListener stateListener;

    /**
     * Creates the split-install manager once per worker; every install call and listener
     * registration in this class goes through it.
     */
    public DynamicModuleBackgroundDownload(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        splitInstallManager = SplitInstallManagerFactory.create(this.getApplicationContext());

    }

    /**
     * Static bridges: each one forwards to the matching private method, so holders of a worker
     * reference outside the class can drive it.
     */
    public static void forwardStateUpdate(DynamicModuleBackgroundDownload download, SplitInstallSessionState state) {
        download.handleSessionState(state);
    }

    public static void forwardStartInstall(DynamicModuleBackgroundDownload download, SplitInstallRequest request, List sessionStateList) {
        download.requestInstall(request, sessionStateList);
    }

    public static void forwardSuccess(DynamicModuleBackgroundDownload download, Integer sessionId) {
        download.storeSessionId(sessionId);
    }

    public static void forwardFailure(DynamicModuleBackgroundDownload download, SplitInstallStateUpdatedListener splitInstallListener, Exception exception) {
        download.handleFailure(splitInstallListener, exception);
    }

    /**
     * Maps a SplitInstallException error code to a log line. Only -1 and 8 take further action:
     * they pass the current installable-module list to DeferredModuleManager.deferUninstallModules
     * with a null second argument. Codes not listed fall through with no effect.
     */
    private void handleErrorCode(int errorCode) {
        switch (errorCode) {
            case -1:
                Log.d("DynamicModuleBackgroundDownload", "Active session limit exceeded");
                DeferredModuleManager deferredModuleManager = new DeferredModuleManager(context);
                deferredModuleManager.deferUninstallModules(new DynamicModuleChecker(context).getInstallableModules(), null);
                break;

            case 8:
                Log.d("DynamicModuleBackgroundDownload", "User Confirmation Required");
                DeferredModuleManager deferredModuleManager1 = new DeferredModuleManager(context);
                deferredModuleManager1.deferUninstallModules(new DynamicModuleChecker(context).getInstallableModules(), null);

                break;
            case -2:
                Log.d("DynamicModuleBackgroundDownload", "Module Unavailable");

                break;
            case -14:
                Log.d("DynamicModuleBackgroundDownload", "Google Play Store Not Found!");

                break;
            case -10:
                Log.d("DynamicModuleBackgroundDownload", "Insufficient storage");

                break;
            case -6:
                Log.d("DynamicModuleBackgroundDownload", "Network Error");

                break;
        }
    }

    /**
     * State callback for the registered listener. Example: a status 2 update for session 5 while
     * sessionId is 5 logs "Downloading: bytes / total", while the same update for session 7 is
     * ignored. Statuses 5, 6, 7 and 8 unregister stateListener, so no later updates reach this
     * worker; statuses 2, 3 and 4 only log.
     */
    private void handleSessionState(SplitInstallSessionState state) {

        // A failed state (status 6) with error code -9 returns before the session check, so it
        // neither logs nor unregisters the listener.
        if (state.status() == 6 && state.errorCode() == -9) {
            return;
        }
        if (state.sessionId() == sessionId) {

            switch (state.status()) {
                case 2:
                    long totalBytes = state.totalBytesToDownload();
                    long progress = state.bytesDownloaded();
                    int progressFinal = (int) progress;
                    int totalBytesFinal = (int) totalBytes;
                    Log.d("DynamicModuleBackgroundDownload", "Downloading: " + progressFinal + " / " + totalBytesFinal);
                    break;
                case 3:
                    Log.d("DynamicModuleBackgroundDownload", "Downloaded");
                    break;
                case 4:
                    Log.d("DynamicModuleBackgroundDownload", "Installing");
                    break;
                case 6:
                    Log.d("DynamicModuleBackgroundDownload", "Failed");
                    splitInstallManager.unregisterListener(stateListener);
                    break;
                case 5:
                    Log.d("DynamicModuleBackgroundDownload", "Installed");
                    splitInstallManager.unregisterListener(stateListener);
                    break;
                case 7:
                    Log.d("DynamicModuleBackgroundDownload", "Cancelled");
                    splitInstallManager.unregisterListener(stateListener);
                    break;
                case 8:
                    Log.d("DynamicModuleBackgroundDownload", "User Confirmation Required");
                    splitInstallManager.unregisterListener(stateListener);
                    break;
            }
        }
    }


    /**
     * Success callback of startInstall; unboxing the Integer means a null id would throw
     * NullPointerException. At this point the install has only been started; completion arrives
     * later as status 5 in handleSessionState.
     */
    private void storeSessionId(Integer sessionId) {
        this.sessionId = sessionId;
        AppUtils.logDebug("DynamicModuleBackgroundDownload", "Successfully: " + sessionId, "d");
        AppUtils.logInstallEvent(context, "TorrentDynamicPlayer", "dynamic_module_install_success", "immediate_background", null);

    }

    /**
     * Failure callback of startInstall. It logs the message as an install event and as a
     * crash-reporting key, maps a SplitInstallException code through handleErrorCode, and
     * unregisters the given listener so a failed start leaves none attached. Other exception types
     * skip the error-code mapping.
     */
    private void handleFailure(SplitInstallStateUpdatedListener splitInstallListener, Exception exception) {
        AppUtils.logDebug("DynamicModuleBackgroundDownload", "Exception: " + exception, "d");
        AppUtils.logInstallEvent(context, "TorrentDynamicPlayer", "dynamic_module_install_failure", "immediate_background", exception.getMessage());
        AppUtils.setCrashlyticsKey(context, "dynamic_module_install_failure - Immediate_background", exception.getMessage());
        if (exception instanceof SplitInstallException) {
            int exceptionCode = ((SplitInstallException) exception).getErrorCode();
            handleErrorCode(exceptionCode);
        } else if (exception instanceof RemoteException) {
        }
        splitInstallManager.unregisterListener(splitInstallListener);
    }


    /**
     * Example: states [status 5, status 2] make the second entry match, so x becomes false and
     * nothing is started. An empty list leaves x true, and the install starts.
     */
    private void requestInstall(SplitInstallRequest request, List<SplitInstallSessionState> sessionStateList) {
        boolean x = true;

        // a pending, downloading or installing session blocks a new request
        for (SplitInstallSessionState state : sessionStateList) {
            if (state.status() == 1 ||
                    state.status() == 2 ||
                    state.status() == 4) {

                for (SplitInstallSessionState state2 : sessionStateList) {
                }
                x = false;
                break;
            }
        }

        // The listener is registered before startInstall so updates for the new session can reach
        // it. It is stored in stateListener and also handed to the failure listener, so either
        // path can unregister it.
        if (x) {
            SplitInstallStateUpdatedListener splitInstallListener = new ModuleStateListener(this);
            stateListener = splitInstallListener;
            splitInstallManager
                    .registerListener(splitInstallListener);

            splitInstallManager
                    .startInstall(request)
                    .addOnSuccessListener(new SessionIdListener(this))
                    .addOnFailureListener(new ModuleFailureListener(this, splitInstallListener));
        }
    }

    /**
     * Returns success at once; getSessionStates and startInstall complete later through their Task
     * listeners, so the result never reflects whether any module was installed.
     */
    @NonNull
    @Override
    public Result doWork() {
        Log.d("DynamicModuleBackgroundDownload", "doWork: ");

        DynamicModuleChecker dynamicModuleChecker = new DynamicModuleChecker(context);
        SplitInstallRequest.Builder splitInstallRequestBuilder = SplitInstallRequest.newBuilder();

        for (String stringModule : dynamicModuleChecker.getInstallableModules()) {
            splitInstallRequestBuilder.addModule(stringModule);
        }

        SplitInstallRequest request = splitInstallRequestBuilder.build();


        // getInstallableModules is called again here rather than reusing the loop's list. An empty
        // list means the built request holds no modules and is never sent.
        if (!dynamicModuleChecker.getInstallableModules().isEmpty()) {
            splitInstallManager
                    .getSessionStates()
                    .addOnSuccessListener(new ModuleListSuccessListener(this, request));
        } else {
            AppUtils.logDebug("DynamicModuleBackgroundDownload", "No module to download", "d");

            // With nothing to install and ads not allowed, this checks which of the three ad
            // modules are installed and defers uninstalling only those; if none are installed, no
            // call is made.
            if (!AppStartHelper.isAdAllowed(context)) {
                DeferredModuleManager deferredModuleManager = new DeferredModuleManager(context);
                List<String> moduleToUninstall = new ArrayList<>();
                if (DynamicModuleChecker.isModuleInstalled(context, "AdsModule1")) {
                    moduleToUninstall.add("AdsModule1");
                }
                if (DynamicModuleChecker.isModuleInstalled(context, "AdsModule2")) {
                    moduleToUninstall.add("AdsModule2");
                }
                if (DynamicModuleChecker.isModuleInstalled(context, "AdsModule3")) {
                    moduleToUninstall.add("AdsModule3");
                }
                if (!moduleToUninstall.isEmpty()) {
                    deferredModuleManager.deferUninstallModules(moduleToUninstall, null);
                }
            }
        }
        return Result.success();
    }

}
