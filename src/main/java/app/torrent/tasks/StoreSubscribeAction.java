/*
 * Subscribe action of type io.reactivex.l_2 whose a method hands each emitter, with the stored
 * store, to TorrentStore.subscribe.
 */
package app.torrent.tasks;

public final class StoreSubscribeAction implements io.reactivex.l_2 {
    public final TorrentStore store;

    public StoreSubscribeAction(TorrentStore store) {
        this.store = store;
    }

    @Override
    public final void a(io.reactivex.k_2 emitter) {
        TorrentStore.subscribe(this.store, emitter);
    }
}
