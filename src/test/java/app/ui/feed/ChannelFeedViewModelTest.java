/*
 * Drives the channel feed view model against a real feed database and a local FeedServer. Each
 * test inserts channels through the DAO, points the view model at one, enqueues a fetch, waits for
 * the test environment to go idle, and reads the stored items back. setUp drops the app's static
 * singletons before it builds the test environment. The tests cover refresh and deletion, title
 * filters, auto-download into the torrent engine, fetch errors stored on the channel, and renames
 * that must change only the open channel.
 */
package app.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.libtorrent4j.TorrentBuilder;

import app.feed.db.FeedDao;
import app.feed.torrent.FeedServer;
import app.feed.torrent.RepositoryProvider;
import engine.TorrentInfoProvider;
import engine.TorrentManager;
import in.valletor.torrent.FreshApp;
import in.valletor.torrent.core.model.data.TorrentInfo;
import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;
import in.valletor.torrent.ui.feeds.FeedTestEnv;

@RunWith(RobolectricTestRunner.class)
public class ChannelFeedViewModelTest {
    /**
     * An enclosure element rather than a URL, since FeedServer.rss appends each item's third value
     * as raw XML.
     */
    private static final String DEBIAN = "<enclosure url=\"http://example.org/d.torrent\" length=\"1\" type=\"application/x-bittorrent\"/>";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private FeedDao dao;
    private ChannelFeedViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Clears the static engine, info provider, database and repository instances first, so
        // what is built next does not reuse an earlier test's Application.
        FreshApp.resetSingletons();
        app = (Application) FeedTestEnv.setUp();
        dao = RepositoryProvider.getFeedDao(app);
        viewModel = new ChannelFeedViewModel(app);
    }

    private FeedChannel addChannel(String url, String filter, boolean regex) {
        return addChannel(url, filter, regex, false);
    }

    private FeedChannel addChannel(String url, String filter, boolean regex, boolean autoDownload) {
        // Every channel is named "c", which the last test relies on to see the other channel
        // unchanged.
        FeedChannel channel = new FeedChannel(url, "c", 0, autoDownload, filter, regex, null);
        // The id the DAO returns is written back, so setChannelUrlId and later lookups refer to
        // the stored row.
        channel.id = dao.insertChannel(channel);
        return channel;
    }

    private List<FeedItem> fetch(FeedChannel channel) {
        viewModel.setChannelUrlId(channel.id);
        viewModel.enqueueFetch();
        // The fetch runs as queued background work, and idling lets it finish before the items are
        // read, so the list reflects this fetch.
        FeedTestEnv.idle();
        return dao.getItemsForFeedSingle(channel.id).blockingGet();
    }

    @Test
    public void refreshPicksUpNewItemsAndTheSpinnerStops() throws Exception {
        try (FeedServer server = new FeedServer()) {
            // The feed URL comes from put, so it carries the server's bound port.
            FeedChannel channel = addChannel(server.put("/rss", FeedServer.rss("L", "One", "Mon, 01 Jan 2024 10:00:00 GMT", DEBIAN)), null, false);
            assertEquals(1, fetch(channel).size());

            // Republishing under the same path replaces the body; two stored items after the
            // second fetch mean the item already stored is expected not to be duplicated.
            server.put("/rss", FeedServer.rss("L", "One", "Mon, 01 Jan 2024 10:00:00 GMT", DEBIAN, "Two", "Tue, 02 Jan 2024 10:00:00 GMT", DEBIAN));
            assertEquals(2, fetch(channel).size());
            // The first value of the state stream is expected to be false once the fetch has
            // ended, meaning the loading state is off.
            assertFalse(viewModel.getStateObservable().blockingFirst());
            // The observer added for each fetch is removed once it ends
            assertFalse(FeedTestEnv.workInfoLiveData.isEmpty());
            for (androidx.lifecycle.LiveData<?> liveData : FeedTestEnv.workInfoLiveData) {
                assertFalse(liveData.hasObservers());
            }

            // Deleting the channel takes its items with it
            viewModel.deleteChannelInBackground();
            // Deletion runs in the background with no completion signal, so this polls up to 100
            // times, 20 ms apart (about two seconds), before the asserts.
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
            // Only the first title matches the anchored regex, so one item with that title is
            // stored.
            List<FeedItem> regex = fetch(addChannel(url, "^Debian .* amd64$", true));
            assertEquals(1, regex.size());
            assertEquals("Debian 12 amd64", regex.get(0).title);
            // The lower-case plain filter matches both titles that begin with the capitalised
            // word, so plain matching is expected to ignore case; the third title does not contain
            // it.
            assertEquals(2, fetch(addChannel(url, "debian", false)).size());
        }
    }

    private List<String> engineTorrents() {
        List<String> names = new ArrayList<>();
        for (TorrentInfo info : TorrentInfoProvider.getInstance(app).getInfoListSingle().blockingGet()) {
            names.add(info.name);
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void autoDownloadChannelAddsItsNewMatchingItemsThroughTheEngine() throws Exception {
        // The folder name becomes the torrent's name, which the engine list is compared with
        // below.
        File dir = tmp.newFolder("debian-12-amd64");
        Files.write(new File(dir, "disc.iso").toPath(), new byte[40000]);
        // A magnet link with a display name, where &amp; is how the ampersand has to appear inside
        // XML.
        String magnet = "<link>magnet:?xt=urn:btih:c12fe1c06bba254a9dc9f519b335aa7c1367a88a&amp;dn=debian-12-arm64</link>";
        try (FeedServer server = new FeedServer()) {
            // The .torrent bytes are built from that folder and served by FeedServer, so this
            // item's enclosure points at a real local file.
            String torrent = "<enclosure url=\"" + server.put("/amd64.torrent", new TorrentBuilder().path(dir).pieceSize(16384)
                    .generate().entry().bencode()) + "\" length=\"1\" type=\"application/x-bittorrent\"/>";
            String feed = server.put("/rss", FeedServer.rss("L", "Debian 12 amd64", "", torrent,
                    "Debian 12 arm64", "", magnet, "Arch", "", DEBIAN));
            // Auto-download is on, with a plain filter that the first two titles match and the
            // third does not.
            FeedChannel channel = addChannel(feed, "debian", false, true);
            fetch(channel);
            // Only the two matching items reach the engine, one through the served file and one
            // through the magnet's name, and each stored item is expected to be marked read.
            assertEquals(List.of("debian-12-amd64", "debian-12-arm64"), engineTorrents());
            for (FeedItem item : dao.getItemsForFeedSingle(channel.id).blockingGet()) {
                assertTrue(item.read);
            }

            // Items already fetched aren't added again, even once removed from the engine; a new one is.
            TorrentManager.getInstance(app).removeTorrents(List.of("c12fe1c06bba254a9dc9f519b335aa7c1367a88a"));
            // The replace calls derive a magnet with a different hash and name, so the third item
            // is new to the channel and matches the filter.
            server.put("/rss", FeedServer.rss("L", "Debian 12 amd64", "", torrent, "Debian 12 arm64", "", magnet,
                    "Debian 13 i386", "", magnet.replace("c12fe", "d12fe").replace("12-arm64", "13-i386")));
            fetch(channel);
            assertEquals(List.of("debian-12-amd64", "debian-13-i386"), engineTorrents());
        }
    }

    @Test
    public void httpErrorIsStoredOnTheChannelAndClearedByAGoodFetch() throws Exception {
        try (FeedServer server = new FeedServer()) {
            // url without put gives a path the server answers with 404, so the first fetch fails.
            FeedChannel channel = addChannel(server.url("/rss"), null, false);
            fetch(channel);
            // Only the prefix is checked, so the stored message may carry more text after the
            // status.
            assertTrue(dao.getChannel(channel.id).fetchError.startsWith("HTTP 404"));

            server.put("/rss", FeedServer.rss("L", "One", "", DEBIAN));
            fetch(channel);
            assertNull(dao.getChannel(channel.id).fetchError);
        }
    }

    @Test
    public void titleAndUrlUpdatesChangeTheOpenChannelOnly() throws Exception {
        // Port 1 URLs are only stored, never fetched, since this test makes no fetch.
        FeedChannel other = addChannel("http://127.0.0.1:1/a", null, false);
        FeedChannel open = addChannel("http://127.0.0.1:1/b", null, false);
        viewModel.setChannelUrlId(open.id);
        viewModel.updateTitleAsync("Renamed");
        // Both updates are async, and each poll waits about two seconds at most for its change to
        // show in the DAO; the URL update starts only after the rename shows, so the two do not
        // overlap.
        for (int i = 0; i < 100 && !"Renamed".equals(dao.getChannel(open.id).name); i++) {
            Thread.sleep(20);
        }
        viewModel.updateUrlAsync("http://127.0.0.1:1/c");
        for (int i = 0; i < 100 && !"http://127.0.0.1:1/c".equals(dao.getChannel(open.id).url); i++) {
            Thread.sleep(20);
        }
        assertEquals("Renamed", dao.getChannel(open.id).name);
        assertEquals("http://127.0.0.1:1/c", dao.getChannel(open.id).url);
        // The other channel keeps the name and URL it was created with.
        assertEquals("c", dao.getChannel(other.id).name);
        assertEquals("http://127.0.0.1:1/a", dao.getChannel(other.id).url);
    }
}
