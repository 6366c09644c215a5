/*
 * Maps TrackerBlacklist objects to and from the TrackerBlacklist table with SQLite statements. The
 * constructor builds three adapters, one each for insert, delete and update, that pair a fixed SQL
 * string with a bind method copying entity fields into its placeholders. Each DAO method runs its
 * adapter or its own statement through DBUtil.performBlocking on the shared RoomDatabase, which
 * blocks the calling thread until the work is done. Rows read back are built as TrackerServer
 * objects, filled column by column.
 */
package in.valletor.torrent.implemented.trackers.storage;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackerBlacklistDao_Impl implements TrackerBlacklistDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<TrackerBlacklist> __insertAdapterOfTrackerBlacklist;

  private final EntityDeleteOrUpdateAdapter<TrackerBlacklist> __deleteAdapterOfTrackerBlacklist;

  private final EntityDeleteOrUpdateAdapter<TrackerBlacklist> __updateAdapterOfTrackerBlacklist;

  public TrackerBlacklistDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTrackerBlacklist = new EntityInsertAdapter<TrackerBlacklist>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TrackerBlacklist entity) {
        // Slot 1 feeds nullif(?, 0): an id of 0 becomes NULL so the table assigns the key, while a
        // nonzero id such as 7 is written as 7, and OR ABORT makes a constraint clash throw
        // instead of replacing a row.
        statement.bindLong(1, entity.getId());
        // A null string is bound as SQL NULL, and getAll turns it back into null.
        if (entity.getTracker() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTracker());
        }
        if (entity.getAdded_date() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAdded_date());
        }
        // The flag is stored as an integer: true binds 1 and false binds 0.
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `TrackerBlacklist` (`id`,`tracker`,`added_date`,`enabled`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__deleteAdapterOfTrackerBlacklist = new EntityDeleteOrUpdateAdapter<TrackerBlacklist>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TrackerBlacklist entity) {
        // Only the id is bound, so the other fields are ignored, and an id that matches no row
        // deletes nothing.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `TrackerBlacklist` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfTrackerBlacklist = new EntityDeleteOrUpdateAdapter<TrackerBlacklist>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TrackerBlacklist entity) {
        // Slot 1 sets id and slot 5 selects the row by id; both get the same value, so the key
        // stays as it is, and an object whose id matches no row updates nothing.
        statement.bindLong(1, entity.getId());
        if (entity.getTracker() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTracker());
        }
        if (entity.getAdded_date() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAdded_date());
        }
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `TrackerBlacklist` SET `id` = ?,`tracker` = ?,`added_date` = ?,`enabled` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insert(final TrackerBlacklist blacklist) {
    // The flags ask for a writable connection inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTrackerBlacklist.insert(_connection, blacklist);
      return null;
    });
  }

  @Override
  public void delete(final TrackerBlacklist blacklist) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTrackerBlacklist.handle(_connection, blacklist);
      return null;
    });
  }

  @Override
  public void update(final TrackerBlacklist blacklist) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfTrackerBlacklist.handle(_connection, blacklist);
      return null;
    });
  }

  @Override
  public List<TrackerServer> getAll() {
    final String _sql = "SELECT * FROM trackerblacklist";
    // Runs read-only and outside a transaction; a new list is built on each call and is empty, not
    // null, when the table has no rows.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
        final int _columnIndexOfTracker = SQLiteStatementUtil.c(_stmt, "tracker");
        final int _columnIndexOfAddedDate = SQLiteStatementUtil.c(_stmt, "added_date");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.c(_stmt, "enabled");
        final List<TrackerServer> _result = new ArrayList<TrackerServer>();
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        while (_stmt.step()) {
          final TrackerServer _item = new TrackerServer();
          _item.setId(_stmt.getLong(_columnIndexOfId));
          final String _tmpTracker;
          if (_stmt.isNull(_columnIndexOfTracker)) {
            _tmpTracker = null;
          } else {
            _tmpTracker = _stmt.getText(_columnIndexOfTracker);
          }
          _item.setTracker(_tmpTracker);
          final String _tmpAddedDate;
          if (_stmt.isNull(_columnIndexOfAddedDate)) {
            _tmpAddedDate = null;
          } else {
            _tmpAddedDate = _stmt.getText(_columnIndexOfAddedDate);
          }
          _item.setAdded_date(_tmpAddedDate);
          // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
          final int _tmp = (int) _stmt.getLong(_columnIndexOfEnabled);
          _item.setEnabled(_tmp != 0);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Runs even when a read throws, so the prepared statement is always released.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteTable() {
    // With no WHERE clause, one step removes every row; an empty table is left unchanged without
    // error.
    final String _sql = "DELETE FROM trackerblacklist";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps straight to a long, text or integer value.
    return Collections.emptyList();
  }
}
