package in.valletor.torrent.implemented;

/**
 * Calls UpdateManager.showToast for its owner, so the call can be posted as a task.
 */
public final class UpdateManagerToastRunnable implements Runnable {
    public final UpdateManager owner;

    public UpdateManagerToastRunnable(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.showToast();
    }
}
