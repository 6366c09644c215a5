package in.valletor.torrent.implemented;

/**
 * Shows the not-installed toast of the stored uninstall task when run on the UI thread.
 */
final class ShowNotInstalledRunnable implements Runnable {
    final DynamicPlayerInstallTask task;

    ShowNotInstalledRunnable(DynamicPlayerInstallTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DynamicPlayerInstallTask.invokeShowNotInstalled(task);
    }
}
