/*
 * Robolectric tests of FeedChannelParser against feeds served by a local FeedServer: items take
 * the title, channel id, date and torrent link, and a fetch error, a non-feed page and an empty
 * body each end differently. The parser fetches and parses when built, so failures come from parse
 * itself.
 */
package app.feed.torrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import exceptions.FetchException;
import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;
import syndication.FeedParseException;

@RunWith(RobolectricTestRunner.class)
public class FeedChannelParserTest {
    /**
     * Forty hex digits, the length of a SHA-1 info hash written in hex.
     */
    private static final String HASH = "0123456789abcdef0123456789abcdef01234567";

    private static FeedChannelParser parse(String url) throws Exception {
        FeedChannel channel = new FeedChannel(url, null, 0, false, null, false, null);
        // A fixed id lets the test check that each item carries its channel's id as feedId.
        channel.id = 7;
        return new FeedChannelParser(RuntimeEnvironment.getApplication(), channel);
    }

    @Test
    public void itemsTakeTheTorrentFromEnclosureOrInfoHash() throws Exception {
        try (FeedServer server = new FeedServer()) {
            String url = server.put("/rss", FeedServer.rss("Linux",
                    "Debian", "Mon, 01 Jan 2024 10:00:00 GMT",
                    "<enclosure url=\"http://example.org/debian.torrent\" length=\"1\" type=\"application/x-bittorrent\"/>",
                    "Arch", "Tue, 02 Jan 2024 10:00:00 GMT",
                    "<t:torrent><t:infoHash>" + HASH + "</t:infoHash></t:torrent>"));
            FeedChannelParser parser = parse(url);
            List<FeedItem> items = parser.getItems();

            assertEquals("Linux", parser.getTitle());
            assertEquals(2, items.size());
            assertEquals("Debian", items.get(0).title);
            assertEquals(7, items.get(0).feedId);
            assertEquals("http://example.org/debian.torrent", items.get(0).downloadUrl);
            // Mon, 01 Jan 2024 10:00 GMT in ms: 1704067200 s at midnight plus 36000 s, times 1000.
            assertEquals(1704103200000L, items.get(0).pubDate);
            // With no enclosure the info hash becomes a magnet link.
            assertEquals("magnet:?xt=urn:btih:" + HASH, items.get(1).downloadUrl);
        }
    }

    @Test
    public void httpErrorAndNonFeedAreReported() throws Exception {
        try (FeedServer server = new FeedServer()) {
            try {
                // No feed is put at this path, so the server answers 404.
                parse(server.url("/missing"));
                fail();
            } catch (FetchException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith("HTTP 404"));
            }
            try {
                parse(server.put("/page", "<html><body>not a feed</body></html>"));
                fail();
            } catch (FeedParseException expected) {
            }
            // An empty body is not an error: it yields no items and no title.
            FeedChannelParser empty = parse(server.put("/empty", ""));
            assertTrue(empty.getItems().isEmpty());
            assertNull(empty.getTitle());
        }
    }
}
