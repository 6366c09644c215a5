package in.valletor.torrent.implemented;

/**
 * Calls UpdateManager.initPaths for its owner, so the call can be posted as a task.
 */
public final class UpdateManagerInitPathsRunnable implements Runnable {
    public final UpdateManager owner;

    public UpdateManagerInitPathsRunnable(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.initPaths();
    }
}
