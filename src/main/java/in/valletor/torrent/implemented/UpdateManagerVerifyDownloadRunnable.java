package in.valletor.torrent.implemented;

/**
 * Calls UpdateManager.verifyDownloadedUpdate with the flag fixed at construction, so the check can
 * be posted as a task.
 */
public final class UpdateManagerVerifyDownloadRunnable implements Runnable {
    public final UpdateManager owner;
    public final boolean enabled;

    public UpdateManagerVerifyDownloadRunnable(UpdateManager owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        owner.verifyDownloadedUpdate(enabled);
    }
}
