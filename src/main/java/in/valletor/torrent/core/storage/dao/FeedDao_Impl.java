/*
 * Stores and reads RSS-style feed channels and their items in two SQLite tables, FeedChannel and
 * FeedItem, through Room's connection API. Writes go through adapters built once in the
 * constructor, or through statements prepared on each call. Every method runs its work inside
 * DBUtil.performBlocking or inside a lambda handed to RxRoom. Writes are marked as not read-only
 * and run in a transaction; plain reads are read-only and run without one. Reads map each result
 * row back to a FeedChannel or FeedItem by finding column positions by name and turning stored
 * integer flags into booleans. The only shared state is the RoomDatabase and the four adapters,
 * none of which change after construction.
 */
package in.valletor.torrent.core.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance can serve every call, because all of its fields are final and set in the
 * constructor. Each statement a method prepares is closed in a finally block before the method's
 * lambda returns, so no statement stays open between calls.
 */
@SuppressWarnings("deprecation")
public final class FeedDao_Impl implements FeedDao {
  /**
   * Every method passes this database to DBUtil.performBlocking or RxRoom, and the lambda it gets
   * back receives the connection that runs the SQL.
   */
  private final RoomDatabase __db;

  /**
   * addFeed and addFeeds both use this adapter, so both replace a conflicting row rather than
   * fail.
   */
  private final EntityInsertAdapter<FeedChannel> __insertAdapterOfFeedChannel;

  /**
   * Only addItems uses this adapter; it skips conflicting rows instead of replacing them, unlike
   * the channel inserter.
   */
  private final EntityInsertAdapter<FeedItem> __insertAdapterOfFeedItem;

  /**
   * deleteFeed and deleteFeeds both use this adapter; it matches rows by id alone.
   */
  private final EntityDeleteOrUpdateAdapter<FeedChannel> __deleteAdapterOfFeedChannel;

  /**
   * updateFeed uses this adapter to rewrite every column of the channel row whose id matches the
   * entity's id.
   */
  private final EntityDeleteOrUpdateAdapter<FeedChannel> __updateAdapterOfFeedChannel;

