/*
 * Swipe-to-refresh listener that calls FeedItemsFragment.onRefresh with its own fragment each time
 * the user pulls down.
 */
package app.ui.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.valletor.torrent.ui.feeditems.FeedItemsFragment;

public final class FeedItemsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedItemsFragment fragment;

    public FeedItemsRefreshListener(FeedItemsFragment feedItemsFragment) {
        this.fragment = feedItemsFragment;
    }

    @Override
    public final void onRefresh() {
        FeedItemsFragment.onRefresh(this.fragment);
    }
}
