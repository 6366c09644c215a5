/*
 * Runs an immediate install of one feature module for a ComponentActivity and reports progress and
 * results to a ModuleListener. installModule records the module name, builds a request and loads
 * the current session states. installModules then either cancels the sessions, when one is still
 * active, or registers the shared session listener and starts the install. After startup the
 * session id is stored, and only updates for that id reach handleSessionState. There terminal
 * states unregister the listener, and status 8 opens the confirmation dialog through the launcher
 * registered in the constructor. SplitInstallException codes are turned into messages for the
 * listener.
 */
package app.dynamicmodule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import app.format.AppHelper;
import in.valletor.torrent.implemented.AppUtils;

import java.util.List;

public class DynamicModuleInstaller {

    private ProgressDialog progressDialog;

    private SplitInstallManager splitInstallManager;
    private String moduleName;
    private ModuleListener listener;
    Activity activity;
    /**
     * Stays 0 until handleSessionStarted stores the id; updates for other sessions are ignored.
     */
    private int sessionId;
    private ActivityResultLauncher moduleLauncher;
    /**
     * A single instance, so every unregister and register call works on the same object.
     */
    private final SessionStateListener sessionStateListener = new SessionStateListener(this);

    public DynamicModuleInstaller(ComponentActivity activity, ModuleListener listener) {
        this.activity = activity;
        this.listener = listener;

        splitInstallManager = SplitInstallManagerFactory.create(activity);
        // registerForActivityResult must run before the activity reaches STARTED, so the installer
        // has to be built early in the activity's lifecycle.
        moduleLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                new ConfirmationResultCallback());

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Getting Ready The Player Module...");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
    }

    public static void dispatchInstallException(DynamicModuleInstaller installer, Exception exception) {
        installer.handleInstallException(exception);
    }

    public static void dispatchSessionStatuses(Task<List<SplitInstallSessionState>> task) {
        checkSessionStatuses(task);
    }

    public static void dispatchActivityResult(ActivityResult activityResult) {
        onActivityResult(activityResult);
    }

    public static void dispatchSessionStarted(DynamicModuleInstaller installer, Integer sessionId) {
        installer.handleSessionStarted(sessionId);
    }

    public static void dispatchSessionState(DynamicModuleInstaller installer, SplitInstallSessionState state) {
        installer.handleSessionState(state);
    }

    public static void dispatchSessionStates(DynamicModuleInstaller installer, SplitInstallRequest request, List<SplitInstallSessionState> modules) {
        installer.installModules(request, modules);
    }

    private void reportFailureCode(int errorCode) {
        // Only report while the activity is still alive
        if (activity == null || activity.isFinishing()) return;
        // Split install error codes
        switch (errorCode) {
            // For example, -10 gives "Insufficient storage". An unlisted code such as -7 falls to
            // the default, whose text ends in " + -7".
            case -1:
                listener.onFailed(moduleName, "Active session limit exceeded");
                break;
            case -2:
                listener.onFailed(moduleName, "Module unavailable");
                break;
            case -10:
                listener.onFailed(moduleName, "Insufficient storage");
                break;
            case -6:
                listener.onFailed(moduleName, "No internet found");
                break;
            case -14:
                listener.onFailed(moduleName, "Google Play Store Not Found!");
                break;
            default:
                listener.onFailed(moduleName, "Something went wrong! Try again later + " + errorCode);
        }
    }

    // Handle state updates
    private void handleSessionState(SplitInstallSessionState state) {
        // Session status: 2 downloading, 3 downloaded, 5 installed, 6 failed, 7 canceled, 8 requires user confirmation
        if (state.status() == 6
                && state.errorCode() == -9) {
            return;
        }
        // Updates from sessions this installer did not start are ignored.
        if (state.sessionId() == sessionId) {
            int status = state.status();
            switch (status) {
                case 6:
                case 7:
                    // Failed and canceled are terminal, so the listener is removed before the
                    // failure is reported.
                    splitInstallManager.unregisterListener(sessionStateListener);
                    listener.onFailed(moduleName, "Installation Failed,Cancelled: " + state.errorCode());
                    break;
                case 5:
                    Log.d(TAG, "Dynamic Module downloaded");
                    splitInstallManager.unregisterListener(sessionStateListener);
                    listener.onInstalled(moduleName);
                    // The auto-download preference read by DynamicModuleChecker is turned off
                    // after a successful install.
                    AppUtils.getPrefs(activity).edit()
                            .putBoolean("isAutoDownloadDynamicPlayerModuleAllowed", false)
                            .apply();
                    break;
                case 3:
                    listener.onDownloaded(moduleName);
                    break;
                case 2:
                    // Download in progress
                    long totalBytes = state.totalBytesToDownload();
                    long bytesDownloaded = state.bytesDownloaded();
                    listener.onDownloading(moduleName);
                    break;
                case 8:
                    // The confirmation is handed off; its outcome arrives as later session updates.
                    splitInstallManager.startConfirmationDialogForResult(state, moduleLauncher);
                    // It is also turned off once confirmation is requested, whatever the user then
                    // chooses.
                    AppUtils.getPrefs(activity).edit()
                            .putBoolean("isAutoDownloadDynamicPlayerModuleAllowed", false)
                            .apply();
                    break;
            }
        }
    }

    private static final String TAG = "dynamic_module_util";

    private static void onActivityResult(ActivityResult activityResult) {
        activityResult.getResultCode();
    }

    private static void checkSessionStatuses(Task<List<SplitInstallSessionState>> task) {
        if (task.isSuccessful()) {
            for (SplitInstallSessionState state : task.getResult()) {
                state.status();
            }
        }
    }

    private void handleSessionStarted(Integer sessionId) {
        // Stored so handleSessionState can filter updates by this id.
        this.sessionId = sessionId;
        AppHelper.showToast(this.activity, "Getting Ready The Player Module, Please wait...", Toast.LENGTH_LONG);
        AppUtils.logInstallEvent(activity, "TorrentDynamicPlayer", "dynamic_module_install_success", "immediate", null);
    }

    private void handleInstallException(Exception exception) {
        Log.d(TAG, "Exception: " + exception);
        // Exceptions of other types are logged and reported as a generic failure.
        if (exception instanceof SplitInstallException) {
            SplitInstallException e = (SplitInstallException) exception;
            // reportFailureCode does nothing once the activity is finishing or null, though the
            // event and crash key below are still recorded.
            reportFailureCode(e.getErrorCode()); // Report error to listener
            AppUtils.logInstallEvent(activity, "TorrentDynamicPlayer", "dynamic_module_install_failure", "immediate", exception.getMessage());
            AppUtils.setCrashlyticsKey(activity, "dynamic_module_install_failure - Immediate", exception.getMessage());
            switch (e.getErrorCode()) {
                case -1:
                    // Too many active sessions: inspect the current ones
                    fetchSessionStates();
                    break;
                case -6:
                    // Shows the network error in addition to the "No internet found" failure
                    // already reported above.
                    AppHelper.showNetworkError(this.activity);
                    break;
            }
        } else if (activity != null && !activity.isFinishing()) {
            listener.onFailed(moduleName, "Something went wrong! Try again later");
        }
    }

    private void installModules(SplitInstallRequest request, List<SplitInstallSessionState> modules) {
        boolean install = true;

        // If any session is pending, downloading or installing, every listed session is cancelled
        // and nothing is installed on this call. For example, statuses [5, 2] cancel both
        // sessions.
        for (SplitInstallSessionState sessionState : modules) {
            // Pending, downloading or installing sessions block a new install
            if (sessionState.status() == 2 ||
                    sessionState.status() == 1 ||
                    sessionState.status() == 4) {
                for (SplitInstallSessionState state : modules) {
                    // Cancel a request for a given session ID.
                    splitInstallManager.cancelInstall(state.sessionId());
                }
                install = false;
                break;
            }
        }
        if (install) {
            // The listener is registered before the request starts, so early updates are not
            // missed. The same listener is reused on every call.
            splitInstallManager.unregisterListener(sessionStateListener);
            splitInstallManager.registerListener(sessionStateListener);

            // The install starts only after the listener is in place; the outcome arrives through
            // the success and failure listener objects.
            splitInstallManager.startInstall(request)
                    .addOnSuccessListener(new InstallRequestSuccessListener(this))
                    .addOnFailureListener(new InstallRequestFailureListener(this));
        }
    }

    public void installModule(String moduleName) {
        // Stored before the asynchronous work, so a second call before completion changes the name
        // used in later callbacks.
        this.moduleName = moduleName;

        SplitInstallRequest request = SplitInstallRequest.newBuilder()
                .addModule(moduleName)
                .build();

        // The install goes on only if the session states load; no failure listener is attached
        // here.
        splitInstallManager.getSessionStates()
                .addOnSuccessListener(new SessionStatesSuccessListener(this, request));
    }

    public void fetchSessionStates() {
        // The completion listener gets the task whether it succeeded or failed.
        splitInstallManager.getSessionStates().addOnCompleteListener(new SessionStatesCompleteListener());
    }

    public void registerStateListener() {
        // Only removes the session listener, which stops further state updates reaching this
        // installer.
        splitInstallManager.unregisterListener(sessionStateListener);
    }
}
