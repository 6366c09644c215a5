/*
 * An RxJava Action rather than a java.lang.Runnable. When run, it calls
 * NetworkMonitor.runRescheduleAll with the context captured at construction.
 */
package in.valletor.torrent.implemented;

import android.content.Context;

public final class ServiceBootstrapRunnable implements io.reactivex.functions.Action {
    public final Context context;

    public ServiceBootstrapRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        NetworkMonitor.runRescheduleAll(context);
    }
}
