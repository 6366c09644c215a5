package in.valletor.torrent.implemented;

import android.app.Activity;

import app.dynamicmodule.DeferredModuleManager;
import app.dynamicmodule.DynamicModuleChecker;
import app.format.AppHelper;

/**
 * Runs for the uninstall-dynamic-player preference. It reaches the fragment through the listener
 * and calls getActivity() without a null check, so the fragment must still be attached.
 */
class DynamicPlayerInstallTask implements Runnable {
    final UninstallDynamicPlayerClickListener listener;

    DynamicPlayerInstallTask(UninstallDynamicPlayerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Methode zur Anzeige der Toast-Nachricht "Not Installed".
     */
    public static void invokeShowNotInstalled(DynamicPlayerInstallTask task) {
        task.showNotInstalledToast();
    }

    // Interne, nicht-statische Methode, die den Toast anzeigt
    private void showNotInstalledToast() {
        AppHelper.showToast(listener.fragment.getActivity(), "Dynamic Module Not Installed", 1);
    }

    /**
     * Auto-download is switched off first, whatever the check returns. An installed module gets a
     * deferred uninstall; otherwise only the not-installed toast shows.
     */
    @Override
    public void run() {
        // 1. PREFS AKTUALISIEREN (Auto-Download deaktivieren)
        AppUtils.getPrefs(listener.fragment.getActivity())
                .edit()
                .putBoolean("isAutoDownloadDynamicPlayerModuleAllowed", false)
                .apply();

        // 2. CHECK DURCHFÜHREN
        if (DynamicModuleChecker.isModuleInstalled(listener.fragment.getContext(), "TorrentDynamicPlayer")) {

            // Modul installiert: Deferred Uninstall anstoßen

            DeferredModuleManager deferred = new DeferredModuleManager(listener.fragment.getActivity());
            // The name must match the one the module was installed under.
            deferred.deferUninstallModule("TorrentDynamicPlayer");

        } else {

            // Modul nicht installiert: Toast "Not Installed" anzeigen

            Activity activity = listener.fragment.getActivity();
            // Gewährleistet, dass der Toast auf dem Main Thread ausgeführt wird.
            activity.runOnUiThread(new ShowNotInstalledRunnable(this));
        }
    }
}
