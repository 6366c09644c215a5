/*
 * Runnable that calls AppUpdater.installApk for the AppUpdater captured at construction, on
 * whichever thread runs it.
 */
package in.valletor.torrent.implemented;

public final class OwnerMRunnable implements Runnable {
    public final AppUpdater owner;

    public OwnerMRunnable(AppUpdater appUpdater) {
        this.owner = appUpdater;
    }

    @Override
    public final void run() {
        AppUpdater.installApk(this.owner);
    }
}
