/*
 * Subscribe action of type io.reactivex.l_2 whose a method passes each emitter it receives, with
 * the stored store, to TorrentStore.resumeSubscribe.
 */
package app.torrent.tasks;

public final class StoreResumeSubscribeAction implements io.reactivex.l_2 {
    public final TorrentStore store;

    public StoreResumeSubscribeAction(TorrentStore store) {
        this.store = store;
    }

    @Override
    public final void a(io.reactivex.k_2 emitter) {
        TorrentStore.resumeSubscribe(this.store, emitter);
    }
}
