/*
 * Implements functions.BootstrapRunnable; each time run is called it passes the manager and entry
 * captured at construction to TorrentManager.startEntry.
 */
package app.torrent.tasks;

public final class ManagerEntryRunnable implements functions.BootstrapRunnable {
    public final TorrentManager manager;
    public final TorrentEntry entry;

    public ManagerEntryRunnable(TorrentManager manager, TorrentEntry entry) {
        this.manager = manager;
        this.entry = entry;
    }

    @Override
    public final void run() {
        TorrentManager.startEntry(this.manager, this.entry);
    }
}
