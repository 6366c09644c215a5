/*
 * Reports whether feature modules are installed, are in an install session, or are due for
 * background download, and measures an installed module's apk. getInstallableModules combines the
 * Play install check, the auto-download preference, the ad setting and per-module installed and
 * in-session checks to build the list of names. isModuleBeingInstalled blocks on a session query,
 * so building the list waits for one query per candidate module. getInstance also gives a lazily
 * created shared instance.
 */
package in.valletor.torrent.implemented.dynamic_moudle;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import in.valletor.torrent.implemented.AppStartHelper;
import in.valletor.torrent.implemented.Supporting2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class DynamicModuleUtil {
    /**
     * Created by the first getInstance call with that call's context; contexts passed to later
     * calls are ignored.
     */
    private static DynamicModuleUtil instance;
    Context context;

    public SplitInstallManager splitInstallManager;

    public DynamicModuleUtil(Context context) {
        this.context = context;
        this.splitInstallManager = SplitInstallManagerFactory.create(context);
    }

    public static synchronized DynamicModuleUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DynamicModuleUtil(context);
        }
        return instance;
    }

    /**
     * Waits for the session query, so a module in a current install session counts as being
     * installed; listener and the last flag are not used.
     */
    public static boolean isModuleBeingInstalled(Context context, String moduleName, OnUpdateStatusResultListener listener, boolean isCalledForUpdateStatus) {
        boolean isModuleBeingInstalled = false;
        if (context != null) {
            AtomicBoolean installing = new AtomicBoolean(false);
            SplitInstallManager splitInstallManager = SplitInstallManagerFactory.create(context);
            if (splitInstallManager != null) {
                Task<List<SplitInstallSessionState>> task = splitInstallManager.getSessionStates();
                task.addOnSuccessListener(sessions -> markModuleBeingInstalled(moduleName, installing, sessions)).addOnFailureListener(e -> clearInstallingFlag(installing, e));
                try {
                    // Tasks.await blocks this thread until the query completes. Any exception it
                    // throws, such as an interruption or a failed task, clears the flag, and the
                    // method then returns false.
                    markModuleBeingInstalled(moduleName, installing, Tasks.await(task));
                } catch (Exception e) {
                    clearInstallingFlag(installing, e);
                }
                isModuleBeingInstalled = installing.get();
            }
        }
        return isModuleBeingInstalled;
    }
    public static long getModuleSize(Context context, String moduleName) {
        long size = -1; // -1 when the module is not installed or its apk is missing

        SplitInstallManager splitInstallManager = SplitInstallManagerFactory.create(context);
        if (splitInstallManager.getInstalledModules().contains(moduleName)) {
            String apkDir = context.getFilesDir().getAbsolutePath();
            // For example, TorrentDynamicPlayer gives
            // <filesDir>/split_lib_slice_TorrentDynamicPlayer_apk.apk. If no file is there, the
            // size stays -1 even though the module is installed.
            String apkPath = apkDir + "/split_lib_slice_" + moduleName + "_apk.apk";
            File moduleApkFile = new File(apkPath);
            if (moduleApkFile.exists()) {
                 size = moduleApkFile.length();
            }
        }

        return size;
    }

    /**
     * Sets the flag when any session lists the module, whatever that session's state, and never
     * clears it.
     */
    private static void markModuleBeingInstalled(String moduleName, AtomicBoolean installing, List<SplitInstallSessionState> sessions) {
        for (SplitInstallSessionState state : sessions) {
            List<String> moduleNames = state.moduleNames();
            if (moduleNames.contains(moduleName)) {
                installing.set(true);
            }
        }
    }

    private static void clearInstallingFlag(AtomicBoolean installing, Exception e) {
        installing.set(false);
    }

    /**
     * An installed player module blocks download only when isInstalledFromGplay is false. A
     * pre-check returns true before the preference is read; otherwise the stored flag decides, and
     * it defaults to true.
     */
    public boolean allowModuleDownload(boolean isCalledForPreChecking) {
        if (isModuleInstalled(context, "TorrentDynamicPlayer"))
            if (!Supporting2.isInstalledFromGplay(context))
                return false;
        if (isCalledForPreChecking)
            return true;
        SharedPreferences sp =  Supporting2.getSharedPrefs(context);
        return sp.getBoolean("isAutoDownloadDynamicPlayerModuleAllowed", true);
    }

    public List<String> getInstallableModules() {
        SharedPreferences sp = Supporting2.getSharedPrefs(context);
        // Starts as true; DynamicModuleUtil's counterpart, DynamicModuleDownloadUtil, sets it to
        // false after an install or a confirmation prompt, which removes the player module from
        // this list.
        boolean isDynamicPlayerModuleDownloadAllowed = sp.getBoolean("isAutoDownloadDynamicPlayerModuleAllowed", true);
        List<String> modulesToDownload = new ArrayList<>();
        if (!Supporting2.isInstalledFromGplay(context)) {
            Supporting2.globalLog("DynamicModuleBackgroundDownload", "Not installed from Gplay, so not allowing dynamic module download", "d");
            return modulesToDownload;
        }
        if (isDynamicPlayerModuleDownloadAllowed && !isModuleInstalled(context, "TorrentDynamicPlayer") && !isModuleBeingInstalled(context, "TorrentDynamicPlayer", null, false)) {
            modulesToDownload.add("TorrentDynamicPlayer");
        }

        // Example: from Play, with the preference true, ads allowed and nothing installed or in a
        // session, the list is TorrentDynamicPlayer, AdsModule1, AdsModule2, AdsModule3,
        // InAppUpdate.
        if (AppStartHelper.isAdAllowed(context)) {
            if (!isModuleInstalled(context, "AdsModule1") && !isModuleBeingInstalled(context, "AdsModule1", null, false))
                modulesToDownload.add("AdsModule1");
            if (!isModuleInstalled(context, "AdsModule2") && !isModuleBeingInstalled(context, "AdsModule2", null, false))
                modulesToDownload.add("AdsModule2");
            if (!isModuleInstalled(context, "AdsModule3") && !isModuleBeingInstalled(context, "AdsModule3", null, false))
                modulesToDownload.add("AdsModule3");
        }

        if (!isModuleInstalled(context, "InAppUpdate") && !isModuleBeingInstalled(context, "InAppUpdate", null, false)) {
            modulesToDownload.add("InAppUpdate");
        }


        Supporting2.globalLog("DynamicModuleBackgroundDownload", "getInstallableModules: " + modulesToDownload.size(), "d");
        return modulesToDownload;
    }

    /**
     * Builds a new manager on each call and uses the context argument rather than the field.
     */
    public boolean isModuleInstalled(Context context, String moduleName) {
        SplitInstallManager splitInstallManager = SplitInstallManagerFactory.create(context);
        Set<String> installedModules = splitInstallManager.getInstalledModules();
        return installedModules.contains(moduleName);
    }


    public interface OnUpdateStatusResultListener {
        void onUpdateResultResult(boolean result);
    }
}
