package in.valletor.torrent.implemented;

/**
 * Calls UpdateManager.deleteOldFiles for its owner, so the call can be posted as a task.
 */
public final class UpdateManagerDeleteOldFilesRunnable implements Runnable {
    public final UpdateManager owner;

    public UpdateManagerDeleteOldFilesRunnable(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.deleteOldFiles();
    }
}
