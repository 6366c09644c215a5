/*
 * Stores and reads Torrent rows and their TorrentTagInfo links in a Room database. The constructor
 * builds one adapter per write operation, and each adapter pairs a fixed SQL string with a bind
 * method that copies entity fields into numbered placeholders. The public write methods wrap each
 * adapter call in its own transaction. The reads run SELECT * and turn each cursor row back into a
 * Torrent: they look up column indexes by name, turn integer flags into booleans and turn the
 * stored path string into a Uri. The three lookups by id share that mapping and differ in
 * delivery: a direct call, a Single that fails when no row matches, and a Flowable that runs again
 * when the Torrent table changes.
 */
package app.feed.db;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.TorrentConverters;

import in.valletor.torrent.core.model.data.entity.TorrentTagInfo;

import in.valletor.torrent.core.model.data.entity.Torrent;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the operations of TorrentDao against __db. setTags is the one method that calls the
 * parent's own body, and here that call is wrapped in a transaction.
 */
@SuppressWarnings("unchecked")
public final class TorrentDaoImpl extends TorrentDao {
  /**
   * The database that every statement, cursor and transaction in this class runs on. It is passed
   * in by the caller.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapter for Torrent. Because the SQL uses OR ABORT, a row whose key already exists
   * raises an exception instead of being replaced.
   */
  private final EntityInsertionAdapter<Torrent> __insertionAdapterOfTorrent;

  /**
   * Insertion adapter for tag links, with the same abort-on-conflict rule as Torrent inserts.
   */
  private final EntityInsertionAdapter<TorrentTagInfo> __insertionAdapterOfTorrentTagInfo;

  /**
   * Deletes a Torrent by its id alone; no other field of the passed entity is used.
   */
  private final EntityDeletionOrUpdateAdapter<Torrent> __deletionAdapterOfTorrent;

  /**
   * Deletes one tag link, matched on both tagId and torrentId.
   */
  private final EntityDeletionOrUpdateAdapter<TorrentTagInfo> __deletionAdapterOfTorrentTagInfo;

