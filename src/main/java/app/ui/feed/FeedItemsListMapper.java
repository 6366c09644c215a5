package app.ui.feed;

import functions.ResultMapper;

import in.valletor.torrent.ui.feeditems.FeedItemsFragment;

import java.util.List;

public final class FeedItemsListMapper implements ResultMapper {
    public FeedItemsListMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        // Raw List cast; element types are not checked here.
        return FeedItemsFragment.mapToListItems((List) obj);
    }
}
