/*
 * Stateless RxJava mapping function that replaces each TorrentListItem with the key
 * MainFragment.getItemKey returns for it.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;
import in.valletor.torrent.ui.main.TorrentListItem;

public final class TorrentListItemKeyMapper implements io.reactivex.functions.Function {
    public TorrentListItemKeyMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return MainFragment.getItemKey((TorrentListItem) obj);
    }
}
