/*
 * Runnable that calls AppUpdater.setupPaths for the AppUpdater captured at construction, on
 * whichever thread runs it.
 */
package in.valletor.torrent.implemented;

public final class OwnerLRunnable implements Runnable {
    public final AppUpdater owner;

    public OwnerLRunnable(AppUpdater appUpdater) {
        this.owner = appUpdater;
    }

    @Override
    public final void run() {
        AppUpdater.setupPaths(this.owner);
    }
}
