package app.ui.feed;

import functions.ResultMapper;

import in.valletor.torrent.ui.feeditems.FeedItemsFragment;

import java.util.List;

public final class FeedItemsFilterMapper implements ResultMapper {
    public FeedItemsFilterMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        // Raw List cast; element types are not checked here.
        return FeedItemsFragment.filterItems((List) obj);
    }
}
