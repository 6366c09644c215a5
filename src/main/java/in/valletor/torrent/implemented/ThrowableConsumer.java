package in.valletor.torrent.implemented;

import functions.ResultCallback;

// Passes a received Throwable on to NetworkMonitor.
public final class ThrowableConsumer implements ResultCallback {
    @Override
    public final void accept(Object e) {
        // Cast fails with ClassCastException if the value is not a Throwable.
        NetworkMonitor.onError((Throwable) e);
    }
}
