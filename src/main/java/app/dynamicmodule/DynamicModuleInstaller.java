package app.dynamicmodule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.tasks.Task;

import app.format.AppHelper;
import in.valletor.torrent.implemented.AppUtils;

import java.util.List;

/**
 * Installs one named module on demand and reports each stage to a ModuleStateListener.
 */
public class DynamicModuleInstaller {

    private ProgressDialog progressDialog;

    private s1.b_2 splitInstallManager;
    private String moduleName;
    private ModuleStateListener listener;
    Activity activity;
    /**
     * This stays 0 until handleSessionStarted runs, and until then updates whose id differs are
     * ignored.
     */
    private int sessionId;
    private ActivityResultLauncher moduleLauncher;

    public DynamicModuleInstaller(ComponentActivity activity, ModuleStateListener listener) {
        this.activity = activity;
        this.listener = listener;

        splitInstallManager = s1.c_2.a(activity);
        // registerForActivityResult must run before the activity reaches STARTED, so this
        // constructor must be called early in its lifecycle.
        moduleLauncher = activity.registerForActivityResult(
                new b.e_2(),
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

    public static void dispatchSessionStatuses(Task<List<s1.e_2>> task) {
        checkSessionStatuses(task);
    }

    public static void dispatchActivityResult(ActivityResult activityResult) {
        onActivityResult(activityResult);
    }

    public static void dispatchSessionStarted(DynamicModuleInstaller installer, Integer sessionId) {
        installer.handleSessionStarted(sessionId);
    }

    public static void dispatchSessionState(DynamicModuleInstaller installer, s1.e_2 state) {
        installer.handleSessionState(state);
    }

    public static void dispatchSessionStates(DynamicModuleInstaller installer, s1.d_2 request, List<s1.e_2> modules) {
        installer.installModules(request, modules);
    }

    private void reportFailureCode(int errorCode) {
        // Only report while the activity is still alive
        if (activity == null || activity.isFinishing()) return;
        // Split install error codes
        switch (errorCode) {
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
    private void handleSessionState(s1.e_2 state) {
        // Session status: 2 downloading, 3 downloaded, 5 installed, 6 failed, 7 canceled, 8 requires user confirmation
        if (state.i() == 6
                && state.c() == -9) {
            return;
        }
        // Only updates for the session this installer started are handled.
        if (state.h() == sessionId) {
            int status = state.i();
            switch (status) {
                case 6:
                case 7:
                    listener.onFailed(moduleName, "Installation Failed,Cancelled: " + state.c());
                    break;
                case 5:
                    Log.d(TAG, "Dynamic Module downloaded");
                    listener.onInstalled(moduleName);
                    // Clearing this preference makes DynamicModuleChecker stop offering the player
                    // module for automatic download.
                    AppUtils.getPrefs(activity).edit()
                            .putBoolean("isAutoDownloadDynamicPlayerModuleAllowed", false)
                            .apply();
                    break;
                case 3:
                    listener.onDownloaded(moduleName);
                    break;
                case 2:
                    // Download in progress
                    long totalBytes = state.j();
                    long bytesDownloaded = state.a();
                    listener.onDownloading(moduleName);
                    break;
                case 8:
                    // Failure is reported before the confirmation is handed off, so the listener
                    // sees a failure even if the user then confirms.
                    listener.onFailed(moduleName, "User Confirmation Required");
                    splitInstallManager.b(state, moduleLauncher);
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

    private static void checkSessionStatuses(Task<List<s1.e_2>> task) {
        if (task.isSuccessful()) {
            for (s1.e_2 state : task.getResult()) {
                state.i();
            }
        }
    }

    private void handleSessionStarted(Integer sessionId) {
        this.sessionId = sessionId;
        AppHelper.showToast(this.activity, "Getting Ready The Player Module, Please wait...", Toast.LENGTH_LONG);
        AppUtils.logInstallEvent(activity, "TorrentDynamicPlayer", "dynamic_module_install_success", "immediate", null);
    }

    private void handleInstallException(Exception exception) {
        Log.d(TAG, "Exception: " + exception);
        // Exceptions of other types are only logged, and the listener is not told.
        if (exception instanceof s1.a_2) {
            s1.a_2 e = (s1.a_2) exception;
            reportFailureCode(e.d()); // Report error to listener
            AppUtils.logInstallEvent(activity, "TorrentDynamicPlayer", "dynamic_module_install_failure", "immediate", exception.getMessage());
            AppUtils.setCrashlyticsKey(activity, "dynamic_module_install_failure - Immediate", exception.getMessage());
            // reportFailureCode has already told the listener; these cases add a follow-up action.
            switch (e.d()) {
                case -1:
                    // Too many active sessions: inspect the current ones
                    fetchSessionStates();
                    break;
                case -6:
                    AppHelper.showNetworkError(this.activity);
                    break;
            }
        }
    }

    private void installModules(s1.d_2 request, List<s1.e_2> modules) {
        boolean install = true;

        for (s1.e_2 sessionState : modules) {
            // Pending, downloading or installing sessions block a new install
            if (sessionState.i() == 2 ||
                    sessionState.i() == 1 ||
                    sessionState.i() == 4) {
                for (s1.e_2 state : modules) {
                    // Cancel a request for a given session ID.
                    splitInstallManager.c(state.h());
                }
                install = false;
                break;
            }
        }
        if (install) {
            // The listener is registered before the request starts, so early updates are not
            // missed. Each call adds one more listener.
            SessionStateListener sessionStateListener = new SessionStateListener(this);
            splitInstallManager.e(sessionStateListener);

            splitInstallManager.a(request)
                    .addOnSuccessListener(new InstallRequestSuccessListener(this))
                    .addOnFailureListener(new InstallRequestFailureListener(this));
        }
    }

    public void installModule(String moduleName) {
        // Every listener report uses this name, so it must be set before any session update
        // arrives.
        this.moduleName = moduleName;

        s1.d_2 request = s1.d_2.c()
                .a(moduleName)
                .b();

        // The install is decided in installModules once the current sessions are known.
        splitInstallManager.d()
                .addOnSuccessListener(new SessionStatesSuccessListener(this, request));
    }

    public void fetchSessionStates() {
        splitInstallManager.d().addOnCompleteListener(new SessionStatesCompleteListener());
    }

    public void registerStateListener() {
        SessionStateListener listener = new SessionStateListener(this);
        splitInstallManager.f(listener);
    }
}
