/*
 * Meant for a background thread, it turns off automatic download of the TorrentDynamicPlayer
 * module in the app preferences. It then schedules that module's uninstall if it is installed, or
 * posts a runnable to the UI thread if it is not. The activity and context come from the
 * listener's fragment, so the fragment must still be attached when run executes.
 */
package in.valletor.torrent.implemented;

import android.widget.Toast;

import app.dynamicmodule.DeferredModuleManager;
import app.dynamicmodule.ModuleAvailabilityChecker;
import app.format.AppHelper;

class UninstallPlayerTask implements Runnable {
    final UninstallPlayerClickListener listener;

    UninstallPlayerTask(UninstallPlayerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The flag is cleared before the installed check, so it is false in both branches; apply()
        // writes it asynchronously and returns at once.
        AppUtils.getPrefs(listener.fragment.getActivity()).edit().putBoolean("isAutoDownloadDynamicPlayerModuleAllowed", false).apply();

        // The toast is posted to the UI thread because this runs off it.
        if (!ModuleAvailabilityChecker.isModuleInstalled(listener.fragment.getContext(), "TorrentDynamicPlayer")) {

            // Module is not installed
            listener.fragment.getActivity().runOnUiThread(new DeveloperSettingsRunnable(this));
        } else {
            // Module is installed, schedule its uninstall
            new DeferredModuleManager(listener.fragment.getActivity()).deferUninstallModule("TorrentDynamicPlayer");

        }
    }

    /**
     * Static bridge that lets other classes in the package reach the private toast method through
     * a task instance.
     */
    public static void showNotInstalledMessage(UninstallPlayerTask task) {
        task.showNotInstalledToast();
    }

    /**
     * Shows a long toast, so it should be called on the UI thread.
     */
    private void showNotInstalledToast() {
        AppHelper.showToast(listener.fragment.getActivity(), "Dynamic Module Not Installed", Toast.LENGTH_LONG);
    }
}
