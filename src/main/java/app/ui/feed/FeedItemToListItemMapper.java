/*
 * RxJava mapping function that wraps each FeedItem in a new FeedItemsListItem; any other input
 * throws ClassCastException.
 */
package app.ui.feed;

import io.reactivex.functions.Function;

import in.valletor.torrent.core.model.data.entity.FeedItem;
import in.valletor.torrent.ui.feeditems.FeedItemsListItem;

public final class FeedItemToListItemMapper implements Function {
    public FeedItemToListItemMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return new FeedItemsListItem((FeedItem) obj);
    }
}
