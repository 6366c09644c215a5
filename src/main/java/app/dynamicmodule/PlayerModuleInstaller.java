/*
 * Drives a foreground install of one on-demand module for an activity and reports progress through
 * a ModuleListener. requestModule records the module name, builds a single-module request and
 * queries current sessions; installMissingModules then either cancels every session when one is
 * busy, or registers a fresh InstallStateListener and starts the install. The session id from
 * startInstall is stored so handleStateUpdate reacts only to this request, and start failures go
 * through reportInstallException to showError. The static dispatch methods are the entry points
 * the small listener classes call back into.
 */
package app.dynamicmodule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import com.google.android.gms.tasks.Task;

import app.format.AppHelper;
import in.valletor.torrent.implemented.AppUtils;

import java.util.List;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public class PlayerModuleInstaller {
  Activity activity;
  private SplitInstallManager splitInstallManager;
  private androidx.activity.result.ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;
  /**
   * Starts at 0 and is set by onSessionIdReceived; handleStateUpdate compares each update's id
   * against it.
   */
  private int sessionId;
  /**
   * Set by requestModule and passed to every listener callback; a newer request overwrites it.
   */
  private String moduleName;
  private ModuleListener listener;
  private ProgressDialog progressDialog;
  /**
   * The state listener currently registered, if any; installMissingModules unregisters it before
   * registering a new one so earlier instances don't stay registered as well.
   */
  private InstallStateListener stateListener;
  /**
   * Must be constructed before the activity reaches STARTED, because registerForActivityResult
   * throws when called later; construct it during onCreate or as a field initializer.
   */
  public PlayerModuleInstaller(ComponentActivity activity, ModuleListener listener) {
    this.activity = activity;
    this.listener = listener;
    this.splitInstallManager = SplitInstallManagerFactory.create(activity);
    this.activityResultLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultHandler());

    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage("Getting Ready The Player Module...");
    progressDialog.setIndeterminate(true);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setCancelable(true);
  }

  /**
   * Static entry points for the listener classes, each delegating to a private instance method.
   */
  public static void dispatchInstallFailure(PlayerModuleInstaller installer, Exception exception) {
    installer.reportInstallException(exception);
  }

  public static void handleCompletedTask(Task task) {
    cancelPendingSessions(task);
  }

  public static void handleActivityResult(ActivityResult result) {
    logActivityResult(result);
  }

  public static void dispatchSessionId(PlayerModuleInstaller installer, Integer sessionId) {
    installer.onSessionIdReceived(sessionId);
  }

  public static void dispatchStateUpdate(PlayerModuleInstaller installer, SplitInstallSessionState state) {
    installer.handleStateUpdate(state);
  }

  public static void dispatchInstalledCheck(PlayerModuleInstaller installer, SplitInstallRequest request, List<SplitInstallSessionState> sessionStates) {
    installer.installMissingModules(request, sessionStates);
  }

  /**
   * Maps an error code to a message for the listener and reports nothing once the activity is null
   * or finishing. Codes without a case fall to the generic text with the code appended, for
   * example -9 becomes "Something went wrong! Try again later + -9".
   */
  private void showError(int errorCode) {
      if (activity == null || activity.isFinishing()) {
          return;
      }
    
    switch (errorCode) {
      case -2:
        listener.onFailed(moduleName,"Module unavailable");
        break;

      case -10:
        listener.onFailed(moduleName,"Insufficient storage");
        break;

      case -14:
        listener.onFailed(moduleName,"Google Play Store Not Found!");
        break;

      case -6:
        listener.onFailed(moduleName,"No internet found");
        break;

      case -1:
        listener.onFailed(moduleName,"Active session limit exceeded");
        break;

      default:
        listener.onFailed(moduleName,"Something went wrong! Try again later + " + errorCode);
        break;
    }
  }

  private void handleStateUpdate(SplitInstallSessionState state) {
      if (state.status() == 6 && state.errorCode() == -9) {
          // A failed state with error code -9 is ignored.
          return;
      }
    // Updates from other sessions on the same manager are dropped here.
    if (state.sessionId() == sessionId) {
      switch (state.status()) {
        case 2:
          long downloadedBytes = state.bytesDownloaded();
          long totalBytes = state.totalBytesToDownload();
          // Runs for each update that reports status 2, so the listener can be called many times
          // during one download.
          listener.onDownloading(moduleName);
          break;

        case 7:
        case 6:
          // Installation errors.
          listener.onFailed(moduleName,"Installation Failed,Cancelled: " + state.errorCode());
          break;
        case 3:
          listener.onDownloaded(moduleName);
          break;

        case 5:
          Log.d("dynamic_module_util", "Dynamic Module downloaded");
          listener.onInstalled(moduleName);
          // Clearing this preference stops getInstallableModules from queuing the player module
          // again; the key is written whatever moduleName holds.
          AppUtils.getPrefs(activity).edit().putBoolean("isAutoDownloadDynamicPlayerModuleAllowed", false).apply();
          break;

        case 8:
          // Ask the user to confirm the download.
          // The confirmation is launched through the launcher registered in the constructor.
          splitInstallManager.startConfirmationDialogForResult(state, activityResultLauncher);
          // The same preference is cleared as soon as confirmation is requested, before the user
          // answers.
          AppUtils.getPrefs(activity).edit().putBoolean("isAutoDownloadDynamicPlayerModuleAllowed", false).apply();
          break;
      }
    }
  }

  private static void cancelPendingSessions(Task task) {
    // Results are read only on success, since getResult on a failed task throws.
    if (task.isSuccessful()) {
      @SuppressWarnings("unchecked")
      List<SplitInstallSessionState> sessionStates = (List<SplitInstallSessionState>) task.getResult();
      for (SplitInstallSessionState state : sessionStates) {
        state.status();
      }
    }
  }

  /**
   * Stores the id first so later state updates can be matched; the toast and the logged event name
   * the player module whatever module was requested.
   */
  private void onSessionIdReceived(Integer result) {
    sessionId = result;
    AppHelper.showToast(activity,"Getting Ready The Player Module, Please wait...",1);
    AppUtils.logInstallEvent(activity,"TorrentDynamicPlayer","dynamic_module_install_success","immediate",null);
  }

  private void reportInstallException(Exception exception) {
    Log.d("dynamic_module_util","Exception: " + exception);
    // Only SplitInstallExceptions are mapped to specific user messages; any other exception is
    // logged and reported as a generic failure.
    if (exception instanceof SplitInstallException) {
      SplitInstallException installException = (SplitInstallException) exception;
      showError(installException.getErrorCode());
      AppUtils.logInstallEvent(activity,"TorrentDynamicPlayer","dynamic_module_install_failure","immediate",exception.getMessage());
      AppUtils.setCrashlyticsKey(activity,"dynamic_module_install_failure - Immediate",exception.getMessage());
      // After the message, code -6 also shows the network error screen and code -1 queries session
      // states again through fetchSessionStates.
      switch (installException.getErrorCode()) {
        case -6:
          AppHelper.showNetworkError(activity);
          break;
        case -1:
          fetchSessionStates();
          break;
      }
    } else if (activity != null && !activity.isFinishing()) {
      listener.onFailed(moduleName,"Something went wrong! Try again later");
    }
  }

  private void installMissingModules(SplitInstallRequest request, List<SplitInstallSessionState> sessionStates) {
    boolean stopInstall = false;
    // Stops at the first session whose status is 1, 2 or 4; an empty list falls straight through
    // to starting the install.
    for (SplitInstallSessionState state : sessionStates) {
      if (state.status() == 1 ||
        state.status() == 2 ||
        state.status() == 4) {
        // A new request can't be made right now, so cancel the previous sessions.
        stopInstall = true;
        break;
      }

    }

    if (stopInstall) {
      // Cancels every listed session, not only the busy one, and returns without installing;
      // nothing here retries, so the module installs only if requestModule is called again.
      for (SplitInstallSessionState state : sessionStates) {
        splitInstallManager.cancelInstall(state.sessionId());
      }
      return;
    }

    if (stateListener != null) {
      splitInstallManager.unregisterListener(stateListener);
    }
    stateListener = new InstallStateListener(this);

    splitInstallManager.registerListener(stateListener);
    // Success delivers the session id to onSessionIdReceived; failure goes to
    // reportInstallException.
    splitInstallManager.startInstall(request)
      .addOnSuccessListener(new InstallSessionIdListener(this))
      .addOnFailureListener(new InstallFailureListener(this));;
  }

  private static void logActivityResult(ActivityResult result) {
    int resultCode = result.getResultCode();
  }

  public void fetchSessionStates() {
    // The complete listener runs whether the query succeeded or failed and hands the task to
    // cancelPendingSessions.
    splitInstallManager.getSessionStates().addOnCompleteListener(new UninstallCompleteListener());;
  }

  /**
   * Overwrites moduleName, so a second call before the first finishes makes callbacks for both
   * report the newer name. Nothing installs until the session query succeeds; if it fails, no
   * listener is attached and no callback fires.
   */
  public void requestModule(String moduleName) {
    this.moduleName = moduleName;
    SplitInstallRequest request = SplitInstallRequest.newBuilder().addModule(moduleName).build();
    Task<List<SplitInstallSessionState>> sessionStatesTask = splitInstallManager.getSessionStates();

    sessionStatesTask.addOnSuccessListener(new InstallListSuccessListener(this, request));;
  }

    /**
     * Removes the state listener that installMissingModules registered.
     */
    public void registerStateListener() {
        splitInstallManager.unregisterListener(stateListener);
  }
}
