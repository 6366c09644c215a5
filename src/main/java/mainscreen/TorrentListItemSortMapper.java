/*
 * Stateless RxJava mapping function that replaces each TorrentListItem with the sort key
 * MainFragment.getSortKey computes for it.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;
import in.valletor.torrent.ui.main.TorrentListItem;

public final class TorrentListItemSortMapper implements io.reactivex.functions.Function {
    public TorrentListItemSortMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return MainFragment.getSortKey((TorrentListItem) obj);
    }
}