  /**
   * Each bind method fills the placeholders in the same order as the column list in its own
   * createQuery string. Adding, removing or reordering a column therefore means changing the SQL
   * text and the bind positions together; otherwise values land in the wrong columns without any
   * error.
   */
  public FeedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFeedChannel = new EntityInsertAdapter<FeedChannel>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final FeedChannel entity) {
        // The id goes into position 1, where the SQL wraps it in nullif.
        statement.bindLong(1, entity.id);
        // A null text field is bound as SQL NULL instead of being skipped, because every numbered
        // position must get a value in order.
        if (entity.url == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.url);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.name);
        }
        statement.bindLong(4, entity.lastUpdate);
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers below
        // treat any nonzero value as true.
        final int _tmp = entity.autoDownload ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.filter == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.filter);
        }
        final int _tmp_1 = entity.isRegexFilter ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.fetchError == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.fetchError);
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a channel whose id is still 0 is
        // inserted without an explicit key instead of with key 0. OR REPLACE means a row that
        // clashes on a unique constraint, such as an existing id, is deleted and the new values
        // are inserted in its place, rather than the insert failing.
        return "INSERT OR REPLACE INTO `FeedChannel` (`id`,`url`,`name`,`lastUpdate`,`autoDownload`,`filter`,`isRegexFilter`,`fetchError`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfFeedItem = new EntityInsertAdapter<FeedItem>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final FeedItem entity) {
        // The item id is text and is bound as given, with no nullif, so the caller must supply the
        // key.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.title);
        }
        // feedId holds the id of the FeedChannel row this item belongs to.
        statement.bindLong(3, entity.feedId);
        if (entity.downloadUrl == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.downloadUrl);
        }
        if (entity.articleUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.articleUrl);
        }
        statement.bindLong(6, entity.pubDate);
        statement.bindLong(7, entity.fetchDate);
        // The read flag is stored as 1 or 0, the same way as the channel booleans.
        final int _tmp = entity.read ? 1 : 0;
        statement.bindLong(8, _tmp);
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE skips any row that would break a constraint, such as an item id already
        // stored, and raises no error. The existing row, including its read flag, is left as it
        // was.
        return "INSERT OR IGNORE INTO `FeedItem` (`id`,`title`,`feedId`,`downloadUrl`,`articleUrl`,`pubDate`,`fetchDate`,`read`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfFeedChannel = new EntityDeleteOrUpdateAdapter<FeedChannel>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final FeedChannel entity) {
        // Only the id is bound, so the other fields of the passed channel have no effect on which
        // row is removed.
        statement.bindLong(1, entity.id);
      }

      @Override
      @NonNull
      public String createQuery() {
        // An id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `FeedChannel` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfFeedChannel = new EntityDeleteOrUpdateAdapter<FeedChannel>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final FeedChannel entity) {
        // Position 1 sets id to the entity's own id, and position 9 selects the row by that same
        // value, so an update never changes a row's key.
        statement.bindLong(1, entity.id);
        if (entity.url == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.url);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.name);
        }
        statement.bindLong(4, entity.lastUpdate);
        final int _tmp = entity.autoDownload ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.filter == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.filter);
        }
        final int _tmp_1 = entity.isRegexFilter ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.fetchError == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.fetchError);
        }
        // This fills the WHERE placeholder. Without it that parameter would stay unset (NULL in
        // SQLite), and the update would match no row.
        statement.bindLong(9, entity.id);
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement, undoes the statement's
        // changes and passes the error back to the caller.
        return "UPDATE OR ABORT `FeedChannel` SET `id` = ?,`url` = ?,`name` = ?,`lastUpdate` = ?,`autoDownload` = ?,`filter` = ?,`isRegexFilter` = ?,`fetchError` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public long addFeed(final FeedChannel feedChannel) {
    // Runs the insert as a write inside a transaction and returns the row id that SQLite reports
    // for the inserted row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfFeedChannel.insertAndReturnId(_connection, feedChannel);
    });
  }

  @Override
  public long[] addFeeds(final List<FeedChannel> feedChannels) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Inserts the channels in list order inside one transaction and returns their row ids in the
      // same order. Example: a list of three channels gives an array of length 3, where element 0
      // belongs to the first channel.
      return __insertAdapterOfFeedChannel.insertAndReturnIdsArray(_connection, feedChannels);
    });
  }

  @Override
  public void addItems(final List<FeedItem> feedItems) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Because conflicts are ignored, the caller gets no count and no sign of which items were
      // actually stored.
      __insertAdapterOfFeedItem.insert(_connection, feedItems);
      // The performBlocking lambda must return a value, so methods with no result return null.
      return null;
    });
  }

  @Override
  public void deleteFeed(final FeedChannel feedChannel) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Only the FeedChannel row is touched here; this code does not remove FeedItem rows whose
      // feedId refers to this channel.
      __deleteAdapterOfFeedChannel.handle(_connection, feedChannel);
      return null;
    });
  }

  @Override
  public void deleteFeeds(final List<FeedChannel> feedChannels) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Every channel in the list is deleted inside the same transaction opened by
      // performBlocking, so if one deletion throws, none of them commit.
      __deleteAdapterOfFeedChannel.handleMultiple(_connection, feedChannels);
      return null;
    });
  }

  @Override
  public void deleteItemsOlderThan(final long timestamp) {
    // The comparison is strict. With timestamp 1000, an item fetched at 999 is removed and one
    // fetched at 1000 is kept. The timestamp must use the same unit that callers store in
    // fetchDate.
    final String _sql = "DELETE FROM FeedItem WHERE fetchDate < ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        // A single step runs the DELETE; it produces no rows to read.
        _stmt.step();
        return null;
      } finally {
        // The statement is closed in finally so it is released even when binding or stepping
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<String> findItemsExistingTitles(final List<String> titles) {
    // The IN list gets one placeholder per title. Example: three titles give SELECT title FROM
    // FeedItem WHERE title IN (?,?,?).
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT title FROM FeedItem WHERE title IN (");
    // A null list still gets one placeholder, which is bound to NULL below. The SQL is built
    // before the lambda runs, so the list must keep its size until the binding loop, or positions
    // will go unbound or past the end.
    final int _inputSize = titles == null ? 1 : titles.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Read-only and without a transaction, like the other plain queries.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null list binds a single NULL. title IN (NULL) is never true in SQL, so the result is
        // an empty list.
        if (titles == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : titles) {
            // A null title is bound as NULL and never matches, not even rows whose stored title is
            // NULL.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final List<String> _result = new ArrayList<String>();
        // The result has one entry per matching row, in no guaranteed order. A title stored on
        // several items appears several times, while repeating a title in the input does not
        // multiply the results. Example: input [a, a, b], with two items titled a and none titled
        // b, gives [a, a].
        while (_stmt.step()) {
          final String _item_1;
          // Column 0 is used because the query selects only the title column.
          if (_stmt.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _stmt.getText(0);
          }
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<FeedChannel> getAllFeeds() {
    // Reads every channel into a new list. An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM FeedChannel";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up once by name before the loop. The getters below then use
        // these positions, so the mapping does not depend on the column order that SELECT *
        // returns.
        final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.c(_stmt, "url");
        final int _columnIndexOfName = SQLiteStatementUtil.c(_stmt, "name");
        final int _columnIndexOfLastUpdate = SQLiteStatementUtil.c(_stmt, "lastUpdate");
        final int _columnIndexOfAutoDownload = SQLiteStatementUtil.c(_stmt, "autoDownload");
        final int _columnIndexOfFilter = SQLiteStatementUtil.c(_stmt, "filter");
        final int _columnIndexOfIsRegexFilter = SQLiteStatementUtil.c(_stmt, "isRegexFilter");
        final int _columnIndexOfFetchError = SQLiteStatementUtil.c(_stmt, "fetchError");
        final List<FeedChannel> _result = new ArrayList<FeedChannel>();
        while (_stmt.step()) {
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final long _tmpLastUpdate;
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          final boolean _tmpAutoDownload;
          final int _tmp;
          // The stored integer is narrowed to int and compared with 0, so 1, or any other nonzero
          // value, reads as true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfAutoDownload));
          _tmpAutoDownload = _tmp != 0;
          final String _tmpFilter;
          if (_stmt.isNull(_columnIndexOfFilter)) {
            _tmpFilter = null;
          } else {
            _tmpFilter = _stmt.getText(_columnIndexOfFilter);
          }
          final boolean _tmpIsRegexFilter;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsRegexFilter));
          _tmpIsRegexFilter = _tmp_1 != 0;
          final String _tmpFetchError;
          if (_stmt.isNull(_columnIndexOfFetchError)) {
            _tmpFetchError = null;
          } else {
            _tmpFetchError = _stmt.getText(_columnIndexOfFetchError);
          }
          // The FeedChannel constructor takes no id, so the id is copied in afterwards from its
          // own column. Without this step, the returned channels would not carry their stored ids.
          final FeedChannel _item = new FeedChannel(_tmpUrl,_tmpName,_tmpLastUpdate,_tmpAutoDownload,_tmpFilter,_tmpIsRegexFilter,_tmpFetchError);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.id = _tmpId;
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<List<FeedChannel>> observeAllFeeds() {
    final String _sql = "SELECT * FROM FeedChannel";
    // The query and mapping run inside the lambda given to RxRoom together with the table name
    // FeedChannel. This method itself does no database work when it is called.
    return RxRoom.a(__db, new String[] {
        "FeedChannel"}, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_sql);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
            final int _columnIndexOfUrl = SQLiteStatementUtil.c(_stmt, "url");
            final int _columnIndexOfName = SQLiteStatementUtil.c(_stmt, "name");
            final int _columnIndexOfLastUpdate = SQLiteStatementUtil.c(_stmt, "lastUpdate");
            final int _columnIndexOfAutoDownload = SQLiteStatementUtil.c(_stmt, "autoDownload");
            final int _columnIndexOfFilter = SQLiteStatementUtil.c(_stmt, "filter");
            final int _columnIndexOfIsRegexFilter = SQLiteStatementUtil.c(_stmt, "isRegexFilter");
            final int _columnIndexOfFetchError = SQLiteStatementUtil.c(_stmt, "fetchError");
            final List<FeedChannel> _result = new ArrayList<FeedChannel>();
            // The row mapping is a copy of the one in getAllFeeds. Any change to the FeedChannel
            // columns must be repeated in getAllFeeds, observeAllFeeds, getFeedById,
            // getAllFeedsSingle and getFeedByIdSingle.
            while (_stmt.step()) {
              final String _tmpUrl;
              if (_stmt.isNull(_columnIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _stmt.getText(_columnIndexOfUrl);
              }
              final String _tmpName;
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _stmt.getText(_columnIndexOfName);
              }
              final long _tmpLastUpdate;
              _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
              final boolean _tmpAutoDownload;
              final int _tmp;
              _tmp = (int) (_stmt.getLong(_columnIndexOfAutoDownload));
              _tmpAutoDownload = _tmp != 0;
              final String _tmpFilter;
              if (_stmt.isNull(_columnIndexOfFilter)) {
                _tmpFilter = null;
              } else {
                _tmpFilter = _stmt.getText(_columnIndexOfFilter);
              }
              final boolean _tmpIsRegexFilter;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsRegexFilter));
              _tmpIsRegexFilter = _tmp_1 != 0;
              final String _tmpFetchError;
              if (_stmt.isNull(_columnIndexOfFetchError)) {
                _tmpFetchError = null;
              } else {
                _tmpFetchError = _stmt.getText(_columnIndexOfFetchError);
              }
              final FeedChannel _item = new FeedChannel(_tmpUrl,_tmpName,_tmpLastUpdate,_tmpAutoDownload,_tmpFilter,_tmpIsRegexFilter,_tmpFetchError);
              final long _tmpId;
              _tmpId = _stmt.getLong(_columnIndexOfId);
              _item.id = _tmpId;
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        });
  }

  @Override
  public FeedChannel getFeedById(final long feedId) {
    // Looks up one channel by its key and reads it with the same mapping as the list readers.
    final String _sql = "SELECT * FROM FeedChannel WHERE id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, feedId);
        final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.c(_stmt, "url");
        final int _columnIndexOfName = SQLiteStatementUtil.c(_stmt, "name");
        final int _columnIndexOfLastUpdate = SQLiteStatementUtil.c(_stmt, "lastUpdate");
        final int _columnIndexOfAutoDownload = SQLiteStatementUtil.c(_stmt, "autoDownload");
        final int _columnIndexOfFilter = SQLiteStatementUtil.c(_stmt, "filter");
        final int _columnIndexOfIsRegexFilter = SQLiteStatementUtil.c(_stmt, "isRegexFilter");
        final int _columnIndexOfFetchError = SQLiteStatementUtil.c(_stmt, "fetchError");
        final FeedChannel _result;
        // At most one row is read. If no channel has this id, the method returns null, so callers
        // must check for it.
        if (_stmt.step()) {
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final long _tmpLastUpdate;
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          final boolean _tmpAutoDownload;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfAutoDownload));
          _tmpAutoDownload = _tmp != 0;
          final String _tmpFilter;
          if (_stmt.isNull(_columnIndexOfFilter)) {
            _tmpFilter = null;
          } else {
            _tmpFilter = _stmt.getText(_columnIndexOfFilter);
          }
          final boolean _tmpIsRegexFilter;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsRegexFilter));
          _tmpIsRegexFilter = _tmp_1 != 0;
          final String _tmpFetchError;
          if (_stmt.isNull(_columnIndexOfFetchError)) {
            _tmpFetchError = null;
          } else {
            _tmpFetchError = _stmt.getText(_columnIndexOfFetchError);
          }
          // As in the list readers, the id is set after construction because the constructor does
          // not take it.
          _result = new FeedChannel(_tmpUrl,_tmpName,_tmpLastUpdate,_tmpAutoDownload,_tmpFilter,_tmpIsRegexFilter,_tmpFetchError);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.id = _tmpId;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Single<List<FeedChannel>> getAllFeedsSingle() {
    final String _sql = "SELECT * FROM FeedChannel";
    // Builds the same all-channels list as getAllFeeds, but inside a lambda given to RxRoom.b
    // instead of running it directly. An empty table makes the lambda return an empty list.
    return RxRoom.b(__db, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.c(_stmt, "url");
        final int _columnIndexOfName = SQLiteStatementUtil.c(_stmt, "name");
        final int _columnIndexOfLastUpdate = SQLiteStatementUtil.c(_stmt, "lastUpdate");
        final int _columnIndexOfAutoDownload = SQLiteStatementUtil.c(_stmt, "autoDownload");
        final int _columnIndexOfFilter = SQLiteStatementUtil.c(_stmt, "filter");
        final int _columnIndexOfIsRegexFilter = SQLiteStatementUtil.c(_stmt, "isRegexFilter");
        final int _columnIndexOfFetchError = SQLiteStatementUtil.c(_stmt, "fetchError");
        final List<FeedChannel> _result = new ArrayList<FeedChannel>();
        while (_stmt.step()) {
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final long _tmpLastUpdate;
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          final boolean _tmpAutoDownload;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfAutoDownload));
          _tmpAutoDownload = _tmp != 0;
          final String _tmpFilter;
          if (_stmt.isNull(_columnIndexOfFilter)) {
            _tmpFilter = null;
          } else {
            _tmpFilter = _stmt.getText(_columnIndexOfFilter);
          }
          final boolean _tmpIsRegexFilter;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsRegexFilter));
          _tmpIsRegexFilter = _tmp_1 != 0;
          final String _tmpFetchError;
          if (_stmt.isNull(_columnIndexOfFetchError)) {
            _tmpFetchError = null;
          } else {
            _tmpFetchError = _stmt.getText(_columnIndexOfFetchError);
          }
          final FeedChannel _item = new FeedChannel(_tmpUrl,_tmpName,_tmpLastUpdate,_tmpAutoDownload,_tmpFilter,_tmpIsRegexFilter,_tmpFetchError);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.id = _tmpId;
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Single<FeedChannel> getFeedByIdSingle(final long id) {
    final String _sql = "SELECT * FROM FeedChannel WHERE id = ?";
    // Same lookup as getFeedById, deferred into a lambda given to RxRoom.b.
    return RxRoom.b(__db, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.c(_stmt, "url");
        final int _columnIndexOfName = SQLiteStatementUtil.c(_stmt, "name");
        final int _columnIndexOfLastUpdate = SQLiteStatementUtil.c(_stmt, "lastUpdate");
        final int _columnIndexOfAutoDownload = SQLiteStatementUtil.c(_stmt, "autoDownload");
        final int _columnIndexOfFilter = SQLiteStatementUtil.c(_stmt, "filter");
        final int _columnIndexOfIsRegexFilter = SQLiteStatementUtil.c(_stmt, "isRegexFilter");
        final int _columnIndexOfFetchError = SQLiteStatementUtil.c(_stmt, "fetchError");
        final FeedChannel _result;
        if (_stmt.step()) {
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final long _tmpLastUpdate;
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          final boolean _tmpAutoDownload;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfAutoDownload));
          _tmpAutoDownload = _tmp != 0;
          final String _tmpFilter;
          if (_stmt.isNull(_columnIndexOfFilter)) {
            _tmpFilter = null;
          } else {
            _tmpFilter = _stmt.getText(_columnIndexOfFilter);
          }
          final boolean _tmpIsRegexFilter;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsRegexFilter));
          _tmpIsRegexFilter = _tmp_1 != 0;
          final String _tmpFetchError;
          if (_stmt.isNull(_columnIndexOfFetchError)) {
            _tmpFetchError = null;
          } else {
            _tmpFetchError = _stmt.getText(_columnIndexOfFetchError);
          }
          _result = new FeedChannel(_tmpUrl,_tmpName,_tmpLastUpdate,_tmpAutoDownload,_tmpFilter,_tmpIsRegexFilter,_tmpFetchError);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.id = _tmpId;
        } else {
          // The lambda returns null when no channel has this id.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<List<FeedItem>> observeItemsByFeedId(final long feedId) {
    final String _sql = "SELECT * FROM FeedItem WHERE feedId = ?";
    // Only the FeedItem table name is passed along with the query, unlike observeAllFeeds, which
    // passes FeedChannel.
    return RxRoom.a(__db, new String[] {
        "FeedItem"}, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_sql);
          try {
            int _argIndex = 1;
            // Only items whose feedId equals this value are returned. An unknown feedId gives an
            // empty list.
            _stmt.bindLong(_argIndex, feedId);
            final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
            final int _columnIndexOfTitle = SQLiteStatementUtil.c(_stmt, "title");
            final int _columnIndexOfFeedId = SQLiteStatementUtil.c(_stmt, "feedId");
            final int _columnIndexOfDownloadUrl = SQLiteStatementUtil.c(_stmt, "downloadUrl");
            final int _columnIndexOfArticleUrl = SQLiteStatementUtil.c(_stmt, "articleUrl");
            final int _columnIndexOfPubDate = SQLiteStatementUtil.c(_stmt, "pubDate");
            final int _columnIndexOfFetchDate = SQLiteStatementUtil.c(_stmt, "fetchDate");
            final int _columnIndexOfRead = SQLiteStatementUtil.c(_stmt, "read");
            final List<FeedItem> _result = new ArrayList<FeedItem>();
            while (_stmt.step()) {
              final String _tmpId;
              if (_stmt.isNull(_columnIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _stmt.getText(_columnIndexOfId);
              }
              final String _tmpTitle;
              if (_stmt.isNull(_columnIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
              }
              final long _tmpFeedId;
              _tmpFeedId = _stmt.getLong(_columnIndexOfFeedId);
              final String _tmpDownloadUrl;
              if (_stmt.isNull(_columnIndexOfDownloadUrl)) {
                _tmpDownloadUrl = null;
              } else {
                _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl);
              }
              final String _tmpArticleUrl;
              if (_stmt.isNull(_columnIndexOfArticleUrl)) {
                _tmpArticleUrl = null;
              } else {
                _tmpArticleUrl = _stmt.getText(_columnIndexOfArticleUrl);
              }
              final long _tmpPubDate;
              _tmpPubDate = _stmt.getLong(_columnIndexOfPubDate);
              // The FeedItem constructor takes title after the two URLs, which is not the column
              // order. Several of its arguments are Strings, so swapping two of them would still
              // compile. fetchDate and read are not constructor arguments, so they are set on the
              // object afterwards.
              final FeedItem _item = new FeedItem(_tmpId,_tmpFeedId,_tmpDownloadUrl,_tmpArticleUrl,_tmpTitle,_tmpPubDate);
              final long _tmpFetchDate;
              _tmpFetchDate = _stmt.getLong(_columnIndexOfFetchDate);
              _item.fetchDate = _tmpFetchDate;
              final boolean _tmpRead;
              final int _tmp;
              // The read flag is decoded like the channel booleans: 0 is false and anything else
              // is true.
              _tmp = (int) (_stmt.getLong(_columnIndexOfRead));
              _tmpRead = _tmp != 0;
              _item.read = _tmpRead;
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        });
  }

  @Override
  public Single<List<FeedItem>> getItemsByFeedIdSingle(final long id) {
    final String _sql = "SELECT * FROM FeedItem WHERE feedId = ?";
    // The row mapping here is a copy of the one in observeItemsByFeedId. It must stay in step with
    // that method and with getItemsById whenever the FeedItem columns change.
    return RxRoom.b(__db, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.c(_stmt, "title");
        final int _columnIndexOfFeedId = SQLiteStatementUtil.c(_stmt, "feedId");
        final int _columnIndexOfDownloadUrl = SQLiteStatementUtil.c(_stmt, "downloadUrl");
        final int _columnIndexOfArticleUrl = SQLiteStatementUtil.c(_stmt, "articleUrl");
        final int _columnIndexOfPubDate = SQLiteStatementUtil.c(_stmt, "pubDate");
        final int _columnIndexOfFetchDate = SQLiteStatementUtil.c(_stmt, "fetchDate");
        final int _columnIndexOfRead = SQLiteStatementUtil.c(_stmt, "read");
        final List<FeedItem> _result = new ArrayList<FeedItem>();
        while (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final long _tmpFeedId;
          _tmpFeedId = _stmt.getLong(_columnIndexOfFeedId);
          final String _tmpDownloadUrl;
          if (_stmt.isNull(_columnIndexOfDownloadUrl)) {
            _tmpDownloadUrl = null;
          } else {
            _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl);
          }
          final String _tmpArticleUrl;
          if (_stmt.isNull(_columnIndexOfArticleUrl)) {
            _tmpArticleUrl = null;
          } else {
            _tmpArticleUrl = _stmt.getText(_columnIndexOfArticleUrl);
          }
          final long _tmpPubDate;
          _tmpPubDate = _stmt.getLong(_columnIndexOfPubDate);
          final FeedItem _item = new FeedItem(_tmpId,_tmpFeedId,_tmpDownloadUrl,_tmpArticleUrl,_tmpTitle,_tmpPubDate);
          final long _tmpFetchDate;
          _tmpFetchDate = _stmt.getLong(_columnIndexOfFetchDate);
          _item.fetchDate = _tmpFetchDate;
          final boolean _tmpRead;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfRead));
          _tmpRead = _tmp != 0;
          _item.read = _tmpRead;
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<FeedItem> getItemsById(final String... ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM FeedItem WHERE id IN (");
    // Each id gets one placeholder, and a null array gets one placeholder bound to NULL, which
    // matches nothing. Example: getItemsById("x", "y") builds IN (?,?) and binds x to position 1
    // and y to position 2.
    final int _inputSize = ids == null ? 1 : ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (ids == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : ids) {
            // A null element is bound as NULL and never matches a row.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.c(_stmt, "title");
        final int _columnIndexOfFeedId = SQLiteStatementUtil.c(_stmt, "feedId");
        final int _columnIndexOfDownloadUrl = SQLiteStatementUtil.c(_stmt, "downloadUrl");
        final int _columnIndexOfArticleUrl = SQLiteStatementUtil.c(_stmt, "articleUrl");
        final int _columnIndexOfPubDate = SQLiteStatementUtil.c(_stmt, "pubDate");
        final int _columnIndexOfFetchDate = SQLiteStatementUtil.c(_stmt, "fetchDate");
        final int _columnIndexOfRead = SQLiteStatementUtil.c(_stmt, "read");
        final List<FeedItem> _result = new ArrayList<FeedItem>();
        // Results come in no guaranteed order, not in the order of ids. Ids with no stored item
        // are simply missing, so the list can be shorter than the input.
        while (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final long _tmpFeedId;
          _tmpFeedId = _stmt.getLong(_columnIndexOfFeedId);
          final String _tmpDownloadUrl;
          if (_stmt.isNull(_columnIndexOfDownloadUrl)) {
            _tmpDownloadUrl = null;
          } else {
            _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl);
          }
          final String _tmpArticleUrl;
          if (_stmt.isNull(_columnIndexOfArticleUrl)) {
            _tmpArticleUrl = null;
          } else {
            _tmpArticleUrl = _stmt.getText(_columnIndexOfArticleUrl);
          }
          final long _tmpPubDate;
          _tmpPubDate = _stmt.getLong(_columnIndexOfPubDate);
          final FeedItem _item_1 = new FeedItem(_tmpId,_tmpFeedId,_tmpDownloadUrl,_tmpArticleUrl,_tmpTitle,_tmpPubDate);
          final long _tmpFetchDate;
          _tmpFetchDate = _stmt.getLong(_columnIndexOfFetchDate);
          _item_1.fetchDate = _tmpFetchDate;
          final boolean _tmpRead;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfRead));
          _tmpRead = _tmp != 0;
          _item_1.read = _tmpRead;
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<String> getItemsIdByFeedId(final long feedId) {
    // Returns only the item ids for one channel; an unknown feedId gives an empty list.
    final String _sql = "SELECT id FROM FeedItem WHERE feedId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, feedId);
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item_1;
          // Column 0 is used because the query selects only id.
          if (_stmt.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _stmt.getText(0);
          }
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void markAsRead(final String itemId) {
    // Sets the read flag to 1 for the single item with this id.
    final String _sql = "UPDATE FeedItem SET read = 1 WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null itemId is bound as NULL, and id = NULL matches no row, so nothing is updated and
        // no error is raised. The same holds for an id that is not stored.
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, itemId);
        }
        // One step runs the UPDATE. The method does not report how many rows changed.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void markAsReadByFeedId(final List<Long> feedIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Marks every item of every listed channel as read in a single statement, inside a
    // transaction.
    _stringBuilder.append("UPDATE FeedItem SET read = 1 WHERE feedId IN (");
    // The placeholder list is built the same way as in findItemsExistingTitles: one ? per feed id,
    // or a single ? bound to NULL when the list is null. Example: [4, 7] gives IN (?,?), which
    // marks all items of channels 4 and 7.
    final int _inputSize = feedIds == null ? 1 : feedIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (feedIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Long _item : feedIds) {
            // A null element is bound as NULL and matches no feedId.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              // The Long is unboxed into bindLong; this happens only after the null check above,
              // so it cannot fail on a null element.
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void markAsUnread(final String itemId) {
    // Resets the read flag to 0 for one item. A null or unknown id updates nothing, as in
    // markAsRead.
    final String _sql = "UPDATE FeedItem SET read = 0 WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, itemId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int updateFeed(final FeedChannel feedChannel) {
    // Returns how many rows the update changed: 0 when no channel has the entity's id.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      // The count from the adapter is added to a sum that starts at 0, and that sum is what the
      // method returns.
      _result += __updateAdapterOfFeedChannel.handle(_connection, feedChannel);
      return _result;
    });
  }

  /**
   * Returns an empty list, because every mapped field is a long, boolean or String that the code
   * binds and reads directly without a type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
