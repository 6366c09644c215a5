package in.valletor.torrent.implemented;

import io.reactivex.functions.Consumer;

// Passes a received Throwable on to NetworkMonitor.
public final class ThrowableConsumer implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable e) {
        NetworkMonitor.handleCheckError(e);
    }
}
