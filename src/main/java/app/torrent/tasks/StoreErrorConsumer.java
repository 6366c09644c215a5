/*
 * Callback that casts its argument to Throwable and reports it, with the stored key, through
 * TorrentStore.onStoreError.
 */
package app.torrent.tasks;

public final class StoreErrorConsumer implements functions.ResultCallback {
    public final String key;

    public StoreErrorConsumer(String key) {
        this.key = key;
    }

    @Override
    public final void accept(Object object) {
        TorrentStore.onStoreError(this.key, (Throwable)object);
    }
}
