/*
 * Callback that casts its argument to a String key and passes it, with the stored manager, to
 * TorrentManager.stop.
 */
package app.torrent.tasks;

public final class ManagerKeyConsumer implements functions.ResultCallback {
    public final TorrentManager manager;

    public ManagerKeyConsumer(TorrentManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object object) {
        TorrentManager.stop(this.manager, (String)object);
    }
}
