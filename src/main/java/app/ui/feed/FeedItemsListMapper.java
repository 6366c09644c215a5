/*
 * RxJava mapping step that turns each List through FeedItemsFragment.mapToListItems and emits what
 * comes back.
 */
package app.ui.feed;

import io.reactivex.functions.Function;

import in.valletor.torrent.ui.feeditems.FeedItemsFragment;

import java.util.List;

public final class FeedItemsListMapper implements Function {
    public FeedItemsListMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return FeedItemsFragment.mapToListItems((List) obj);
    }
}
