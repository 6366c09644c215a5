/*
 * Implements functions.BootstrapRunnable; when run it passes the store and entry captured at
 * construction to TorrentStore.runEntry.
 */
package app.torrent.tasks;

public final class StoreEntryRunnable implements functions.BootstrapRunnable {
    public final TorrentStore store;
    public final TorrentEntry entry;

    public StoreEntryRunnable(TorrentStore store, TorrentEntry entry) {
        this.store = store;
        this.entry = entry;
    }

    @Override
    public final void run() {
        TorrentStore.runEntry(this.store, this.entry);
    }
}
