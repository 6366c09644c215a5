package app.feed.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.FastResume;

/**
 * Room data-access implementation for FastResume rows; a new record for a torrent replaces the
 * old one.
 */
public final class FastResumeDaoImpl implements FastResumeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FastResume> __insertionAdapterOfFastResume;

  public FastResumeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFastResume = new EntityInsertionAdapter<FastResume>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FastResume` (`torrentId`,`data`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement __stmt, FastResume __entity) {
        __stmt.bindString(1, __entity.torrentId);
        if (__entity.data == null) {
          __stmt.bindNull(2);
        } else {
          __stmt.bindBlob(2, __entity.data);
        }
      }
    };
  }

  @Override
  public FastResume getByTorrentId(final String torrentId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FastResume WHERE torrentId = ?", 1);
    if (torrentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, torrentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTorrentId = CursorUtil.getColumnIndexOrThrow(_cursor, "torrentId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new FastResume(_cursor.getString(_cursorIndexOfTorrentId),
          _cursor.isNull(_cursorIndexOfData) ? null : _cursor.getBlob(_cursorIndexOfData));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void add(final FastResume fastResume) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFastResume.insert(fastResume);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
