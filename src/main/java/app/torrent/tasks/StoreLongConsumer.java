/*
 * Callback with the same four captured values as LongEmitConsumer, but each Long result is routed
 * to TorrentStore.emitRefLong instead of emitLong.
 */
package app.torrent.tasks;

import java.util.concurrent.atomic.AtomicReference;

public final class StoreLongConsumer implements functions.ResultCallback {
    public final TorrentStore store;
    public final String key;
    public final AtomicReference ref;
    public final io.reactivex.k_2 emitter;

    public StoreLongConsumer(TorrentStore store, String key, AtomicReference ref, io.reactivex.k_2 emitter) {
        this.store = store;
        this.key = key;
        this.ref = ref;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object object) {
        // A non-Long argument throws ClassCastException here; null passes through to emitRefLong.
        TorrentStore.emitRefLong(this.store, this.key, this.ref, this.emitter, (Long)object);
    }
}
