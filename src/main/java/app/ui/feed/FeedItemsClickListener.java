/*
 * Click listener that passes its fragment and the clicked view to FeedItemsFragment.onViewClicked.
 */
package app.ui.feed;

import android.view.View;

import in.valletor.torrent.ui.feeditems.FeedItemsFragment;

public final class FeedItemsClickListener implements View.OnClickListener {
    public final FeedItemsFragment fragment;

    public FeedItemsClickListener(FeedItemsFragment feedItemsFragment) {
        this.fragment = feedItemsFragment;
    }

    @Override
    public final void onClick(View view) {
        FeedItemsFragment.onViewClicked(this.fragment, view);
    }
}
