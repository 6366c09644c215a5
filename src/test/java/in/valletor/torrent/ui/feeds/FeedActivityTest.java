/*
 * Runs the feed screens end to end against a local FeedServer. It opens the channel list, taps a
 * channel, and then refreshes that channel's item list twice with a changing RSS document. The
 * helper list polls the looper until a RecyclerView has bound its first row, because loading
 * happens in the background. The try-with-resources block keeps the server up only while the
 * screens read from it.
 */
package in.valletor.torrent.ui.feeds;

import static in.valletor.torrent.OnScreen.shown;
import static in.valletor.torrent.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.feed.db.FeedDao;
import app.feed.torrent.FeedServer;
import app.feed.torrent.RepositoryProvider;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.ui.feeditems.FeedItemsActivity;
import in.valletor.torrent.ui.feeditems.FeedItemsFragment;

@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest {
    /**
     * One enclosure element is reused for every item in the generated feeds.
     */
    private static final String ENC = "<enclosure url=\"http://example.org/d.torrent\" length=\"1\" type=\"application/x-bittorrent\"/>";

    /**
     * Waits until the list has an adapter, at least one item and a laid-out first row. It polls at
     * most 100 times, 20 ms apart, idling FeedTestEnv each time.
     */
    private static RecyclerView list(android.app.Activity activity, int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0
                || list.findViewHolderForAdapterPosition(0) == null); i++) {
            Thread.sleep(20);
            FeedTestEnv.idle();
        }
        return list;
    }

    @Test
    public void channelListOpensTheChannelsItemsAndRefreshPicksUpNewOnes() throws Exception {
        Context context = FeedTestEnv.setUp();
        FeedDao dao = RepositoryProvider.getFeedDao(context);
        try (FeedServer server = new FeedServer()) {
            // put serves the RSS document at /rss and returns its URL, which becomes the channel
            // URL. The channel has no name of its own.
            long id = dao.insertChannel(new FeedChannel(server.put("/rss", FeedServer.rss("Linux",
                    "Debian", "Mon, 01 Jan 2024 10:00:00 GMT", ENC)), null, 0, false, null, false, null));
            FeedActivity feeds = Robolectric.buildActivity(FeedActivity.class).setup().get();
            RecyclerView channels = list(feeds, R.id.feed_list);
            tap(channels.findViewHolderForAdapterPosition(0).itemView);
            Intent intent = shadowOf(feeds).getNextStartedActivity();
            assertEquals(FeedItemsActivity.class.getName(), intent.getComponent().getClassName());
            // The channel id travels as a long extra. The -1 default would make this fail if the
            // extra were missing.
            assertEquals(id, intent.getLongExtra(FeedItemsFragment.TAG_CHANNEL_ID, -1));

            FeedItemsActivity items = Robolectric.buildActivity(FeedItemsActivity.class, intent).setup().get();
            FeedItemsFragment fragment = (FeedItemsFragment) items.getSupportFragmentManager()
                    .findFragmentById(R.id.feed_items_fragmentContainer);
            // The first refresh fetches the one-item feed.
            fragment.onOptionsItemSelected(new RoboMenuItem(R.id.feed_items_refresh));
            assertEquals(1, list(items, R.id.feed_items_list).getAdapter().getItemCount());

            // Replacing /rss with a two-item document makes the next refresh find one new item.
            server.put("/rss", FeedServer.rss("Linux", "Debian", "Mon, 01 Jan 2024 10:00:00 GMT", ENC,
                    "Arch", "Tue, 02 Jan 2024 10:00:00 GMT", ENC));
            fragment.onOptionsItemSelected(new RoboMenuItem(R.id.feed_items_refresh));
            RecyclerView itemList = list(items, R.id.feed_items_list);
            // Waits up to 100 rounds of 20 ms for the second item to appear, because list only
            // waits for the first row.
            for (int i = 0; i < 100 && itemList.getAdapter().getItemCount() < 2; i++) {
                Thread.sleep(20);
                FeedTestEnv.idle();
            }
            // Arch carries the later date, and it is expected at position 0, so the list shows the
            // newest item first.
            View newest = itemList.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Arch", ((android.widget.TextView) shown(newest.findViewById(R.id.title))).getText().toString());
        }
    }
}
