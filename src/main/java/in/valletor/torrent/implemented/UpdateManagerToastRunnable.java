package in.valletor.torrent.implemented;

/**
 * Calls UpdateManager.runShowToast for its owner, so the call can be posted as a task.
 */
public final class UpdateManagerToastRunnable implements Runnable {
    public final UpdateManager owner;

    public UpdateManagerToastRunnable(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        UpdateManager.runShowToast(owner);
    }
}
