/*
 * Answers questions about Play feature modules. One query reads the installed-module set, another
 * blocks on the current install session states, and a third looks for a module's split APK under
 * the app files directory. getInstallableModules combines these checks with a preference, a Play
 * Store install check and an ad permission to list the module names still to fetch.
 * shouldAutoDownload makes the related yes-or-no decision for the player module. Each static check
 * creates its own SplitInstallManager, so the checks don't depend on the instance fields.
 */
package app.dynamicmodule;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import in.valletor.torrent.implemented.AppUtils;
import in.valletor.torrent.implemented.AppStartHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public class DynamicModuleChecker {
    public SplitInstallManager splitInstallManager;
    Context context;

    public DynamicModuleChecker(Context context) {
        this.context = context;
        this.splitInstallManager = SplitInstallManagerFactory.create(context);
    }

    public static void onInstalledModulesLoaded(String moduleName, AtomicBoolean isInstalled, List<SplitInstallSessionState> modulesInSession) {
        // Forwards to the private marker; the result goes into the shared AtomicBoolean.
        DynamicModuleChecker.markIfModuleListed(moduleName, isInstalled, modulesInSession);
    }

    public static void onModuleCheckFailed(AtomicBoolean isModuleInstalled, Exception exception) {
        DynamicModuleChecker.markCheckFailed(isModuleInstalled, exception);
    }

    /**
     * Returns the file size of the specified dynamic module's split APK in bytes,
     * or -1 if the module isn't installed or the file doesn't exist.
     */
    public static long getModuleFileSize(Context context, String moduleName) {
        // A fresh manager per call, independent of any instance.
        SplitInstallManager splitInstallManager = SplitInstallManagerFactory.create(context);
        Set<String> installedModules = splitInstallManager.getInstalledModules();
        if (installedModules.contains(moduleName)) {
            // For example, "AdsModule1" gives filesDir + "/split_lib_slice_AdsModule1_apk.apk".
            String apkPath =
                    context.getFilesDir().getAbsolutePath() + "/split_lib_slice_" + moduleName + "_apk.apk";
            File apkFile = new File(apkPath);
            if (apkFile.exists()) {
                return apkFile.length();
            }
        }

        // -1 covers both a module absent from splitInstallManager.getInstalledModules() and a
        // missing APK file at the built path.
        return -1; // Module not installed or file not found
    }

    /**
     * Checks whether a current install session lists the given module.
     *
     * @param context    context
     * @param moduleName moduleName
     */
    public static boolean isModuleInstalledBlocking(
            Context context,
            String moduleName,
            ModuleCheckCallback listener,
            boolean canED) {
        // A null context returns false without querying anything.
        if (context == null) {
            return false;
        }
        AtomicBoolean res = new AtomicBoolean(false);
        SplitInstallManager splitInstallManager = SplitInstallManagerFactory.create(context);
        if (splitInstallManager == null) {
            return false;
        }
        Task<List<SplitInstallSessionState>> task =
                splitInstallManager.getSessionStates();
        // Listeners are attached to the same task that is awaited below, so both can run for one
        // query.
        task.addOnSuccessListener(new ModuleNamesSuccessListener(moduleName, res))
                .addOnFailureListener(new ModuleCheckFailureListener(res));
        try {
            // Tasks.await blocks the calling thread until the task finishes, and it throws if
            // called on the main thread. Any failure, including interruption, goes to
            // onModuleCheckFailed, which forces false.
            onInstalledModulesLoaded(moduleName, res, Tasks.await(task));
        } catch (Exception e) {
            onModuleCheckFailed(res, e);
        }

        // On the direct path, true means some session lists the module, not that it appears in
        // getInstalledModules. An installed module with no session gives false.
        return res.get();
    }

    public static boolean isModuleInstalled(Context context, String moduleName) {
        SplitInstallManager splitInstallManager = SplitInstallManagerFactory.create(context);

        Set<String> installedModules = splitInstallManager.getInstalledModules();
        // This reads the installed-module set, unlike the session-based isModuleInstalledBlocking.
        return installedModules.contains(moduleName);
    }

    private static void markIfModuleListed(String moduleName, AtomicBoolean isModuleInstalled, List<SplitInstallSessionState> modulesInSession) {
        for (SplitInstallSessionState state : modulesInSession) {
            // The flag becomes true if any state's moduleNames() contains the name, and it is never
            // reset here.
            if (state.moduleNames().contains(moduleName)) {
                isModuleInstalled.set(true);
            }
        }
    }

    private static void markCheckFailed(AtomicBoolean isModuleInstalled, Exception exception) {
        // The exception is ignored, and the flag is cleared even if it was already true.
        isModuleInstalled.set(false);
    }

    public boolean shouldAutoDownload(boolean dpB) {
        // Returns false only when the player module is installed and the app is not from the Play
        // Store. Otherwise dpB or the preference decides: with dpB false and the preference
        // absent, the default true gives true.
        if (isModuleInstalled(this.context, "TorrentDynamicPlayer") && !AppUtils.isInstalledFromPlayStore(context)) {
            return false;
        }
        return dpB ||
                (AppUtils.getPrefs(this.context)
                        .getBoolean("isAutoDownloadDynamicPlayerModuleAllowed", true)
                );
    }

    public List<String> getInstallableModules() {
        // An absent preference counts as allowed. DynamicModuleInstaller sets it to false after an
        // install or a confirmation request.
        boolean isAutoDownloadAllowedDeferredDynamicModuleAdsRedeem = AppUtils.getPrefs(this.context)
                .getBoolean("isAutoDownloadDynamicPlayerModuleAllowed", true);
        List<String> modulesToDownload = new ArrayList<>();

        // Installs not from the Play Store get an empty list before any module is checked.
        if (!AppUtils.isInstalledFromPlayStore(this.context)) {
            AppUtils.logDebug("DynamicModuleBackgroundDownload", "Not installed from Gplay, so not allowing dynamic module download", "d");
            return modulesToDownload;
        }

        // Because of &&, the blocking session check runs only when the installed-set check misses.
        // This method therefore blocks and must run off the main thread.
        if (isAutoDownloadAllowedDeferredDynamicModuleAdsRedeem
                && !isModuleInstalled(this.context, "TorrentDynamicPlayer") && !isModuleInstalledBlocking(
                this.context,
                "TorrentDynamicPlayer",
                null,
                false
        )) {
            modulesToDownload.add("TorrentDynamicPlayer");
        }
        // The three ad modules are considered only when ads are allowed; each is added
        // independently.
        if (AppStartHelper.isAdAllowed(this.context)) {
            if (!isModuleInstalled(this.context, "AdsModule1") && !isModuleInstalledBlocking(
                    this.context,
                    "AdsModule1",
                    null,
                    false
            )) {
                modulesToDownload.add("AdsModule1");
            }
            if (!isModuleInstalled(this.context, "AdsModule2") && !isModuleInstalledBlocking(
                    this.context,
                    "AdsModule2",
                    null,
                    false
            )) {
                modulesToDownload.add("AdsModule2");
            }
            if (!isModuleInstalled(this.context, "AdsModule3") && !isModuleInstalledBlocking(this.context, "AdsModule3", null, false)) {
                modulesToDownload.add("AdsModule3");
            }
        }
        // InAppUpdate is checked whatever the preference or ad setting.
        if (!isModuleInstalled(this.context, "InAppUpdate") && !isModuleInstalledBlocking(
                this.context,
                "InAppUpdate",
                null,
                false
        )
        ) {
            modulesToDownload.add("InAppUpdate");
        }
        // For example, with ads not allowed and both the player and InAppUpdate missing, this logs
        // 2.
        AppUtils.logDebug("DynamicModuleBackgroundDownload", "getInstallableModules: " + modulesToDownload.size(), "d");
        return modulesToDownload;
    }

    /**
     * An empty marker type; the calls above pass null for it.
     */
    public interface ModuleCheckCallback {}
}
