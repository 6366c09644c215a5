/*
 * Reads and writes feed channels and feed items in a Room SQLite database through one RoomDatabase
 * instance. Writes go through insert, delete and update adapters and shared statements that the
 * constructor builds once. Each write method opens a transaction, runs, marks it successful and
 * ends it in a finally, so an exception rolls the whole batch back. Reads either run at once on
 * the calling thread or are wrapped in RxJava Single and Flowable objects that run the same query
 * when subscribed, and the Flowables run it again when their table changes. Each read maps cursor
 * rows into FeedChannel or FeedItem objects. Queries with an IN list build their SQL text at call
 * time, with one placeholder per element.
 */
package app.feed.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FeedDaoImpl implements FeedDao {
    /**
     * Writes FeedItem rows with INSERT OR IGNORE, so a row that clashes with a stored one is
     * skipped rather than replacing it; used by insertItems.
     */
    private final EntityInsertionAdapter __insertionAdapterOfFeedItem;
    /**
     * Writes FeedChannel rows with INSERT OR REPLACE; shared by insertChannel and insertChannels,
     * which hand back the row ids it reports.
     */
    private final EntityInsertionAdapter __insertionAdapterOfFeedChannel;
    /**
     * Deletes a FeedChannel row by its id alone; no other field of the passed channel is bound.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFeedChannel;
    /**
     * Reusable compiled statements with one parameter each; a caller must acquire, bind, execute
     * and then release, and must release in a finally so the statement goes back even when
     * execution throws.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldItems,
    __preparedStmtOfMarkItemRead,
    __preparedStmtOfMarkItemUnread;
    /**
     * Rewrites every column of the FeedChannel row matched by id; updateChannel returns the count
     * of rows it changed.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfFeedChannel;
    /**
     * Database that every adapter, statement and query in this class runs against; it also
     * supplies the begin, success and end transaction calls.
     */
    private final RoomDatabase __db;
    
    /**
     * Builds each adapter and shared statement up front against the given database, so the methods
     * below only bind and execute; each createQuery string fixes the parameter positions its bind
     * code must fill.
     */
    public FeedDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfFeedChannel = 
                new EntityInsertionAdapter(__db) {
                    @Override
                    protected void bind(SupportSQLiteStatement stmt, Object e) {
                        bindValues(stmt, (FeedChannel) e);
                    }
                    // Binds in the column order of the INSERT below, positions 1 to 8, and uses
                    // bindNull for null strings so they are stored as SQL NULL.
                    protected void bindValues(SupportSQLiteStatement stmt, FeedChannel e) {
                        stmt.bindLong(1, e.id);
                        if (e.url == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, e.url);
                        }
                        if (e.name == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, e.name);
                        }
                        stmt.bindLong(4, e.lastUpdate);
                        // Booleans are stored as 1 or 0; the readers below treat any non-zero
                        // value as true.
                        stmt.bindLong(5, e.autoDownload ? 1L : 0L);
                        if (e.filter == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindString(6, e.filter);
                        }
                        stmt.bindLong(7, e.isRegexFilter ? 1L : 0L);
                        if (e.fetchError == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindString(8, e.fetchError);
                        }
                    }
                    @Override
                    protected String createQuery() {
                        // nullif(?, 0) turns an id of 0 into NULL, so 0 stands for a channel that
                        // has no id yet; OR REPLACE makes a row that clashes with a stored one on
                        // a unique constraint replace it instead of failing.
                        return "INSERT OR REPLACE INTO `FeedChannel` (`id`,`url`,`name`,`lastUpdate`,`autoDownload`,`filter`,`isRegexFilter`,`fetchError`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
                    }
                };
            
        this.__insertionAdapterOfFeedItem =
         new EntityInsertionAdapter(__db) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, Object e) {
                // Same cast as the channel adapter, here to FeedItem.
                bindValues(stmt, (FeedItem) e);
            }
            // Positions follow the INSERT column list: id, title, feedId, downloadUrl, articleUrl,
            // pubDate, fetchDate, read. Unlike a channel id, the item id is a string, so it is
            // bound as text and may be null.
            protected void bindValues(SupportSQLiteStatement stmt, FeedItem e) {
                if (e.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, e.id);
                }
                if (e.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, e.title);
                }
                stmt.bindLong(3, e.feedId);
                if (e.downloadUrl == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, e.downloadUrl);
                }
                if (e.articleUrl == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, e.articleUrl);
                }
                stmt.bindLong(6, e.pubDate);
                stmt.bindLong(7, e.fetchDate);
                stmt.bindLong(8, e.read ? 1L : 0L);
            }
            @Override
            protected String createQuery() {
                // OR IGNORE turns a clashing row into a no-op while the rest of the batch still
                // goes in, so the stored copy, read flag included, is kept.
                return "INSERT OR IGNORE INTO `FeedItem` (`id`,`title`,`feedId`,`downloadUrl`,`articleUrl`,`pubDate`,`fetchDate`,`read`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        
        this.__deletionAdapterOfFeedChannel = 
         new EntityDeletionOrUpdateAdapter<FeedChannel>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, FeedChannel e) {
                // Only the id is bound, filling the single placeholder in the DELETE; a channel
                // whose id has no row deletes nothing.
                stmt.bindLong(1, e.id);
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `FeedChannel` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfFeedChannel = 
         new EntityDeletionOrUpdateAdapter<FeedChannel>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement stmt, FeedChannel e) {
                // Positions 1 to 8 fill the SET list in column order and position 9 fills the
                // WHERE clause; both take e.id, so the row keeps its id and only the other columns
                // change.
                stmt.bindLong(1, e.id);
                if (e.url == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, e.url);
                }
                if (e.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, e.name);
                }
                stmt.bindLong(4, e.lastUpdate);
                stmt.bindLong(5, e.autoDownload ? 1L : 0L);
                if (e.filter == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, e.filter);
                }
                stmt.bindLong(7, e.isRegexFilter ? 1L : 0L);
                if (e.fetchError == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, e.fetchError);
                }
                stmt.bindLong(9, e.id);
            }
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation undo this statement and throw, which skips
                // setTransactionSuccessful in updateChannel and rolls its transaction back.
                return "UPDATE OR ABORT `FeedChannel` SET `id` = ?,`url` = ?,`name` = ?,`lastUpdate` = ?,`autoDownload` = ?,`filter` = ?,`isRegexFilter` = ?,`fetchError` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteOldItems = 
         new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Strict less-than: with a cutoff of 1000, an item fetched at 999 is deleted and
                // one fetched at 1000 is kept.
                return "DELETE FROM FeedItem WHERE fetchDate < ?";
            }
        };
       
        this.__preparedStmtOfMarkItemRead = 
         new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches on the item's string id; an id with no row changes nothing and raises no
                // error.
                return "UPDATE FeedItem SET read = 1 WHERE id = ?";
            }
        };
        this.__preparedStmtOfMarkItemUnread = 
          new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE FeedItem SET read = 0 WHERE id = ?";
            }
        };
    }

    /**
     * No type converters are listed because every column maps straight to a long, a 0/1 integer or
     * a string.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.feed.db.FeedDao
    public void insertItems(List<FeedItem> list) {
        // Room guard against running this blocking call inside a suspending transaction; the same
        // guard comes before every synchronous query and write in this class.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFeedItem.insert(list);
            // If an exception skips this call, endTransaction rolls back instead of committing.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override // app.feed.db.FeedDao
    public long[] insertChannels(List<FeedChannel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One row id per channel, in list order; the channel objects' id fields are not
            // updated here, so this array is where a caller learns the row each channel was stored
            // under.
            long[] insertAndReturnIdsArray = this.__insertionAdapterOfFeedChannel.insertAndReturnIdsArray(list);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override
    public Single getChannelSingle(final long id) {
        // The query is built and bound once here and reused by every run of call(); it goes back
        // to Room's pool only when the Callable is finalized.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FeedChannel WHERE id = ?", 1);
        acquire.bindLong(1, id);
        return RxRoom.createSingle(new Callable < FeedChannel > () {
            protected void finalize() {
                acquire.release();
            }
            @Override
            public FeedChannel call() {
                // The false and null arguments read the cursor directly, with no copy and no
                // cancellation signal.
                Cursor query = DBUtil.query(__db, acquire, false, null);
                try {
                    // Column positions are looked up by name once, before rows are read; a missing
                    // column throws rather than reading the wrong field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdate");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "autoDownload");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "filter");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isRegexFilter");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "fetchError");
                    FeedChannel feedChannel = null;
                    // Only the first row is read, so at most one channel comes back; feedChannel
                    // stays null when there is no row, which leads to the exception below.
                    if (query.moveToFirst()) {
                        String url = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String name = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        long lastUpdate = query.getLong(columnIndexOrThrow4);
                        boolean autoDownload = query.getInt(columnIndexOrThrow5) != 0;
                        String filter = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        boolean isRegexFilter = query.getInt(columnIndexOrThrow7) != 0;
                        String fetchError = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        // FeedChannel's constructor has no id parameter, so the id is assigned
                        // from the row afterwards.
                        feedChannel = new FeedChannel(url, name, lastUpdate, autoDownload, filter, isRegexFilter, fetchError);
                        feedChannel.id = query.getLong(columnIndexOrThrow);
                    }
                    if (feedChannel != null) {
                        return feedChannel;
                    }
                    // Reached only when no row matched; Rx passes this exception to the subscriber
                    // as the Single's error.
                    throw new EmptyResultSetException("Query returned empty result set: " + acquire.getSql());
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public Single getItemsForFeedSingle(final long feedId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FeedItem WHERE feedId = ?", 1);
        acquire.bindLong(1, feedId);
        return RxRoom.createSingle(new Callable < List < FeedItem >> () {
            protected void finalize() {
                acquire.release();
            }
            @Override
            public List < FeedItem > call() {
                Cursor query = DBUtil.query(__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "feedId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "downloadUrl");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "articleUrl");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "pubDate");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "fetchDate");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "read");
                    // Capacity comes from the row count, so the list does not grow while it fills.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // The cursor starts before the first row, so an empty result skips the loop
                    // and returns the empty list.
                    while (query.moveToNext()) {
                        String id = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String title = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        long itemFeedId = query.getLong(columnIndexOrThrow3);
                        String downloadUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String articleUrl = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        long pubDate = query.getLong(columnIndexOrThrow6);
                        // Argument order differs from column order: feedId goes second and title
                        // fifth, after articleUrl, so changes to this call must keep that order.
                        FeedItem feedItem = new FeedItem(id, itemFeedId, downloadUrl, articleUrl, title, pubDate);
                        // fetchDate and read are not constructor parameters, so they are set from
                        // the row on the new object.
                        feedItem.fetchDate = query.getLong(columnIndexOrThrow7);
                        feedItem.read = query.getInt(columnIndexOrThrow8) != 0;
                        arrayList.add(feedItem);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public List<FeedItem> getItemsByIds(String... ids) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM FeedItem WHERE id IN (");
        // A null array still gets one placeholder, which is bound to NULL below; id IN (NULL) is
        // never true, so that call returns an empty list.
        int argCount = ids == null ? 1 : ids.length;
        // For ids {"a", "b", "c"} this gives SELECT * FROM FeedItem WHERE id IN (?,?,?) with
        // argCount 3.
        StringUtil.appendPlaceholders(builder, argCount);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), argCount);
        if (ids == null) {
            query.bindNull(1);
        } else {
            // SQLite parameters count from 1, so argIndex starts at 1 while i walks the array from
            // 0; a null element binds NULL and can match no row.
            int argIndex = 1;
            for (int i = 0; i < ids.length; ++i) {
                String id = ids[i];
                if (id == null) {
                    query.bindNull(argIndex);
                } else {
                    query.bindString(argIndex, id);
                }
                ++argIndex;
            }
        }

        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int feedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedId");
            int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int articleUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleUrl");
            int pubDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pubDate");
            int fetchDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fetchDate");
            int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
            ArrayList items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                long feedId = cursor.getLong(feedIdIndex);
                String downloadUrl = cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex);
                String articleUrl = cursor.isNull(articleUrlIndex) ? null : cursor.getString(articleUrlIndex);
                long pubDate = cursor.getLong(pubDateIndex);
                FeedItem feedItem = new FeedItem(id, feedId, downloadUrl, articleUrl, title, pubDate);
                feedItem.fetchDate = cursor.getLong(fetchDateIndex);
                feedItem.read = cursor.getInt(readIndex) != 0;
                items.add(feedItem);
            }
            return items;
        } finally {
            // The cursor is closed before the query goes back to Room's pool, on both the normal
            // path and the exception path.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteChannel(FeedChannel channel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFeedChannel.handle(channel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertChannel(FeedChannel feedChannel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The channel object's id field is not set here, so with an id of 0 this return value
            // is the only place the new row id is reported.
            long insertAndReturnId = this.__insertionAdapterOfFeedChannel.insertAndReturnId(feedChannel);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<FeedChannel> getAllChannels() {
        // The query takes no parameters, hence the argument count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FeedChannel", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int lastUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdate");
            int autoDownloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoDownload");
            int filterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter");
            int isRegexFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRegexFilter");
            int fetchErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fetchError");
            ArrayList channels = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                String url;
                if (cursor.isNull(urlIndex)) {
                    url = null;
                } else {
                    url = cursor.getString(urlIndex);
                }

                String name;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }

                long lastUpdate = cursor.getLong(lastUpdateIndex);
                boolean autoDownload;
                if (cursor.getInt(autoDownloadIndex) != 0) {
                    autoDownload = true;
                } else {
                    autoDownload = false;
                }

                String filter;
                if (cursor.isNull(filterIndex)) {
                    filter = null;
                } else {
                    filter = cursor.getString(filterIndex);
                }

                boolean isRegexFilter;
                if (cursor.getInt(isRegexFilterIndex) != 0) {
                    isRegexFilter = true;
                } else {
                    isRegexFilter = false;
                }

                String fetchError;
                if (cursor.isNull(fetchErrorIndex)) {
                    fetchError = null;
                } else {
                    fetchError = cursor.getString(fetchErrorIndex);
                }

                FeedChannel channel = new FeedChannel(url, name, lastUpdate, autoDownload, filter, isRegexFilter, fetchError);
                // The id is set after construction, as in getChannelSingle.
                channel.id = cursor.getLong(idIndex);
                channels.add(channel);
            }

            return channels;
        } finally {
            cursor.close();
            query.release();
        }

    }


    @Override
    public Flowable observeItemsForFeed(long feedId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FeedItem WHERE feedId = ?", 1);
        acquire.bindLong(1, feedId);
        // false means the query is not run inside a transaction; the table array is what Room
        // watches to decide when to rerun.
        return RxRoom.createFlowable(this.__db, false, new String[] {
            "FeedItem"
        }, new Callable < List < FeedItem >> () {
            protected void finalize() {
                acquire.release();
            }
            @Override
            public List < FeedItem > call() {
                Cursor query = DBUtil.query(__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "feedId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "downloadUrl");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "articleUrl");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "pubDate");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "fetchDate");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "read");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String id = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String title = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        long itemFeedId = query.getLong(columnIndexOrThrow3);
                        String downloadUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String articleUrl = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        long pubDate = query.getLong(columnIndexOrThrow6);
                        FeedItem feedItem = new FeedItem(id, itemFeedId, downloadUrl, articleUrl, title, pubDate);
                        feedItem.fetchDate = query.getLong(columnIndexOrThrow7);
                        feedItem.read = query.getInt(columnIndexOrThrow8) != 0;
                        arrayList.add(feedItem);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public void deleteChannels(List<FeedChannel> channelList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFeedChannel.handleMultiple(channelList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateChannel(FeedChannel channel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // Declared outside the try, so the count is returned only after endTransaction has closed
        // the transaction.
        int updatedRows;
        try {
            updatedRows = __updateAdapterOfFeedChannel.handle(channel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }

        return updatedRows;
    }

    @Override
    public void markItemUnread(String str) {
        this.__db.assertNotSuspendingTransaction();
        // Binding happens before the transaction begins.
        SupportSQLiteStatement acquire = this.__preparedStmtOfMarkItemUnread.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The inner finally ends the transaction first, then the outer finally returns the shared
        // statement, even if begin or execute throws.
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfMarkItemUnread.release(acquire);
        }
    }

    @Override
    public FeedChannel getChannel(long id) {
        String fetchError;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FeedChannel WHERE id = ?", 1);
        acquire.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        // Second reference to the same query, which the finally block releases after the cursor is
        // closed.
        RoomSQLiteQuery roomSQLiteQuery = acquire;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdate");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "autoDownload");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "filter");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isRegexFilter");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "fetchError");
            FeedChannel feedChannel = null;
            // Only the first row is used; with no row the method falls through and returns null.
            if (query.moveToFirst()) {
                String url = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String name = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                long lastUpdate = query.getLong(columnIndexOrThrow4);
                boolean autoDownload = false;
                if (query.getInt(columnIndexOrThrow5) != 0) {
                    autoDownload = true;
                }
                String filter = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                boolean isRegexFilter = query.getInt(columnIndexOrThrow7) != 0;
                if (query.isNull(columnIndexOrThrow8)) {
                    fetchError = null;
                } else {
                    fetchError = query.getString(columnIndexOrThrow8);
                }
                FeedChannel feedChannel2 = new FeedChannel(url, name, lastUpdate, autoDownload, filter, isRegexFilter, fetchError);
                feedChannel2.id = query.getLong(columnIndexOrThrow);
                feedChannel = feedChannel2;
            }
            return feedChannel;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public void markItemRead(String str) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfMarkItemRead.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfMarkItemRead.release(acquire);
        }
    }

    @Override
    public Single getAllChannelsSingle() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FeedChannel", 0);
        return RxRoom.createSingle(new Callable < List < FeedChannel >> () {
            protected void finalize() {
                acquire.release();
            }
            @Override
            public List < FeedChannel > call() {
                Cursor query = DBUtil.query(__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdate");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "autoDownload");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "filter");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isRegexFilter");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "fetchError");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String url = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String name = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        long lastUpdate = query.getLong(columnIndexOrThrow4);
                        boolean autoDownload = query.getInt(columnIndexOrThrow5) != 0;
                        String filter = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        boolean isRegexFilter = query.getInt(columnIndexOrThrow7) != 0;
                        String fetchError = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        FeedChannel feedChannel = new FeedChannel(url, name, lastUpdate, autoDownload, filter, isRegexFilter, fetchError);
                        feedChannel.id = query.getLong(columnIndexOrThrow);
                        arrayList.add(feedChannel);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public void deleteOldItems(long fetchDate) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteOldItems.acquire();
        acquire.bindLong(1, fetchDate);
        // Nested try blocks: the transaction is ended before the shared statement is released, on
        // every path.
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteOldItems.release(acquire);
        }
    }

    @Override
    public List<String> getItemIdsForFeed(long feedId) {
        String str;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT id FROM FeedItem WHERE feedId = ?", 1);
        acquire.bindLong(1, feedId);
        this.__db.assertNotSuspendingTransaction();
        RoomSQLiteQuery roomSQLiteQuery = acquire;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                if (query.isNull(0)) {
                    str = null;
                } else {
                    str = query.getString(0);
                }
                // A NULL id is added as a null entry, so the list size equals the number of
                // matching rows.
                arrayList.add(str);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public void markFeedItemsRead(List<Long> list) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("UPDATE FeedItem SET read = 1 WHERE feedId IN (");
        // i is the 1-based parameter position and advances once per element, whether that element
        // binds a value or NULL.
        int i = 1;
        // For the list [3, 7] the SQL becomes UPDATE FeedItem SET read = 1 WHERE feedId IN (?,?),
        // with 3 bound at 1 and 7 at 2; a null list gets one placeholder bound to NULL and updates
        // nothing.
        StringUtil.appendPlaceholders(newStringBuilder, list == null ? 1 : list.size());
        newStringBuilder.append(")");
        // Compiled again on each call because the placeholder count follows the list size, so no
        // shared statement fits.
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        if (list == null) {
            compileStatement.bindNull(1);
        } else {
            for (Long l : list) {
                if (l == null) {
                    compileStatement.bindNull(i);
                } else {
                    compileStatement.bindLong(i, l);
                }
                i++;
            }
        }
        // The transaction begins only after every parameter is bound.
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<String> getExistingTitles(List<String> list) {
        int i = 1;
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT title FROM FeedItem WHERE title IN (");
        // size serves as both the placeholder count and the argument count; for ["A", "B"] the SQL
        // is SELECT title FROM FeedItem WHERE title IN (?,?).
        int size = list == null ? 1 : list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        if (list == null) {
            acquire.bindNull(1);
        } else {
            for (String str : list) {
                if (str == null) {
                    acquire.bindNull(i);
                } else {
                    acquire.bindString(i, str);
                }
                i++;
            }
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // title is the only selected column, hence index 0.
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public Flowable observeAllChannels() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FeedChannel", 0);
        return RxRoom.createFlowable(this.__db, false, new String[] {
            "FeedChannel"
        }, new Callable < List < FeedChannel >> () {
            protected void finalize() {
                acquire.release();
            }
            @Override
            public List < FeedChannel > call() {
                Cursor query = DBUtil.query(__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdate");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "autoDownload");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "filter");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isRegexFilter");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "fetchError");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String url = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String name = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        long lastUpdate = query.getLong(columnIndexOrThrow4);
                        boolean autoDownload = query.getInt(columnIndexOrThrow5) != 0;
                        String filter = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        boolean isRegexFilter = query.getInt(columnIndexOrThrow7) != 0;
                        String fetchError = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        FeedChannel feedChannel = new FeedChannel(url, name, lastUpdate, autoDownload, filter, isRegexFilter, fetchError);
                        feedChannel.id = query.getLong(columnIndexOrThrow);
                        arrayList.add(feedChannel);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }
}
