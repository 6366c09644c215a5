/*
 * Stateless RxJava mapping function that turns each TorrentListItem into whatever
 * MainFragment.mapItem returns for it.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;
import in.valletor.torrent.ui.main.TorrentListItem;

public final class TorrentListItemMapper implements io.reactivex.functions.Function {
    public TorrentListItemMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return MainFragment.mapItem((TorrentListItem) obj);
    }
}