  /**
   * Rewrites every column of the Torrent row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<Torrent> __updateAdapterOfTorrent;

  /**
   * A single reusable statement for removing all tag links of one torrent. Each use must pair
   * acquire with release, as deleteTagInfos does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTagInfos;

  /**
   * Only builds the adapters and the shared statement. No rows are read or written here.
   */
  public TorrentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTorrent = new EntityInsertionAdapter<Torrent>(__db) {
      @Override
      protected String createQuery() {
        // Each column's position in this list must equal its placeholder index in bindTorrent. For
        // example, visibility is the ninth column and is bound at index 9. Adding or reordering a
        // column means changing both places in step.
        return "INSERT OR ABORT INTO `Torrent` (`id`,`name`,`downloadPath`,`dateAdded`,`error`,`manuallyPaused`,`magnet`,`downloadingMetadata`,`visibility`,`sequentialDownload`,`firstLastPiecePriority`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Torrent entity) {
        // Room calls bind once per entity before it executes the insert.
        bindTorrent(statement, entity);
      }

      // bindString is only ever given non-null values. Each nullable field is therefore checked
      // first and bound as SQL NULL when it is absent.
      protected void bindTorrent(SupportSQLiteStatement __stmt, Torrent __entity) {
        if (__entity.id == null) {
          __stmt.bindNull(1);
        } else {
          __stmt.bindString(1, __entity.id);
        }
        if (__entity.name == null) {
          __stmt.bindNull(2);
        } else {
          __stmt.bindString(2, __entity.name);
        }
        // The Uri is stored as text through TorrentConverters. A null result from the converter is
        // written as NULL below.
        final String _tmp = TorrentConverters.uriToString(__entity.downloadPath);
        if (_tmp == null) {
          __stmt.bindNull(3);
        } else {
          __stmt.bindString(3, _tmp);
        }
        // dateAdded is a primitive long, so it needs no null check.
        __stmt.bindLong(4, __entity.dateAdded);
        if (__entity.error == null) {
          __stmt.bindNull(5);
        } else {
          __stmt.bindString(5, __entity.error);
        }
        // Booleans are stored as 1 or 0. The read paths treat any nonzero value as true.
        final int _tmp_1 = __entity.manuallyPaused ? 1 : 0;
        __stmt.bindLong(6, _tmp_1);
        // magnet is read through its getter, not through a field like the others.
        if (__entity.getMagnet() == null) {
          __stmt.bindNull(7);
        } else {
          __stmt.bindString(7, __entity.getMagnet());
        }
        final int _tmp_2 = __entity.downloadingMetadata ? 1 : 0;
        __stmt.bindLong(8, _tmp_2);
        // visibility is an int, widened to long for binding.
        __stmt.bindLong(9, __entity.visibility);
        final int _tmp_3 = __entity.sequentialDownload ? 1 : 0;
        __stmt.bindLong(10, _tmp_3);
        final int _tmp_4 = __entity.firstLastPiecePriority ? 1 : 0;
        __stmt.bindLong(11, _tmp_4);
      }
    };
    this.__insertionAdapterOfTorrentTagInfo = new EntityInsertionAdapter<TorrentTagInfo>(__db) {
      @Override
      protected String createQuery() {
        // A link row is the pair of a tag id and a torrent id.
        return "INSERT OR ABORT INTO `TorrentTagInfo` (`tagId`,`torrentId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, TorrentTagInfo entity) {
        bindTagInfo(statement, entity);
      }

      protected void bindTagInfo(SupportSQLiteStatement __stmt, TorrentTagInfo __entity) {
        // tagId is a primitive, so it is always bound as a number and is never NULL.
        __stmt.bindLong(1, __entity.tagId);
        if (__entity.torrentId == null) {
          __stmt.bindNull(2);
        } else {
          __stmt.bindString(2, __entity.torrentId);
        }
      }
    };
    this.__deletionAdapterOfTorrent = new EntityDeletionOrUpdateAdapter<Torrent>(__db) {
      @Override
      protected String createQuery() {
        // Only the id matters for the delete. If no row has that id, nothing is deleted and no
        // error is raised.
        return "DELETE FROM `Torrent` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Torrent entity) {
        bindTorrentId(statement, entity);
      }

      // Binds the single placeholder of the DELETE.
      protected void bindTorrentId(SupportSQLiteStatement __stmt, Torrent __entity) {
        if (__entity.id == null) {
          __stmt.bindNull(1);
        } else {
          __stmt.bindString(1, __entity.id);
        }
      }
    };
    this.__deletionAdapterOfTorrentTagInfo = new EntityDeletionOrUpdateAdapter<TorrentTagInfo>(__db) {
      @Override
      protected String createQuery() {
        // Both columns must match. A null torrentId is bound as NULL, and in SQL a comparison of
        // the form = NULL matches no row, so such a call deletes nothing.
        return "DELETE FROM `TorrentTagInfo` WHERE `tagId` = ? AND `torrentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, TorrentTagInfo entity) {
        bindTagInfoKey(statement, entity);
      }

      // Binds the two key parts in the order they appear in the WHERE clause.
      protected void bindTagInfoKey(SupportSQLiteStatement __stmt, TorrentTagInfo __entity) {
        __stmt.bindLong(1, __entity.tagId);
        if (__entity.torrentId == null) {
          __stmt.bindNull(2);
        } else {
          __stmt.bindString(2, __entity.torrentId);
        }
      }
    };
    this.__updateAdapterOfTorrent = new EntityDeletionOrUpdateAdapter<Torrent>(__db) {
      @Override
      protected String createQuery() {
        // There are 12 placeholders: 11 for the SET list and a twelfth for the WHERE id. Both the
        // first and the twelfth are bound from the same entity id, so this update rewrites a row
        // in place and cannot move it to a different id.
        return "UPDATE OR ABORT `Torrent` SET `id` = ?,`name` = ?,`downloadPath` = ?,`dateAdded` = ?,`error` = ?,`manuallyPaused` = ?,`magnet` = ?,`downloadingMetadata` = ?,`visibility` = ?,`sequentialDownload` = ?,`firstLastPiecePriority` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Torrent entity) {
        bindTorrentUpdate(statement, entity);
      }

      // Indexes 1 to 11 follow the same order as bindTorrent. Index 12 repeats the id for the
      // WHERE clause.
      protected void bindTorrentUpdate(SupportSQLiteStatement __stmt, Torrent __entity) {
        if (__entity.id == null) {
          __stmt.bindNull(1);
        } else {
          __stmt.bindString(1, __entity.id);
        }
        if (__entity.name == null) {
          __stmt.bindNull(2);
        } else {
          __stmt.bindString(2, __entity.name);
        }
        final String _tmp = TorrentConverters.uriToString(__entity.downloadPath);
        if (_tmp == null) {
          __stmt.bindNull(3);
        } else {
          __stmt.bindString(3, _tmp);
        }
        __stmt.bindLong(4, __entity.dateAdded);
        if (__entity.error == null) {
          __stmt.bindNull(5);
        } else {
          __stmt.bindString(5, __entity.error);
        }
        final int _tmp_1 = __entity.manuallyPaused ? 1 : 0;
        __stmt.bindLong(6, _tmp_1);
        if (__entity.getMagnet() == null) {
          __stmt.bindNull(7);
        } else {
          __stmt.bindString(7, __entity.getMagnet());
        }
        final int _tmp_2 = __entity.downloadingMetadata ? 1 : 0;
        __stmt.bindLong(8, _tmp_2);
        __stmt.bindLong(9, __entity.visibility);
        final int _tmp_3 = __entity.sequentialDownload ? 1 : 0;
        __stmt.bindLong(10, _tmp_3);
        final int _tmp_4 = __entity.firstLastPiecePriority ? 1 : 0;
        __stmt.bindLong(11, _tmp_4);
        // Key for the WHERE clause
        if (__entity.id == null) {
          __stmt.bindNull(12);
        } else {
          __stmt.bindString(12, __entity.id);
        }
      }
    };
    this.__preparedStmtOfDeleteTagInfos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link row for one torrent, whatever tags it has.
        final String _query = "DELETE FROM TorrentTagInfo WHERE torrentId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns no converter classes, because the Uri conversion here is done through direct static
   * calls to TorrentConverters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one Torrent inside its own transaction. If the insert throws, setTransactionSuccessful
   * is skipped, and endTransaction in the finally block then rolls the change back.
   */
  @Override
  public void insert(final Torrent torrent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTorrent.insert(torrent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction. If any row aborts on a conflict, none of the rows
   * are kept. An empty list inserts nothing and commits.
   */
  @Override
  public void insertTagInfos(final List<? extends TorrentTagInfo> tagInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTorrentTagInfo.insert(tagInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one Torrent by id inside a transaction, so a failure leaves the table unchanged.
   */
  @Override
  public void delete(final Torrent torrent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTorrent.handle(torrent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all tag links for torrentId. The shared statement is acquired and bound before the
   * transaction starts. The outer finally releases it even if the delete or the commit throws, and
   * it does so only after endTransaction has run.
   */
  @Override
  public void deleteTagInfos(final String torrentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagInfos.acquire();
    // A null torrentId is bound as NULL. Because = NULL matches no row, that call removes nothing.
    if (torrentId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, torrentId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTagInfos.release(_stmt);
    }
  }

  /**
   * Returns every Torrent row. The SQL sets no order, so the order is whatever SQLite yields. An
   * empty table gives an empty list, never null.
   */
  @Override
  public List<Torrent> getAll() {
    final String _sql = "SELECT * FROM Torrent";
    // The 0 passed to acquire is the number of bind arguments, and this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Column indexes are looked up once by name before the loop and reused for every row. If a
    // column is missing, getColumnIndexOrThrow throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final int _cursorIndexOfManuallyPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "manuallyPaused");
      final int _cursorIndexOfMagnet = CursorUtil.getColumnIndexOrThrow(_cursor, "magnet");
      final int _cursorIndexOfDownloadingMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadingMetadata");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfSequentialDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "sequentialDownload");
      final int _cursorIndexOfFirstLastPiecePriority = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLastPiecePriority");
      // The list is sized up front from the cursor's row count.
      final List<Torrent> _result = new ArrayList<Torrent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Torrent _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Uri _tmpDownloadPath;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDownloadPath);
        }
        // stringToUri receives the raw column text, which may be null.
        _tmpDownloadPath = TorrentConverters.stringToUri(_tmp);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final boolean _tmpManuallyPaused;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfManuallyPaused);
        // A stored 0 gives false, and any other value, such as 1, gives true.
        _tmpManuallyPaused = _tmp_1 != 0;
        final String _tmpMagnet;
        if (_cursor.isNull(_cursorIndexOfMagnet)) {
          _tmpMagnet = null;
        } else {
          _tmpMagnet = _cursor.getString(_cursorIndexOfMagnet);
        }
        final boolean _tmpSequentialDownload;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSequentialDownload);
        _tmpSequentialDownload = _tmp_2 != 0;
        final boolean _tmpFirstLastPiecePriority;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFirstLastPiecePriority);
        _tmpFirstLastPiecePriority = _tmp_3 != 0;
        // The constructor takes eight values in its own order: id, magnet, path, name, paused,
        // dateAdded, sequential and first-last priority. This is not the column order, and
        // swapping two String arguments such as magnet and name would compile but store them in
        // the wrong fields. The remaining columns, error, downloadingMetadata and visibility, are
        // assigned as fields right after.
        _item = new Torrent(_tmpId,_tmpMagnet,_tmpDownloadPath,_tmpName,_tmpManuallyPaused,_tmpDateAdded,_tmpSequentialDownload,_tmpFirstLastPiecePriority);
        if (_cursor.isNull(_cursorIndexOfError)) {
          _item.error = null;
        } else {
          _item.error = _cursor.getString(_cursorIndexOfError);
        }
        final boolean _tmpDownloadingMetadata;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDownloadingMetadata);
        _tmpDownloadingMetadata = _tmp_4 != 0;
        _item.downloadingMetadata = _tmpDownloadingMetadata;
        final int _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        _item.visibility = _tmpVisibility;
        _result.add(_item);
      }
      // Returned only after every row has been mapped. The finally block still runs after this
      // return.
      return _result;
    } finally {
      // The cursor is closed and the query object is handed back for reuse on every path,
      // including an exception during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the Torrent with the given id, or null when no row matches. Only the first row of the
   * cursor is read.
   */
  @Override
  public Torrent getById(final String id) {
    final String _sql = "SELECT * FROM Torrent WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id is bound as NULL. Since id = NULL matches nothing, that call returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final int _cursorIndexOfManuallyPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "manuallyPaused");
      final int _cursorIndexOfMagnet = CursorUtil.getColumnIndexOrThrow(_cursor, "magnet");
      final int _cursorIndexOfDownloadingMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadingMetadata");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfSequentialDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "sequentialDownload");
      final int _cursorIndexOfFirstLastPiecePriority = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLastPiecePriority");
      final Torrent _result;
      // moveToFirst returns false on an empty result, and that case yields null instead of an
      // exception.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Uri _tmpDownloadPath;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDownloadPath);
        }
        _tmpDownloadPath = TorrentConverters.stringToUri(_tmp);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final boolean _tmpManuallyPaused;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfManuallyPaused);
        _tmpManuallyPaused = _tmp_1 != 0;
        final String _tmpMagnet;
        if (_cursor.isNull(_cursorIndexOfMagnet)) {
          _tmpMagnet = null;
        } else {
          _tmpMagnet = _cursor.getString(_cursorIndexOfMagnet);
        }
        final boolean _tmpSequentialDownload;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSequentialDownload);
        _tmpSequentialDownload = _tmp_2 != 0;
        final boolean _tmpFirstLastPiecePriority;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFirstLastPiecePriority);
        _tmpFirstLastPiecePriority = _tmp_3 != 0;
        // The constructor arguments follow the same order as in getAll. Fields that the
        // constructor does not take are set afterwards.
        _result = new Torrent(_tmpId,_tmpMagnet,_tmpDownloadPath,_tmpName,_tmpManuallyPaused,_tmpDateAdded,_tmpSequentialDownload,_tmpFirstLastPiecePriority);
        if (_cursor.isNull(_cursorIndexOfError)) {
          _result.error = null;
        } else {
          _result.error = _cursor.getString(_cursorIndexOfError);
        }
        final boolean _tmpDownloadingMetadata;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDownloadingMetadata);
        _tmpDownloadingMetadata = _tmp_4 != 0;
        _result.downloadingMetadata = _tmpDownloadingMetadata;
        final int _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        _result.visibility = _tmpVisibility;
      } else {
        _result = null;
      }
      // The value is null when the cursor had no row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The id is bound right away, but the query runs only when the returned Single is subscribed.
   * Each subscription runs the callable again. When no row matches, the Single fails with
   * EmptyResultSetException instead of emitting a value.
   */
  @Override
  public Single getByIdSingle(final String id) {
    final String _sql = "SELECT * FROM Torrent WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final Callable<Torrent> _callable = new Callable<Torrent>() {
      @Override
      public Torrent call() throws Exception {
        // No assertNotSuspendingTransaction call here, because the query runs inside the callable
        // whenever RxRoom invokes it, not during this method call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfManuallyPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "manuallyPaused");
          final int _cursorIndexOfMagnet = CursorUtil.getColumnIndexOrThrow(_cursor, "magnet");
          final int _cursorIndexOfDownloadingMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadingMetadata");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfSequentialDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "sequentialDownload");
          final int _cursorIndexOfFirstLastPiecePriority = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLastPiecePriority");
          final Torrent _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Uri _tmpDownloadPath;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDownloadPath);
            }
            _tmpDownloadPath = TorrentConverters.stringToUri(_tmp);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final boolean _tmpManuallyPaused;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfManuallyPaused);
            _tmpManuallyPaused = _tmp_1 != 0;
            final String _tmpMagnet;
            if (_cursor.isNull(_cursorIndexOfMagnet)) {
              _tmpMagnet = null;
            } else {
              _tmpMagnet = _cursor.getString(_cursorIndexOfMagnet);
            }
            final boolean _tmpSequentialDownload;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSequentialDownload);
            _tmpSequentialDownload = _tmp_2 != 0;
            final boolean _tmpFirstLastPiecePriority;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFirstLastPiecePriority);
            _tmpFirstLastPiecePriority = _tmp_3 != 0;
            _result = new Torrent(_tmpId,_tmpMagnet,_tmpDownloadPath,_tmpName,_tmpManuallyPaused,_tmpDateAdded,_tmpSequentialDownload,_tmpFirstLastPiecePriority);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _result.error = null;
            } else {
              _result.error = _cursor.getString(_cursorIndexOfError);
            }
            final boolean _tmpDownloadingMetadata;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDownloadingMetadata);
            _tmpDownloadingMetadata = _tmp_4 != 0;
            _result.downloadingMetadata = _tmpDownloadingMetadata;
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            _result.visibility = _tmpVisibility;
          } else {
            _result = null;
          }
          // A missing row becomes an exception here, so a subscriber never receives a null
          // Torrent.
          if (_result == null) {
            // The message includes the SQL text from the statement, not the bound id.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must stay bound, because the
          // callable can run again on a later subscription.
          _cursor.close();
        }
      }

      // The statement is released when the callable is garbage collected, because the callable may
      // run several times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    // RxRoom wraps the callable so that each subscription performs one query.
    return RxRoom.createSingle(_callable);
  }

  /**
   * Returns a Flowable that runs the query on subscription and again after changes to the Torrent
   * table. When no row matches, the callable returns null instead of throwing.
   */
  @Override
  public Flowable getByIdFlowable(final String id) {
    final String _sql = "SELECT * FROM Torrent WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final Callable<Torrent> _callable = new Callable<Torrent>() {
      @Override
      public Torrent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfManuallyPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "manuallyPaused");
          final int _cursorIndexOfMagnet = CursorUtil.getColumnIndexOrThrow(_cursor, "magnet");
          final int _cursorIndexOfDownloadingMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadingMetadata");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfSequentialDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "sequentialDownload");
          final int _cursorIndexOfFirstLastPiecePriority = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLastPiecePriority");
          final Torrent _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Uri _tmpDownloadPath;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDownloadPath);
            }
            _tmpDownloadPath = TorrentConverters.stringToUri(_tmp);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final boolean _tmpManuallyPaused;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfManuallyPaused);
            _tmpManuallyPaused = _tmp_1 != 0;
            final String _tmpMagnet;
            if (_cursor.isNull(_cursorIndexOfMagnet)) {
              _tmpMagnet = null;
            } else {
              _tmpMagnet = _cursor.getString(_cursorIndexOfMagnet);
            }
            final boolean _tmpSequentialDownload;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSequentialDownload);
            _tmpSequentialDownload = _tmp_2 != 0;
            final boolean _tmpFirstLastPiecePriority;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFirstLastPiecePriority);
            _tmpFirstLastPiecePriority = _tmp_3 != 0;
            _result = new Torrent(_tmpId,_tmpMagnet,_tmpDownloadPath,_tmpName,_tmpManuallyPaused,_tmpDateAdded,_tmpSequentialDownload,_tmpFirstLastPiecePriority);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _result.error = null;
            } else {
              _result.error = _cursor.getString(_cursorIndexOfError);
            }
            final boolean _tmpDownloadingMetadata;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDownloadingMetadata);
            _tmpDownloadingMetadata = _tmp_4 != 0;
            _result.downloadingMetadata = _tmpDownloadingMetadata;
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            _result.visibility = _tmpVisibility;
          } else {
            _result = null;
          }
          // Unlike the Single variant, an empty result is returned as null here.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage collected, because every table
      // change runs the callable again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    // The false argument means the query is not run in a transaction. Only the Torrent table is
    // watched, so a write to TorrentTagInfo alone does not trigger a new query.
    return RxRoom.createFlowable(__db, false, new String[]{"Torrent"}, _callable);
  }

  /**
   * Runs the parent's setTags inside one transaction. Whatever writes that body makes through __db
   * then commit together, or roll back together if it throws.
   */
  @Override
  public void setTags(final String torrentId, final List<? extends Long> tagIds) {
    __db.beginTransaction();
    try {
      super.setTags(torrentId, tagIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row matched by the torrent's id inside a transaction. If no row has that id,
   * nothing changes and no error is raised. If the new values break a constraint, OR ABORT raises
   * an exception and the transaction rolls back.
   */
  @Override
  public void update(final Torrent torrent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTorrent.handle(torrent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
