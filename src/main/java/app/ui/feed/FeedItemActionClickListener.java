/*
 * Click listener bound to one view holder and list item; each click forwards both, plus the
 * clicked view, to FeedItemsAdapter.ItemHandlers.onActionClick.
 */
package app.ui.feed;

import android.view.View;

import in.valletor.torrent.ui.feeditems.FeedItemsAdapter;
import in.valletor.torrent.ui.feeditems.FeedItemsListItem;

public final class FeedItemActionClickListener implements View.OnClickListener {
    public final FeedItemsAdapter.ViewHolder holder;
    public final FeedItemsListItem item;

    public FeedItemActionClickListener(FeedItemsAdapter.ViewHolder viewHolder, FeedItemsListItem feedItemsListItem) {
        this.holder = viewHolder;
        this.item = feedItemsListItem;
    }

    @Override
    public final void onClick(View view) {
        FeedItemsAdapter.ItemHandlers.onActionClick(this.holder, this.item, view);
    }
}
