/*
 * Runnable that calls AppUpdater.startDownload for the AppUpdater captured at construction, on
 * whichever thread runs it, such as a worker thread.
 */
package in.valletor.torrent.implemented;

public final class OwnerNRunnable implements Runnable {
    public final AppUpdater owner;

    public OwnerNRunnable(AppUpdater appUpdater) {
        this.owner = appUpdater;
    }

    @Override
    public final void run() {
        AppUpdater.startDownload(this.owner);
    }
}
