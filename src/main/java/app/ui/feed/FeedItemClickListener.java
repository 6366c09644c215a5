/*
 * Click listener for a whole feed row; each click forwards its item, holder and view to
 * ItemHandlers.onItemClick.
 */
package app.ui.feed;

import android.view.View;

import in.valletor.torrent.ui.feeditems.FeedItemsAdapter;
import in.valletor.torrent.ui.feeditems.FeedItemsListItem;

public final class FeedItemClickListener implements View.OnClickListener {
    public final FeedItemsAdapter.ViewHolder holder;
    public final FeedItemsListItem item;

    /**
     * Unlike the other row listeners, this constructor takes the item first and the holder second.
     */
    public FeedItemClickListener(FeedItemsListItem feedItemsListItem, FeedItemsAdapter.ViewHolder viewHolder) {
        this.item = feedItemsListItem;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        FeedItemsAdapter.ItemHandlers.onItemClick(this.item, this.holder, view);
    }
}
