/*
 * Phone host for the feed items list: it inflates its layout and, on first creation only, places a
 * FeedItemsFragment for the channel id taken from the intent.
 */
package in.valletor.torrent.ui.feeditems;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import in.valletor.torrent.R;
import in.valletor.torrent.databinding.ActivityFeedItemsBinding;

/**
 * The items of one channel on a phone; the channel's id comes as the "channel_id" extra.
 */
public class FeedItemsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedItemsBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(android.R.id.content));
        // On re-creation the fragment manager restores the fragment, so it is not added twice.
        if (savedInstanceState == null) {
            // -1 is passed when the extra is missing.
            long channelId = getIntent().getLongExtra(FeedItemsFragment.TAG_CHANNEL_ID, -1);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.feed_items_fragmentContainer, FeedItemsFragment.newInstance(channelId))
                    .commit();
        }
    }
}
