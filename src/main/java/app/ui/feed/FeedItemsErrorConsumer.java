/*
 * RxJava error consumer that casts each value to Throwable and hands it to
 * FeedItemsFragment.handleError.
 */
package app.ui.feed;

import io.reactivex.functions.Consumer;

import in.valletor.torrent.ui.feeditems.FeedItemsFragment;

public final class FeedItemsErrorConsumer implements Consumer {
    public FeedItemsErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        FeedItemsFragment.handleError((Throwable) obj);
    }
}
