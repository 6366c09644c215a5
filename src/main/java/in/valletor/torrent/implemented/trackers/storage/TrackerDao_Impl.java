/*
 * Maps Tracker objects to and from the Tracker table. Three adapters, built once in the
 * constructor, each hold an insert, delete or update SQL string and a bind method that fills its
 * placeholders from an entity's getters. insert, delete and update hand one object to an adapter,
 * while getAll and deleteTable prepare a statement per call. All work goes through
 * DBUtil.performBlocking on the shared RoomDatabase and blocks the caller until it finishes.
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
public final class TrackerDao_Impl implements TrackerDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Tracker> __insertAdapterOfTracker;

  private final EntityDeleteOrUpdateAdapter<Tracker> __deleteAdapterOfTracker;

  private final EntityDeleteOrUpdateAdapter<Tracker> __updateAdapterOfTracker;

  public TrackerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTracker = new EntityInsertAdapter<Tracker>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Tracker entity) {
        // nullif(?, 0) in the insert SQL turns an id of 0 into NULL so the table picks the key; a
        // nonzero id like 12 is written as 12, and OR ABORT throws on a constraint clash rather
        // than overwriting.
        statement.bindLong(1, entity.getId());
        // A null string becomes SQL NULL instead of text.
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
        // true is stored as 1 and false as 0.
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `Tracker` (`id`,`tracker`,`added_date`,`enabled`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__deleteAdapterOfTracker = new EntityDeleteOrUpdateAdapter<Tracker>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Tracker entity) {
        // Deletion matches on id alone; the rest of the object does not matter, and an unknown id
        // removes nothing.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `Tracker` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfTracker = new EntityDeleteOrUpdateAdapter<Tracker>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Tracker entity) {
        // The id fills both the SET slot 1 and the WHERE slot 5, so a row keeps its key; an id
        // with no row makes the update a no-op.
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
        return "UPDATE OR ABORT `Tracker` SET `id` = ?,`tracker` = ?,`added_date` = ?,`enabled` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insert(final Tracker tracker) {
    // Runs on a writable connection inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTracker.insert(_connection, tracker);
      return null;
    });
  }

  @Override
  public void delete(final Tracker tracker) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTracker.handle(_connection, tracker);
      return null;
    });
  }

  @Override
  public void update(final Tracker tracker) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfTracker.handle(_connection, tracker);
      return null;
    });
  }

  @Override
  public List<Tracker> getAll() {
    // ORDER BY id DESC puts the highest id first, so with ids 1, 2 and 3 the list is 3, 2, 1.
    final String _sql = "SELECT * FROM tracker ORDER BY id DESC";
    // Read-only, with no transaction; an empty table yields an empty list rather than null.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
        final int _columnIndexOfTracker = SQLiteStatementUtil.c(_stmt, "tracker");
        final int _columnIndexOfAddedDate = SQLiteStatementUtil.c(_stmt, "added_date");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.c(_stmt, "enabled");
        final List<Tracker> _result = new ArrayList<Tracker>();
        while (_stmt.step()) {
          final Tracker _item = new Tracker();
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
          // A stored 0 reads as false and any other number as true.
          final int _tmp = (int) _stmt.getLong(_columnIndexOfEnabled);
          _item.setEnabled(_tmp != 0);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally frees the statement even when reading a row fails.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteTable() {
    // Having no WHERE clause, this clears the whole table in a single step; running it on an empty
    // table does nothing.
    final String _sql = "DELETE FROM tracker";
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
    // An empty list: the fields need no type converters.
    return Collections.emptyList();
  }
}
