/*
 * Binds one UninstallPlayerTask at construction. Each time it runs, it passes that task to the
 * static showNotInstalledMessage, so the call can be queued as a Runnable.
 */
package in.valletor.torrent.implemented;

public final class DeveloperSettingsRunnable implements Runnable {
    public final Developer_Settings.SettingsFragment.UninstallPlayerAction.UninstallPlayerTask task;

    public DeveloperSettingsRunnable(Developer_Settings.SettingsFragment.UninstallPlayerAction.UninstallPlayerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Developer_Settings.SettingsFragment.UninstallPlayerAction.UninstallPlayerTask.showNotInstalledMessage(task);
    }
}
