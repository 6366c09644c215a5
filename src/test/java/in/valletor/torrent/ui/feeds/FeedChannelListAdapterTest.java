/*
 * Checks that a channel whose last fetch failed shows the error on its row, and that a channel
 * that loaded shows its name and no error. Both channels are refreshed against a local FeedServer
 * before any view exists, so the adapter works only from what the DAO stored. Rows are created and
 * bound by hand under a Material3-themed context, and a click listener records which channel was
 * tapped.
 */
package in.valletor.torrent.ui.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.feed.db.FeedDao;
import app.feed.torrent.FeedServer;
import app.feed.torrent.RepositoryProvider;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.entity.FeedChannel;

@RunWith(RobolectricTestRunner.class)
public class FeedChannelListAdapterTest {
    @Test
    public void fetchErrorIsShownOnTheChannel() throws Exception {
        android.content.Context context = FeedTestEnv.setUp();
        FeedDao dao = RepositoryProvider.getFeedDao(context);
        try (FeedServer server = new FeedServer()) {
            // /gone is never put on the server, so fetching it is expected to fail with HTTP 404.
            long bad = dao.insertChannel(new FeedChannel(server.url("/gone"), "Bad", 0, false, null, false, null));
            long good = dao.insertChannel(new FeedChannel(server.put("/rss", FeedServer.rss("Good")), null, 0, false, null, false, null));
            FeedViewModel.refreshChannel(context, bad);
            FeedViewModel.refreshChannel(context, good);
            // Idling lets both refreshes finish and write their results before the server is
            // closed.
            FeedTestEnv.idle();
        }
        List<String> clicked = new ArrayList<>();
        FeedChannelListAdapter adapter = new FeedChannelListAdapter(new FeedChannelListAdapter.ClickListener() {
            @Override
            public void onItemClicked(FeedChannel channel) {
                clicked.add(channel.name);
            }

            @Override
            public void onItemLongClicked(FeedChannel channel, View view) {
            }
        });
        // The rows are bound by position and expect the bad channel at 0 and the good one at 1,
        // which is the order of insertion.
        adapter.submitList(dao.getAllChannels());
        // The theme wrapper lets the row layout inflate its Material3 views outside an activity.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(context, R.style.Theme_Material3_DayNight_NoActionBar));
        FeedChannelListAdapter.ViewHolder badHolder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(badHolder, 0);
        FeedChannelListAdapter.ViewHolder goodHolder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(goodHolder, 1);

        assertEquals(View.VISIBLE, badHolder.binding.error.getVisibility());
        assertTrue(badHolder.binding.error.getText().toString().contains("HTTP 404"));
        assertEquals(View.GONE, goodHolder.binding.error.getVisibility());
        // The good channel was stored without a name, so Good must have come from the feed's own
        // title during the refresh.
        assertEquals("Good", goodHolder.binding.name.getText().toString());
        goodHolder.binding.card.performClick();
        assertEquals("Good", clicked.get(0));
    }
}
