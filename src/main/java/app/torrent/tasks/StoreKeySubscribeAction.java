/*
 * Subscribe action of type io.reactivex.l_2; each call to a hands the emitter, along with the
 * stored store and key, to TorrentStore.subscribeKey.
 */
package app.torrent.tasks;

public final class StoreKeySubscribeAction implements io.reactivex.l_2 {
    public final TorrentStore store;
    public final String key;

    public StoreKeySubscribeAction(TorrentStore store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final void a(io.reactivex.k_2 emitter) {
        TorrentStore.subscribeKey(this.store, this.key, emitter);
    }
}
