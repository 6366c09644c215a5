/*
 * Runnable whose run calls TorrentManager.resumeAll on the manager it was built with.
 */
package app.torrent.tasks;

public final class ManagerCallRunnable implements Runnable {
    public final TorrentManager manager;

    public ManagerCallRunnable(TorrentManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        TorrentManager.resumeAll(this.manager);
    }
}
