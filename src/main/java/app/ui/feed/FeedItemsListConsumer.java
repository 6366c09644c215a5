/*
 * RxJava consumer that passes each emitted List to its adapter's submitList, so the list shown
 * follows the stream.
 */
package app.ui.feed;

import io.reactivex.functions.Consumer;

import in.valletor.torrent.ui.feeditems.FeedItemsAdapter;

import java.util.List;

public final class FeedItemsListConsumer implements Consumer {
    public final FeedItemsAdapter adapter;

    public FeedItemsListConsumer(FeedItemsAdapter feedItemsAdapter) {
        this.adapter = feedItemsAdapter;
    }

    @Override
    public final void accept(Object obj) {
        this.adapter.submitList((List) obj);
    }
}
