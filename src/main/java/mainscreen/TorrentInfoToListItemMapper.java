/*
 * Stateless RxJava mapping function that wraps each TorrentInfo in a new TorrentListItem, one item
 * object per emitted torrent.
 */
package mainscreen;

import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.ui.main.TorrentListItem;

public final class TorrentInfoToListItemMapper implements io.reactivex.functions.Function {
    public TorrentInfoToListItemMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return new TorrentListItem((TorrentInfo) obj);
    }
}
