/*
 * Callback that casts its argument to Throwable and reports it, with the key fixed at
 * construction, through TorrentStore.onKeyError.
 */
package app.torrent.tasks;

public final class KeyErrorConsumer implements functions.ResultCallback {
    public final String key;

    public KeyErrorConsumer(String key) {
        this.key = key;
    }

    @Override
    public final void accept(Object object) {
        // Any argument that is not a Throwable throws ClassCastException here, before the store is
        // reached.
        TorrentStore.onKeyError(this.key, (Throwable)object);
    }
}
