/*
 * Runnable that holds a store, shared reference, key, emitter and disposable and, each time it is
 * run, forwards all five to TorrentStore.runStoreTask.
 */
package app.torrent.tasks;

import java.util.concurrent.atomic.AtomicReference;

public final class StoreTaskRunnable implements Runnable {
    public final TorrentStore store;
    public final AtomicReference ref;
    public final String key;
    public final io.reactivex.k_2 emitter;
    public final disposables.Disposable disposable;

    /**
     * Parameters take ref before key, the reverse of StoreRefRunnable, so callers building both
     * must match each order.
     */
    public StoreTaskRunnable(TorrentStore store, AtomicReference ref, String key, io.reactivex.k_2 emitter, disposables.Disposable disposable) {
        this.store = store;
        this.ref = ref;
        this.key = key;
        this.emitter = emitter;
        this.disposable = disposable;
    }

    @Override
    public final void run() {
        // The same order, ref then key, is kept when calling runStoreTask; the disposable is only
        // passed on, never disposed here.
        TorrentStore.runStoreTask(this.store, this.ref, this.key, this.emitter, this.disposable);
    }
}
