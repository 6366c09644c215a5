package in.valletor.torrent.ui.addfeed;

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
import app.feed.torrent.IdGenerator;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;
import in.valletor.torrent.ui.feeds.FeedTestEnv;

@RunWith(RobolectricTestRunner.class)
public class AddFeedDialogTest {
    private FeedDao dao;

    @Before
    public void setUp() throws Exception {
        dao = IdGenerator.getFeedDao(FeedTestEnv.setUp());
    }

    private AddFeedDialog show(AppCompatActivity activity) {
        AddFeedDialog dialog = AddFeedDialog.newInstance(-1);
        dialog.show(activity.getSupportFragmentManager(), "add");
        activity.getSupportFragmentManager().executePendingTransactions();
        FeedTestEnv.idle();
        return dialog;
    }

    @Test
    public void addingChannelFetchesAndStoresItsItems() throws Exception {
        AppCompatActivity activity = startActivity();
        try (FeedServer server = new FeedServer()) {
            String url = server.put("/rss", FeedServer.rss("Linux",
                    "Debian 12", "Mon, 01 Jan 2024 10:00:00 GMT", "<enclosure url=\"http://example.org/d.torrent\" length=\"1\" type=\"application/x-bittorrent\"/>",
                    "Arch", "Tue, 02 Jan 2024 10:00:00 GMT", "<enclosure url=\"http://example.org/a.torrent\" length=\"1\" type=\"application/x-bittorrent\"/>"));
            AddFeedDialog dialog = show(activity);
            AlertDialog alert = (AlertDialog) dialog.getDialog();
            // The user types the URL and leaves the name empty
            ((android.widget.EditText) alert.findViewById(R.id.url)).setText(url);
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitForSave();

            List<FeedChannel> channels = dao.getAllChannels();
            assertEquals(1, channels.size());
            FeedChannel channel = channels.get(0);
            assertEquals(url, channel.url);
            assertEquals("Linux", channel.name);
            assertNull(channel.fetchError);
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
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FeedTestEnv.idle();

        assertTrue(alert.isShowing());
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) alert.findViewById(R.id.layout_url)).getError());
        assertTrue(dao.getAllChannels().isEmpty());
    }

    private static AppCompatActivity startActivity() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_Material3_DayNight_NoActionBar);
        return controller.setup().get();
    }

    /** The channel is saved on the io scheduler, then the fetch runs on the main thread. */
    private void waitForSave() throws InterruptedException {
        for (int i = 0; i < 100 && dao.getAllChannels().isEmpty(); i++) {
            Thread.sleep(20);
        }
        FeedTestEnv.idle();
        for (int i = 0; i < 100 && dao.getAllChannels().get(0).lastUpdate == 0; i++) {
            Thread.sleep(20);
            FeedTestEnv.idle();
        }
    }
}
