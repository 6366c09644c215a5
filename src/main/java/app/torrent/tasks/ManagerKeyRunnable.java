/*
 * Runnable that calls TorrentManager.remove with the manager and key fixed at construction each
 * time run is called.
 */
package app.torrent.tasks;

public final class ManagerKeyRunnable implements Runnable {
    public final TorrentManager manager;
    public final String key;

    public ManagerKeyRunnable(TorrentManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public final void run() {
        TorrentManager.remove(this.manager, this.key);
    }
}
