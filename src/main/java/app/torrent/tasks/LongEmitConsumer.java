/*
 * Callback that holds a store, key, shared reference and emitter so that a Long result arriving
 * later can be handed, with all four, to TorrentStore.emitLong.
 */
package app.torrent.tasks;

import java.util.concurrent.atomic.AtomicReference;

public final class LongEmitConsumer implements functions.ResultCallback {
    public final TorrentStore store;
    public final String key;
    /**
     * The same holder object given to the constructor, so updates made through it elsewhere are
     * visible to emitLong.
     */
    public final AtomicReference ref;
    public final io.reactivex.k_2 emitter;

    public LongEmitConsumer(TorrentStore store, String key, AtomicReference ref, io.reactivex.k_2 emitter) {
        this.store = store;
        this.key = key;
        this.ref = ref;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object object) {
        // A null argument passes the cast unchanged and reaches emitLong as null.
        TorrentStore.emitLong(this.store, this.key, this.ref, this.emitter, (Long)object);
    }
}
