/*
 * Runnable wrapper that, when run, passes its stored AppUpdater to AppUpdater.notifyFailure.
 */
package in.valletor.torrent.implemented;

public final class TargetRunnable implements Runnable {
    public final AppUpdater target;

    public TargetRunnable(AppUpdater appUpdater) {
        this.target = appUpdater;
    }

    @Override
    public final void run() {
        AppUpdater.notifyFailure(this.target);
    }
}
