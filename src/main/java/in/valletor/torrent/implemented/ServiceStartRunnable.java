/*
 * Pairs a NetworkMonitor with a context. When run, it passes both to the static
 * NetworkMonitor.runSubscribeCheck instead of calling a method on the monitor instance.
 */
package in.valletor.torrent.implemented;

import android.content.Context;

public final class ServiceStartRunnable implements Runnable {
    public final NetworkMonitor networkMonitor;
    public final Context context;

    public ServiceStartRunnable(NetworkMonitor networkMonitor, Context context) {
        this.networkMonitor = networkMonitor;
        this.context = context;
    }

    @Override
    public final void run() {
        NetworkMonitor.runSubscribeCheck(networkMonitor, context);
    }
}
