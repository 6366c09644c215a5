/*
 * Runs the Room AppDatabase in memory under Robolectric and checks several things: a torrent row
 * with its tags and fast-resume data, a row whose optional fields are null, a lookup of a missing
 * id, and feed channels with their items through FeedRepositoryImpl. setUp builds a new empty
 * database for each test and tearDown closes it, so no rows carry from one test to the next.
 * Main-thread queries are allowed, so DAO calls and blocking gets run directly on the test thread.
 * The count helper reads one integer from raw SQL to inspect the TorrentTagInfo table, which the
 * assertions query without a DAO method.
 */
package in.valletor.torrent.core.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;

import app.feed.db.TorrentDao;

import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;
import in.valletor.torrent.core.model.data.entity.Torrent;

import model.FastResume;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.subscribers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void setUp() {
        // An in-memory database lives only until close, so each test starts from empty tables;
        // without allowMainThreadQueries Room would reject the synchronous DAO calls made here.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Binds the single argument, moves to the first row and returns column 0; it is used only with
     * SELECT COUNT(*), which yields exactly one row even when nothing matches.
     */
    private int count(String sql, Object arg) {
        try (Cursor c = db.query(sql, new Object[]{arg})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void torrentWithTagsIsStoredReadBackAndDeletedWithItsTagsAndResumeData() {
        TorrentDao dao = db.torrentDao();
        Torrent torrent = new Torrent("abc", "magnet:?xt=urn:btih:abc", Uri.parse("file:///sdcard/Download"),
                "name", true, 1234L, true, false);
        torrent.visibility = 2;
        dao.insert(torrent);
        dao.setTags("abc", Arrays.asList(1L, 2L));
        // Two resume records are added for the same torrent; the read below returns {3}, so the
        // second add replaced the first rather than adding a second row.
        db.fastResumeDao().add(new FastResume("abc", new byte[]{1, 2}));
        db.fastResumeDao().add(new FastResume("abc", new byte[]{3}));

        Torrent read = dao.getById("abc");
        assertEquals("name", read.name);
        assertEquals("magnet:?xt=urn:btih:abc", read.getMagnet());
        assertEquals(Uri.parse("file:///sdcard/Download"), read.downloadPath);
        assertEquals(1234L, read.dateAdded);
        assertTrue(read.manuallyPaused && read.sequentialDownload && !read.firstLastPiecePriority);
        assertEquals(2, read.visibility);
        // Two tag ids were given, so the join table holds two rows for "abc".
        assertEquals(2, count("SELECT COUNT(*) FROM TorrentTagInfo WHERE torrentId = ?", "abc"));
        assertArrayEquals(new byte[]{3}, db.fastResumeDao().getByTorrentId("abc").data);

        // setTags with one id leaves one row, so it replaces the torrent's tags instead of adding
        // to them.
        dao.setTags("abc", Collections.singletonList(3L));
        assertEquals(1, count("SELECT COUNT(*) FROM TorrentTagInfo WHERE torrentId = ?", "abc"));

        // Deleting the torrent also removes its tag rows and its resume data, as the three checks
        // below require.
        dao.delete(read);
        assertNull(dao.getById("abc"));
        assertEquals(0, count("SELECT COUNT(*) FROM TorrentTagInfo WHERE torrentId = ?", "abc"));
        assertNull(db.fastResumeDao().getByTorrentId("abc"));
    }

    @Test
    public void torrentWithoutPathOrMagnetKeepsThemNullAndMissingTorrentFailsTheSingle() {
        // Magnet, path and name are all null here; the read-back checks that null path and magnet
        // stay null.
        db.torrentDao().insert(new Torrent("def", null, null, null, false, 0L, false, false));
        Torrent read = db.torrentDao().getByIdSingle("def").blockingGet();
        assertNull(read.downloadPath);
        assertNull(read.getMagnet());
        // For an id with no row, the Single fails with EmptyResultSetException instead of emitting
        // a null torrent.
        db.torrentDao().getByIdSingle("none").test().assertError(EmptyResultSetException.class);
    }

    @Test
    public void feedChannelItemsAreObservedRenamedAndDeletedWithTheChannel() throws Exception {
        FeedRepository repository = new FeedRepositoryImpl(RuntimeEnvironment.getApplication(), db);
        // insertChannel returns the generated row id, which the items and later lookups use as the
        // channel key.
        long id = db.feedDao().insertChannel(new FeedChannel("http://127.0.0.1/rss", "old", 0L, false, null, false, null));
        TestSubscriber<List<FeedItem>> items = repository.getFeedItems(id).test();
        // The flowable first emits the channel's current items, which is an empty list for a new
        // channel.
        items.awaitCount(1);
        assertTrue(items.values().get(0).isEmpty());

        FeedItem first = new FeedItem(id, "magnet:?xt=urn:btih:1", "http://127.0.0.1/1", "one", 10L);
        // The same entry fetched again gets the same id and is not stored twice.
        FeedItem again = new FeedItem(id, "magnet:?xt=urn:btih:1", "http://127.0.0.1/1", "one", 10L);
        FeedItem second = new FeedItem(id, "magnet:?xt=urn:btih:2", "http://127.0.0.1/2", "two", 20L);
        // Three items are inserted, but first and again are equal entries, so only two rows
        // result.
        db.feedDao().insertItems(Arrays.asList(first, again, second));
        items.awaitCount(2);
        // Only the newest emission counts, since Room may emit more than once while rows change;
        // it must hold exactly two items.
        assertEquals(2, items.values().get(items.valueCount() - 1).size());
        // The subscription is dropped before the channel is edited, so the later writes do not
        // have to be awaited here.
        items.dispose();

        repository.updateChannelTitle(id, "new");
        repository.updateChannelUrl(id, "http://127.0.0.1/feed");
        // getChannel reads back both edits, so title and URL updates each persist on their own.
        FeedChannel channel = repository.getChannel(id).blockingGet();
        assertEquals("new", channel.name);
        assertEquals("http://127.0.0.1/feed", channel.url);

        repository.deleteChannels(Collections.singletonList(id));
        assertNull(db.feedDao().getChannel(id));
        // After the channel is deleted, its items are gone too: the first emission for that id is
        // empty.
        assertFalse(repository.getFeedItems(id).blockingFirst().iterator().hasNext());
    }
}
