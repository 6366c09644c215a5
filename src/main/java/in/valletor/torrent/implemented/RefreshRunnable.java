package in.valletor.torrent.implemented;

/**
 * Defers UpdateManager.promptInstall for the captured manager until run is called.
 */
public final class RefreshRunnable implements Runnable {
    public final UpdateManager updateManager;

    public RefreshRunnable(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public final void run() {
        this.updateManager.promptInstall();
    }
}
