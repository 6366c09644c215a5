/*
 * Runs an on-demand install of one named module for a ComponentActivity and reports progress
 * through DynamicDeliveryCallback. downloadDynamicModule stores the name, builds a request and
 * queries sessions through b(). handleExistingSessions then either calls a() for every session
 * when one is pending, downloading or installing, or passes installStateListener to i() and starts
 * the install. The session id from the start task is stored in mySessionId, which
 * handleInstallStates uses to drop updates belonging to other sessions. Start failures become
 * callback messages and analytics events, with extra handling for some codes.
 */
package in.valletor.torrent.implemented.dynamic_moudle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import app.format.AppHelper;
import in.valletor.torrent.implemented.Supporting2;

import java.util.List;

public class DynamicModuleDownloadUtil {
    private static final String TAG = "dynamic_module_util";
    private SplitInstallManager splitInstallManager;
    Activity activity;
    private DynamicDeliveryCallback callback;
    /**
     * Set by downloadDynamicModule and passed to every callback in this class; starting a second
     * download before the first finishes overwrites it for both.
     */
    private String currentModuleName;
    /**
     * Stays zero until a start succeeds; handleInstallStates drops any update whose g() differs
     * from it.
     */
    private int mySessionId;
    /**
     * Registered in the constructor, because registerForActivityResult must be called before the
     * activity reaches the started state.
     */
    private ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;
    private ProgressDialog progressDialog;
    // Same instance for registering and unregistering
    private final SplitInstallStateUpdatedListener installStateListener = this::handleInstallStates;

