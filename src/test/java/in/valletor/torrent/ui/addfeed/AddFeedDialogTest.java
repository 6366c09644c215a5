/*
 * Drives AddFeedDialog through the feeds screen under Robolectric, checking results in the feed
 * DAO that setUp obtains. show taps the add button and finds the dialog by tag in the child
 * fragment manager of the fragment in feed_fragmentContainer. One test serves an RSS document from
 * a local FeedServer and fills in only the URL. The channel must then be stored with the feed's
 * title, no fetch error, a positive lastUpdate and both items. The other test confirms with an
 * empty URL and expects the dialog to stay open with an error and nothing stored.
 */
package in.valletor.torrent.ui.addfeed;

import static in.valletor.torrent.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.feed.db.FeedDao;
import app.feed.torrent.FeedServer;
import app.feed.torrent.RepositoryProvider;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;
import in.valletor.torrent.ui.feeds.FeedActivity;
import in.valletor.torrent.ui.feeds.FeedTestEnv;

@RunWith(RobolectricTestRunner.class)
public class AddFeedDialogTest {
    private FeedDao dao;

    @Before
    public void setUp() throws Exception {
        // Both tests read the dialog's writes back through this DAO.
        dao = RepositoryProvider.getFeedDao(FeedTestEnv.setUp());
    }

    /** The feeds screen's add button opens the dialog. */
    private AddFeedDialog show(AppCompatActivity activity) {
        FeedTestEnv.idle();
        tap(activity.findViewById(R.id.add_channel));
        FeedTestEnv.idle();
        // The dialog belongs to the feed fragment's child manager, so the activity's own manager
        // would not find it.
        return (AddFeedDialog) activity.getSupportFragmentManager().findFragmentById(R.id.feed_fragmentContainer)
                .getChildFragmentManager().findFragmentByTag("add_feed_dialog");
    }

    @Test
    public void addingChannelFetchesAndStoresItsItems() throws Exception {
        AppCompatActivity activity = startActivity();
        try (FeedServer server = new FeedServer()) {
            // put returns the address that serves this document at /rss; it holds two items, each
            // with a date and a torrent enclosure.
            String url = server.put("/rss", FeedServer.rss("Linux",
                    "Debian 12", "Mon, 01 Jan 2024 10:00:00 GMT", "<enclosure url=\"http://example.org/d.torrent\" length=\"1\" type=\"application/x-bittorrent\"/>",
                    "Arch", "Tue, 02 Jan 2024 10:00:00 GMT", "<enclosure url=\"http://example.org/a.torrent\" length=\"1\" type=\"application/x-bittorrent\"/>"));
            AddFeedDialog dialog = show(activity);
            AlertDialog alert = (AlertDialog) dialog.getDialog();
            // The user types the URL and leaves the name empty
            ((android.widget.EditText) alert.findViewById(R.id.url)).setText(url);
            tap(alert.getButton(AlertDialog.BUTTON_POSITIVE));
            // The assertions below need both the stored row and the finished fetch.
            waitForSave();

            List<FeedChannel> channels = dao.getAllChannels();
            assertEquals(1, channels.size());
            FeedChannel channel = channels.get(0);
            assertEquals(url, channel.url);
            // The name field was left empty, so the stored name comes from the feed title.
            assertEquals("Linux", channel.name);
            assertNull(channel.fetchError);
            // A positive value shows that a fetch finished after the save.
            assertTrue(channel.lastUpdate > 0);
            List<FeedItem> items = dao.getItemsForFeedSingle(channel.id).blockingGet();
            assertEquals(2, items.size());
        }
    }

    @Test
    public void emptyUrlIsRefused() {
        AppCompatActivity activity = startActivity();
        AddFeedDialog dialog = show(activity);
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        // Confirms with the URL field never filled in.
        tap(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        FeedTestEnv.idle();

        assertTrue(alert.isShowing());
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) alert.findViewById(R.id.layout_url)).getError());
        assertTrue(dao.getAllChannels().isEmpty());
    }

    private static AppCompatActivity startActivity() {
        // setup takes the activity through create, start and resume so its views are laid out for
        // tapping.
        return Robolectric.buildActivity(FeedActivity.class).setup().get();
    }

    /** The channel is saved on the io scheduler, then the fetch runs on the main thread. */
    private void waitForSave() throws InterruptedException {
        // Polls for up to 100 × 20 ms = 2 s without idling, because the row is written off the
        // main thread.
        for (int i = 0; i < 100 && dao.getAllChannels().isEmpty(); i++) {
            Thread.sleep(20);
        }
        // Lets the main-thread fetch start once the row exists.
        FeedTestEnv.idle();
        // If the first loop timed out, get(0) throws here. Otherwise it idles for up to another 2
        // s until lastUpdate is set. Neither loop fails on timeout; the caller's assertions do.
        for (int i = 0; i < 100 && dao.getAllChannels().get(0).lastUpdate == 0; i++) {
            Thread.sleep(20);
            FeedTestEnv.idle();
        }
    }
}
