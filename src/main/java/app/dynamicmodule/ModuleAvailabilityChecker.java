/*
 * Decides which on-demand modules the app should fetch, using the Play Core split install manager.
 * isModuleInstalled asks the manager's installed set, while isModuleAvailableAsync waits on the
 * session-state query so a module named in a session also counts. getInstallableModules combines
 * both with the install-source check, the auto-download preference and the pro flag. The static
 * helpers near the top are the entry points for the listener classes, which share an AtomicBoolean
 * with the waiting caller.
 */
package app.dynamicmodule;

import android.content.Context;

import in.valletor.torrent.implemented.AppStartHelper;
import in.valletor.torrent.implemented.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public class ModuleAvailabilityChecker
{
  /**
   * Created once per instance in the constructor; the static methods below each create their own
   * manager from the context they are given.
   */
  public SplitInstallManager splitInstallManager;
  Context context;

  public ModuleAvailabilityChecker(Context context)
  {
    this.context = context;
    splitInstallManager = SplitInstallManagerFactory.create(context);
  }

  /**
   * Entry point for ModuleNamesSuccessListener; it sets the flag when any session lists the module
   * and never clears it.
   */
  public static void markInstalledIfListed(String moduleName, AtomicBoolean installedFlag, List<SplitInstallSessionState> sessionStates) {
    markIfModuleListed(moduleName, installedFlag, sessionStates);
  }

  /**
   * Entry point for ModuleCheckFailureListener; it resets the flag to false and discards the
   * exception.
   */
  public static void markCheckFailed(AtomicBoolean installedFlag, Exception exception) {
    clearFlag(installedFlag, exception);
  }

  /**
   * Returns the byte length of the module's slice file under the app files directory, for example
   * TorrentDynamicPlayer maps to filesDir + /split_lib_slice_TorrentDynamicPlayer_apk.apk; it
   * returns -1 when the module is not in the installed set or the file is absent, so callers must
   * read -1 as unknown, not as size zero.
   */
  public static long getModuleSliceSize(Context context, String moduleName) {
    SplitInstallManager appsplitInstallManager = SplitInstallManagerFactory.create(context);
    if (appsplitInstallManager.getInstalledModules().contains(moduleName)) {
      String modulePath = context.getFilesDir().getAbsolutePath() + "/split_lib_slice_" + moduleName + "_apk.apk";
      File file = new File(modulePath);
      if (file.exists()) {
        return file.length();
      }
    }
    return -1;
  }

  public static interface ModuleStatusCallback {
  }

  /**
   * Waits for the session query, so a module in a current install session counts as available. The
   * callback and ignore parameters are unused.
   */
  public static boolean isModuleAvailableAsync(Context context, String moduleName, ModuleStatusCallback callback, boolean ignore) {
    if(context == null)
    {
      return false;
    }
    // Shared with both listeners and the direct check below; it starts false, so a module named in
    // no session reads as not available.
    AtomicBoolean installedFlag = new AtomicBoolean(false);
    SplitInstallManager followUpSplitInstallManager = SplitInstallManagerFactory.create(context);
    if (followUpSplitInstallManager == null){
      return false;
    }
    Task<List<SplitInstallSessionState>> task = followUpSplitInstallManager.getSessionStates();
    // These listeners write the same flag on the task's callback thread, possibly after this
    // method has returned; the value returned comes from the awaited result below.
    task.addOnSuccessListener(new ModuleNamesSuccessListener(moduleName, installedFlag))
      .addOnFailureListener(new ModuleCheckFailureListener(installedFlag));;
    try {
      // Tasks.await blocks this thread until the query finishes and throws when called on the main
      // thread, so this method must run off the main thread; any exception lands in the catch and
      // the method returns false.
      markIfModuleListed(moduleName, installedFlag, Tasks.await(task));
    } catch (Exception e) {
      clearFlag(installedFlag, e);
    }
    return installedFlag.get();
  }

  /**
   * Covers only modules already installed; a module still in a session is not in this set, which
   * is why getInstallableModules also asks isModuleAvailableAsync.
   */
  public static boolean isModuleInstalled(Context context, String moduleName) {
    SplitInstallManager installationManager = SplitInstallManagerFactory.create(context);
    Set<String> installedModules = installationManager.getInstalledModules();

    return installedModules.contains(moduleName);
  }

  /**
   * Scans all sessions without breaking; one match is enough to set the flag, and an empty list
   * leaves it unchanged.
   */
  private static void markIfModuleListed(String moduleName, final AtomicBoolean installedFlag, List<SplitInstallSessionState> sessionStates) {
    for (SplitInstallSessionState sessionState : sessionStates) {
      List<String> moduleNames = sessionState.moduleNames();
      if (moduleNames.contains(moduleName)) {
        installedFlag.set(true);
      }
    }
  }

  private static void clearFlag(final AtomicBoolean installedFlag, Exception exception) {
    installedFlag.set(false);
  }

  /**
   * Returns false when the player module is installed and the install-source check fails;
   * otherwise true if the caller skips the setting, else the stored preference, which defaults to
   * true. Example: module absent, argument false, preference never written gives true.
   */
  public boolean shouldAutoDownload(boolean ignoreCheckingAllowedSetting) {
    if (isModuleInstalled(context, "TorrentDynamicPlayer") && !AppUtils.isInstalledFromPlayStore(context)) {
      return false;
    }
    if (ignoreCheckingAllowedSetting)
    {
      return true;
    }
    return AppUtils.getPrefs(context).getBoolean("isAutoDownloadDynamicPlayerModuleAllowed", true);
  }

  public List<String> getInstallableModules()
  {
    // Read up front but consulted only for the player module; the ads and update modules ignore
    // it.
    boolean isAutoDownloadDynamicPlayerModuleAllowed = AppUtils.getPrefs(context).getBoolean("isAutoDownloadDynamicPlayerModuleAllowed", true);
    List<String> toInstall = new ArrayList<>();
    // Installs that fail the Play Store check get an empty list, so nothing is queued.
    if (!AppUtils.isInstalledFromPlayStore(context))
    {
      AppUtils.logDebug("DynamicModuleBackgroundDownload","Not installed from Gplay, so not allowing dynamic module download","d");
      return toInstall;
    }

    // A module is queued only when it is neither installed nor named in a current session, so a
    // download already under way is not queued twice; each isModuleAvailableAsync call blocks, so
    // this method must also run off the main thread.
    if (isAutoDownloadDynamicPlayerModuleAllowed && !isModuleInstalled(context,"TorrentDynamicPlayer") && !isModuleAvailableAsync(context,"TorrentDynamicPlayer",null,false))
    {
      toInstall.add("TorrentDynamicPlayer");
    }
    if (AppStartHelper.isProVersion(context))
    {
      if (!isModuleInstalled(context,"AdsModule1") && !isModuleAvailableAsync(context,"AdsModule1",null,false))
      {
        toInstall.add("AdsModule1");
      }
      if (!isModuleInstalled(context,"AdsModule2") && !isModuleAvailableAsync(context,"AdsModule2",null,false))
      {
        toInstall.add("AdsModule2");
      }
      if (!isModuleInstalled(context,"AdsModule3") && !isModuleAvailableAsync(context,"AdsModule3",null,false))
      {
        toInstall.add("AdsModule3");
      }
    }
    if (!isModuleInstalled(context,"InAppUpdate") && !isModuleAvailableAsync(context,"InAppUpdate",null,false))
    {
      toInstall.add("InAppUpdate");
    }

    // Example: a Play Store pro install with the preference unset and no module installed or in a
    // session logs 5, in the order player module, three ads modules, InAppUpdate.
    AppUtils.logDebug("DynamicModuleBackgroundDownload","getInstallableModules: " + toInstall.size(),"d");
    return toInstall;
  }
}
