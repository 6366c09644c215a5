/*
 * Popup menu listener bound to one view holder and item; each menu click goes to
 * ItemHandlers.onMenuItemClick along with both.
 */
package app.ui.feed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import in.valletor.torrent.ui.feeditems.FeedItemsAdapter;
import in.valletor.torrent.ui.feeditems.FeedItemsListItem;

public final class FeedItemMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final FeedItemsAdapter.ViewHolder holder;
    public final FeedItemsListItem item;

    public FeedItemMenuItemListener(FeedItemsAdapter.ViewHolder viewHolder, FeedItemsListItem feedItemsListItem) {
        this.holder = viewHolder;
        this.item = feedItemsListItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // PopupMenu takes true as meaning the click was handled, so the handler's answer is passed
        // back unchanged.
        return FeedItemsAdapter.ItemHandlers.onMenuItemClick(this.holder, this.item, menuItem);
    }
}
