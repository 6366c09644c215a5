/*
 * Runnable that, when run, calls notifyDownloadComplete on the captured UpdateManager with the
 * boolean fixed at construction, so the call can be deferred to whatever runs it.
 */
package in.valletor.torrent.implemented;

/** @noinspection ALL*/
public final class FirstUpdateFlagRunnable implements Runnable {
    public final UpdateManager target;
    public final boolean enabled;

    public FirstUpdateFlagRunnable(UpdateManager target, boolean enabled){
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        target.notifyDownloadComplete(enabled);
    }
}
