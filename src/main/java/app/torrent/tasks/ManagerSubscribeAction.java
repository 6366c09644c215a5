/*
 * Subscribe action of type io.reactivex.H_2 whose a method forwards each emitter it receives,
 * together with the stored manager and key, to TorrentManager.subscribeKey.
 */
package app.torrent.tasks;

public final class ManagerSubscribeAction implements io.reactivex.H_2 {
    public final TorrentManager manager;
    public final String key;

    public ManagerSubscribeAction(TorrentManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public final void a(io.reactivex.F_2 emitter) {
        TorrentManager.subscribeKey(this.manager, this.key, emitter);
    }
}