    public DynamicModuleDownloadUtil(@NonNull ComponentActivity activity, DynamicDeliveryCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.splitInstallManager = SplitInstallManagerFactory.create(activity);
        activityResultLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                result -> logActivityResult(result)
        );
        progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Getting Ready The Player Module...");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
    }

    /**
     * Maps the code from a failed start to a readable message. It returns early with no callback
     * when the activity is null or finishing, so a closed screen is not updated.
     */
    private void handleInstallFailure(int errorCode) {
        if (activity == null || activity.isFinishing())
            return;
        switch (errorCode) {
            case SplitInstallErrorCode.INSUFFICIENT_STORAGE ->
                    callback.onFailed(currentModuleName, "Insufficient storage");
            case SplitInstallErrorCode.MODULE_UNAVAILABLE ->
                    callback.onFailed(currentModuleName, "Module unavailable");
            case SplitInstallErrorCode.PLAY_STORE_NOT_FOUND ->
                    callback.onFailed(currentModuleName, "Google Play Store Not Found!");
            case SplitInstallErrorCode.NETWORK_ERROR ->
                    callback.onFailed(currentModuleName, "No internet found");
            case SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED ->
                    callback.onFailed(currentModuleName, "Active session limit exceeded");
            // Any unlisted code is reported with the raw number appended to the message.
            default ->
                    callback.onFailed(currentModuleName, "Something went wrong! Try again later + "+errorCode);
        }
    }
    private void handleInstallStates(SplitInstallSessionState state) {
        // An update where h() equals FAILED and c() equals SERVICE_DIED is ignored before the
        // session check, so no failure callback is sent for it.
        if (( state.h() == SplitInstallSessionStatus.FAILED && state.c()==SplitInstallErrorCode.SERVICE_DIED)) {
            return;
        }

        if (state.g() != mySessionId) {
            return;
        }
        switch (state.h()) {
            case SplitInstallSessionStatus.DOWNLOADING -> {
                callback.onDownloading(currentModuleName);
            }
            case SplitInstallSessionStatus.DOWNLOADED -> {
                callback.onDownloadCompleted(currentModuleName);
            }
            case SplitInstallSessionStatus.INSTALLED -> {
                Log.d(TAG, "Dynamic Module downloaded");
                callback.onInstallSuccess(currentModuleName);
                // Turning the preference off makes DynamicModuleUtil.getInstallableModules leave
                // TorrentDynamicPlayer out of its background download list.
                SharedPreferences sp=Supporting2.getSharedPrefs(activity);
                sp.edit().putBoolean("isAutoDownloadDynamicPlayerModuleAllowed", false).apply();
            }
            // Both FAILED and CANCELED put the raw value of c() into the message.
            case SplitInstallSessionStatus.FAILED, SplitInstallSessionStatus.CANCELED ->
                    callback.onFailed(currentModuleName, "Installation Failed,Cancelled: " + state.c());
            // The confirmation dialog is launched; auto download is disabled so the prompt is not
            // repeated in the background.
            case SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                splitInstallManager.e(state, activityResultLauncher);
                SharedPreferences sp=Supporting2.getSharedPrefs(activity);
                sp.edit().putBoolean("isAutoDownloadDynamicPlayerModuleAllowed", false).apply();
            }
        }
    }

    /**
     * Until this runs, mySessionId keeps its previous value, so handleInstallStates compares any
     * earlier update against that value.
     */
    private void handleSessionStarted(Integer sessionId) {
        mySessionId = sessionId;
        AppHelper.showToast(activity, "Getting Ready The Player Module, Please wait...", 1);
        Supporting2.sendFirebaseEvent(activity, "TorrentDynamicPlayer", "dynamic_module_install_success", "immediate", null);
     }
    private void handleDownloadFailure(Exception e) {
        Log.d(TAG, "Exception: " + e);
        // For a SplitInstallException, the int read through its a field is mapped to a message and
        // then checked for the network and session-limit cases. Any other exception gets a generic
        // message, and only while the activity is still alive.
        if (e instanceof SplitInstallException) {
            Status status = ((SplitInstallException) e).a;
            int errorCode = status.a;
            handleInstallFailure(errorCode);
            Supporting2.sendFirebaseEvent(activity, "TorrentDynamicPlayer", "dynamic_module_install_failure", "immediate", e.getMessage());
            Supporting2.setOneTimeCustomFirebaseCrashlyticsKeys(activity, "dynamic_module_install_failure - Immediate", e.getMessage());
            switch (status.a) {
                case SplitInstallErrorCode.NETWORK_ERROR ->
                        AppHelper.showNetworkError(activity);
                case SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED -> {
                    checkForActiveDownloads();
                }
            }
        } else if (activity != null && !activity.isFinishing()) {
            callback.onFailed(currentModuleName, "Something went wrong! Try again later");
        }
    }


    /**
     * If any session's h() is PENDING, DOWNLOADING or INSTALLING, it calls a() with the g() of
     * every session in the list, including ones in other states, and returns without starting. A
     * new install then starts only on a later call.
     */
    private void handleExistingSessions(SplitInstallRequest builtRequest, List<SplitInstallSessionState> sessionStates) {
        for (SplitInstallSessionState sessionState : sessionStates) {
            if (sessionState.h() == SplitInstallSessionStatus.PENDING ||
                    sessionState.h() == SplitInstallSessionStatus.DOWNLOADING ||
                    sessionState.h() == SplitInstallSessionStatus.INSTALLING) {
                for (SplitInstallSessionState sessionState2 : sessionStates)
                    splitInstallManager.a(sessionState2.g());
                return;
            }
        }

        splitInstallManager.i(installStateListener);
        splitInstallManager.startInstall(builtRequest).addOnSuccessListener(sessionId -> handleSessionStarted(sessionId)).addOnFailureListener(e -> handleDownloadFailure(e));
    }


    public void checkForActiveDownloads() {
        splitInstallManager
                .b().addOnCompleteListener(task -> logActiveDownloads(task));
    }

    /**
     * Adds the name through builder.a to make a one-module request, then waits for the query from
     * b() to succeed before deciding whether to start. If that query fails, no install starts and
     * no callback fires.
     */
    public void downloadDynamicModule(String moduleName) {
        this.currentModuleName = moduleName;
        SplitInstallRequest.Builder builder = new SplitInstallRequest.Builder();
        builder.a.add(moduleName);
        SplitInstallRequest builtRequest = new SplitInstallRequest(builder);
        splitInstallManager
                .b().addOnSuccessListener(sessionStates -> handleExistingSessions(builtRequest, sessionStates));
    }

    public void unregisterListener() {
        // Must receive the same instance that was passed to i(); a new lambda would not be equal
        // to it.
        splitInstallManager.h(installStateListener);
    }

    /**
     * Sets only the manager; activity, callback and the result launcher stay null, so the download
     * path depends on the other constructor.
     */
    public DynamicModuleDownloadUtil(Context context) {
        this.splitInstallManager=SplitInstallManagerFactory.create(context);
    }

    private static void logActiveDownloads(Task task) {
        if (task.isSuccessful()) {
            List<SplitInstallSessionState> result = (List<SplitInstallSessionState>) task.getResult();
            for (SplitInstallSessionState state : result) {
            }
        }
    }

    private static void logActivityResult(ActivityResult result) {
        result.getResultCode();
    }
}
