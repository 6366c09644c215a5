package app.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.feed.db.FeedDao;
import app.feed.torrent.FeedServer;
import app.feed.torrent.IdGenerator;
import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;
import in.valletor.torrent.ui.feeds.FeedTestEnv;

@RunWith(RobolectricTestRunner.class)
public class ChannelFeedViewModelTest {
    private static final String DEBIAN = "<enclosure url=\"http://example.org/d.torrent\" length=\"1\" type=\"application/x-bittorrent\"/>";

    private Application app;
    private FeedDao dao;
    private ChannelFeedViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        app = (Application) FeedTestEnv.setUp();
        dao = IdGenerator.getFeedDao(app);
        viewModel = new ChannelFeedViewModel(app);
    }

    private FeedChannel addChannel(String url, String filter, boolean regex) {
        FeedChannel channel = new FeedChannel(url, "c", 0, false, filter, regex, null);
        channel.id = dao.insertChannel(channel);
        return channel;
    }

    private List<FeedItem> fetch(FeedChannel channel) {
        viewModel.setChannelUrlId(channel.id);
        viewModel.enqueueFetch();
        FeedTestEnv.idle();
        return dao.getItemsForFeedSingle(channel.id).blockingGet();
    }

    @Test
    public void refreshPicksUpNewItemsAndTheSpinnerStops() throws Exception {
        try (FeedServer server = new FeedServer()) {
            FeedChannel channel = addChannel(server.put("/rss", FeedServer.rss("L", "One", "Mon, 01 Jan 2024 10:00:00 GMT", DEBIAN)), null, false);
            assertEquals(1, fetch(channel).size());

            server.put("/rss", FeedServer.rss("L", "One", "Mon, 01 Jan 2024 10:00:00 GMT", DEBIAN, "Two", "Tue, 02 Jan 2024 10:00:00 GMT", DEBIAN));
            assertEquals(2, fetch(channel).size());
            assertFalse(viewModel.getStateObservable().blockingFirst());
            // The observer added for each fetch is removed once it ends
            assertFalse(FeedTestEnv.workInfoLiveData.isEmpty());
            for (androidx.lifecycle.LiveData<?> liveData : FeedTestEnv.workInfoLiveData) {
                assertFalse(liveData.hasObservers());
            }

            // Deleting the channel takes its items with it
            viewModel.deleteChannelInBackground();
            for (int i = 0; i < 100 && dao.getChannel(channel.id) != null; i++) {
                Thread.sleep(20);
            }
            assertNull(dao.getChannel(channel.id));
            assertTrue(dao.getItemIdsForFeed(channel.id).isEmpty());
        }
    }

    @Test
    public void filterKeepsOnlyMatchingItems() throws Exception {
        try (FeedServer server = new FeedServer()) {
            String url = server.put("/rss", FeedServer.rss("L", "Debian 12 amd64", "", DEBIAN, "Debian 12 arm64", "", DEBIAN, "Arch", "", DEBIAN));
            List<FeedItem> regex = fetch(addChannel(url, "^Debian .* amd64$", true));
            assertEquals(1, regex.size());
            assertEquals("Debian 12 amd64", regex.get(0).title);
            assertEquals(2, fetch(addChannel(url, "debian", false)).size());
        }
    }

    @Test
    public void httpErrorIsStoredOnTheChannelAndClearedByAGoodFetch() throws Exception {
        try (FeedServer server = new FeedServer()) {
            FeedChannel channel = addChannel(server.url("/rss"), null, false);
            fetch(channel);
            assertTrue(dao.getChannel(channel.id).fetchError.startsWith("HTTP 404"));

            server.put("/rss", FeedServer.rss("L", "One", "", DEBIAN));
            fetch(channel);
            assertNull(dao.getChannel(channel.id).fetchError);
        }
    }

    @Test
    public void titleAndUrlUpdatesChangeTheOpenChannelOnly() throws Exception {
        FeedChannel other = addChannel("http://127.0.0.1:1/a", null, false);
        FeedChannel open = addChannel("http://127.0.0.1:1/b", null, false);
        viewModel.setChannelUrlId(open.id);
        viewModel.updateTitleAsync("Renamed");
        for (int i = 0; i < 100 && !"Renamed".equals(dao.getChannel(open.id).name); i++) {
            Thread.sleep(20);
        }
        viewModel.updateUrlAsync("http://127.0.0.1:1/c");
        for (int i = 0; i < 100 && !"http://127.0.0.1:1/c".equals(dao.getChannel(open.id).url); i++) {
            Thread.sleep(20);
        }
        assertEquals("Renamed", dao.getChannel(open.id).name);
        assertEquals("http://127.0.0.1:1/c", dao.getChannel(open.id).url);
        assertEquals("c", dao.getChannel(other.id).name);
        assertEquals("http://127.0.0.1:1/a", dao.getChannel(other.id).url);
    }
}
