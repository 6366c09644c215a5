/*
 * Subscribe action of type io.reactivex.l_2 whose a method hands each emitter it receives, with
 * the stored manager, to TorrentManager.subscribeFlow.
 */
package app.torrent.tasks;

public final class ManagerFlowSubscribeAction implements io.reactivex.l_2 {
    public final TorrentManager manager;

    public ManagerFlowSubscribeAction(TorrentManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a(io.reactivex.k_2 emitter) {
        TorrentManager.subscribeFlow(this.manager, emitter);
    }
}
