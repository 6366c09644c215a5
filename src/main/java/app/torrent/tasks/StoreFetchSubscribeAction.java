/*
 * Subscribe action of type io.reactivex.l_2 whose a method passes each incoming emitter, with the
 * store and key fixed at construction, to TorrentStore.subscribeFetch.
 */
package app.torrent.tasks;

public final class StoreFetchSubscribeAction implements io.reactivex.l_2 {
    public final TorrentStore store;
    public final String key;

    public StoreFetchSubscribeAction(TorrentStore store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final void a(io.reactivex.k_2 emitter) {
        TorrentStore.subscribeFetch(this.store, this.key, emitter);
    }
}
