/*
 * Runnable that calls AppUpdater.runCleanup for the AppUpdater captured at construction, on
 * whichever thread runs it.
 */
package in.valletor.torrent.implemented;

public final class OwnerCRunnable implements Runnable {
    public final AppUpdater owner;

    public OwnerCRunnable(AppUpdater appUpdater) {
        this.owner = appUpdater;
    }

    @Override
    public final void run() {
        AppUpdater.runCleanup(this.owner);
    }
}
