/*
 * Runnable whose run calls TorrentManager.loadTorrents on the manager supplied at construction.
 */
package app.torrent.tasks;

public final class ManagerRunnable implements Runnable {
    public final TorrentManager manager;

    public ManagerRunnable(TorrentManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        TorrentManager.loadTorrents(this.manager);
    }
}
