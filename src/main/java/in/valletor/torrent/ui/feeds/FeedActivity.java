/*
 * Hosts the channel list and decides where a channel's items open: in a second pane of the same
 * activity on wide screens, or in a separate FeedItemsActivity otherwise. The layout choice is
 * made once in onCreate and kept in twoPane, which showFeedItems reads later.
 */
package in.valletor.torrent.ui.feeds;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.ActivityFeedPortraitBinding;
import in.valletor.torrent.databinding.ActivityFeedTwoPaneBinding;
import in.valletor.torrent.databinding.ToolbarBinding;
import in.valletor.torrent.ui.feeditems.FeedItemsActivity;
import in.valletor.torrent.ui.feeditems.FeedItemsFragment;

/**
 * The feeds screen: the channel list, and on wide screens the open channel's items beside it.
 */
public class FeedActivity extends AppCompatActivity {
    private boolean twoPane;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // smallestScreenWidthDp does not change with rotation, so a device keeps one layout in
        // both orientations.
        twoPane = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        ToolbarBinding toolbar;
        if (twoPane) {
            ActivityFeedTwoPaneBinding binding = ActivityFeedTwoPaneBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            toolbar = binding.toolbarLayout;
        } else {
            ActivityFeedPortraitBinding binding = ActivityFeedPortraitBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            toolbar = binding.toolbarLayout;
        }
        toolbar.toolbar.setTitle(R.string.feed_title);
        setSupportActionBar(toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After a recreation the fragment manager restores the list fragment itself; adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.feed_fragmentContainer, new FeedFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply leaves the screen.
        finish();
        return true;
    }

    public void showFeedItems(long channelId) {
        if (twoPane) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.feed_items_fragmentContainer, FeedItemsFragment.newInstance(channelId))
                    .commit();
        } else {
            // The channel id travels under the same key that FeedItemsFragment reads its argument
            // from.
            startActivity(new Intent(this, FeedItemsActivity.class)
                    .putExtra(FeedItemsFragment.TAG_CHANNEL_ID, channelId));
        }
    }
}
