/*
 * Callback that forwards each received AddTorrentParams to TorrentManager.addTorrent, together
 * with the manager and flag fixed at construction.
 */
package app.torrent.tasks;

import in.valletor.torrent.core.model.AddTorrentParams;

public final class ManagerAddTorrentConsumer implements functions.ResultCallback {
    public final TorrentManager manager;
    public final boolean flag;

    public ManagerAddTorrentConsumer(TorrentManager manager, boolean flag) {
        this.manager = manager;
        this.flag = flag;
    }

    @Override
    public final void accept(Object object) {
        // Any other argument type fails the cast with ClassCastException, so only AddTorrentParams
        // results may be routed here.
        TorrentManager.addTorrent(this.manager, this.flag, (AddTorrentParams)object);
    }
}
