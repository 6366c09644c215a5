/*
 * Toolbar menu listener that routes each item click to the fragment's onOptionsItemSelected,
 * returning its result as the handled flag.
 */
package app.ui.feed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import in.valletor.torrent.ui.feeditems.FeedItemsFragment;

public final class FeedItemsToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final FeedItemsFragment fragment;

    public FeedItemsToolbarMenuListener(FeedItemsFragment feedItemsFragment) {
        this.fragment = feedItemsFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return this.fragment.onOptionsItemSelected(menuItem);
    }
}
