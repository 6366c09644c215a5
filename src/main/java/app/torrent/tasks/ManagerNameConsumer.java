/*
 * Callback that casts its argument to String and passes it, with the stored manager, to
 * TorrentManager.onName.
 */
package app.torrent.tasks;

public final class ManagerNameConsumer implements functions.ResultCallback {
    public final TorrentManager manager;

    public ManagerNameConsumer(TorrentManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object object) {
        TorrentManager.onName(this.manager, (String)object);
    }
}
