package app.ui.feed;

import functions.ResultCallback;

import in.valletor.torrent.ui.feeditems.FeedItemsFragment;

public final class FeedItemsLoadErrorConsumer implements ResultCallback {
    public FeedItemsLoadErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        // Values that are not Throwables fail the cast before reaching the handler.
        FeedItemsFragment.handleLoadError((Throwable) obj);
    }
}
