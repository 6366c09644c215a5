/*
 * Runnable that keeps one AppUpdater and, when run, hands it to the static AppUpdater.runDeferred.
 */
package in.valletor.torrent.implemented;

public final class ForwardingRunnable implements Runnable {
    public final AppUpdater target;

    public ForwardingRunnable(AppUpdater target) {
        this.target = target;
    }

    @Override
    public final void run() {
        AppUpdater.runDeferred(this.target);
    }
}
