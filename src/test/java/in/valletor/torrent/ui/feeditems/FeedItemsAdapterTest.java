/*
 * Checks the feed item row against a real FeedDao: downloading hands the enclosure to the
 * add-torrent screen, mark-read persists, and tapping the card opens the item's link. setUp stores
 * one channel and one item, then binds a single row by hand through onCreateViewHolder and
 * onBindViewHolder rather than through a RecyclerView. Each test drives the shared holder and
 * reads the stored read flag back through the DAO. The activity is destroyed after each test.
 */
package in.valletor.torrent.ui.feeditems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Collections;

import app.feed.db.FeedDao;
import app.feed.torrent.RepositoryProvider;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;
import in.valletor.torrent.ui.feeds.FeedTestEnv;

@RunWith(RobolectricTestRunner.class)
public class FeedItemsAdapterTest {
    private org.robolectric.android.controller.ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private FeedDao dao;
    private FeedItemsAdapter.ViewHolder holder;
    private FeedItemsListItem item;

    @Before
    public void setUp() throws Exception {
        // FeedTestEnv.setUp returns the context the DAO is opened from, so this DAO and the
        // adapter's handlers work on the same store.
        dao = RepositoryProvider.getFeedDao(FeedTestEnv.setUp());
        FeedChannel channel = new FeedChannel("http://127.0.0.1:1/rss", "c", 0, false, null, false, null);
        // The id the insert returns becomes the item's channel id, so the item belongs to a stored
        // channel.
        long id = dao.insertChannel(channel);
        FeedItem feedItem = new FeedItem(id, "http://127.0.0.1:1/d.torrent", "http://127.0.0.1:1/d", "Debian", 1);
        dao.insertItems(Collections.singletonList(feedItem));
        item = new FeedItemsListItem(feedItem);

        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup, so that the Material3 row layout can inflate in this
        // activity.
        controller.get().setTheme(R.style.Theme_Material3_DayNight_NoActionBar);
        activity = controller.setup().get();
        FeedItemsAdapter adapter = new FeedItemsAdapter();
        adapter.submitList(Collections.singletonList(item));
        // The parent is a FrameLayout on the activity, so the row's views carry the activity's
        // context and theme.
        holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
    }

    /** A live activity would be recreated by a later test's day/night change, without the theme set here. */
    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * The read flag may be written after the handler returns. This polls at most 100 times, 20 ms
     * apart, about two seconds, and then returns whatever is stored.
     */
    private boolean isRead() throws InterruptedException {
        for (int i = 0; i < 100 && !dao.getItemsByIds(item.id).get(0).read; i++) {
            Thread.sleep(20);
        }
        return dao.getItemsByIds(item.id).get(0).read;
    }

    @Test
    public void downloadHandsTheTorrentToTheAddScreenAndMarksRead() throws Exception {
        assertEquals("Debian", holder.binding.title.getText().toString());
        // onMenuItemClick returns true when it handles the download item.
        assertTrue(FeedItemsAdapter.ItemHandlers.onMenuItemClick(holder, item, new RoboMenuItem(R.id.feed_item_download)));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedItemsAdapter.ADD_TORRENT_ACTIVITY, intent.getComponent().getClassName());
        // The intent carries the item's download URL under the uri extra, not its page link.
        assertEquals(Uri.parse("http://127.0.0.1:1/d.torrent"), intent.getParcelableExtra("uri"));
        assertTrue(isRead());
    }

    @Test
    public void markReadAndOpen() throws Exception {
        FeedItemsAdapter.ItemHandlers.onMenuItemClick(holder, item, new RoboMenuItem(R.id.feed_item_mark_read));
        assertTrue(isRead());

        // A card click starts ACTION_VIEW on the item's page link, the third URL given to the
        // FeedItem.
        holder.binding.card.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("http://127.0.0.1:1/d"), intent.getData());
    }
}
