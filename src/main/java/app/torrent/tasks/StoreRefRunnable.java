/*
 * Runnable that carries a store, key, shared reference, emitter and disposable and, each time it
 * is run, passes all five to TorrentStore.runRefTask.
 */
package app.torrent.tasks;

import java.util.concurrent.atomic.AtomicReference;

public final class StoreRefRunnable implements Runnable {
    public final TorrentStore store;
    public final String key;
    public final AtomicReference ref;
    public final io.reactivex.k_2 emitter;
    /**
     * Kept only to be passed on; this class never disposes it itself.
     */
    public final disposables.Disposable disposable;

    public StoreRefRunnable(TorrentStore store, String key, AtomicReference ref, io.reactivex.k_2 emitter, disposables.Disposable disposable) {
        this.store = store;
        this.key = key;
        this.ref = ref;
        this.emitter = emitter;
        this.disposable = disposable;
    }

    @Override
    public final void run() {
        // Argument order is store, key, ref, emitter, disposable, whereas StoreTaskRunnable passes
        // ref before key.
        TorrentStore.runRefTask(this.store, this.key, this.ref, this.emitter, this.disposable);
    }
}
