/*
 * Runnable that captures an AppUpdater and a boolean, then passes both to
 * AppUpdater.checkExistingApk on whichever thread runs it.
 */
package in.valletor.torrent.implemented;

public final class OwnerKRunnable implements Runnable {
    public final AppUpdater owner;
    /**
     * Fixed at construction.
     */
    public final boolean enabled;

    public OwnerKRunnable(AppUpdater appUpdater, boolean z) {
        this.owner = appUpdater;
        this.enabled = z;
    }

    @Override
    public final void run() {
        AppUpdater.checkExistingApk(this.owner, this.enabled);
    }
}
