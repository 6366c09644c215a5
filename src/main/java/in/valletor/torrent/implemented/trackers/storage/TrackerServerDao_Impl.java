/*
 * Maps TrackerServer objects to and from the TrackerServer table. The constructor prepares three
 * adapters, each a fixed insert, delete or update SQL string with a bind method that copies the
 * entity's id, tracker, added date and enabled flag into numbered placeholders. insert, delete and
 * update pass one object to the matching adapter, while getAll and deleteTable prepare and close
 * their own statement. Every call goes through DBUtil.performBlocking on the shared RoomDatabase,
 * so it blocks the calling thread until the database work is done.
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
public final class TrackerServerDao_Impl implements TrackerServerDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<TrackerServer> __insertAdapterOfTrackerServer;

  private final EntityDeleteOrUpdateAdapter<TrackerServer> __deleteAdapterOfTrackerServer;

  private final EntityDeleteOrUpdateAdapter<TrackerServer> __updateAdapterOfTrackerServer;

  public TrackerServerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTrackerServer = new EntityInsertAdapter<TrackerServer>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TrackerServer entity) {
        // Because of nullif(?, 0), a server whose id is still 0 gets a key from the table, while a
        // nonzero id like 4 is kept as 4, and OR ABORT makes any constraint clash throw.
        statement.bindLong(1, entity.getId());
        // Null tracker text is written as SQL NULL and read back as null by getAll.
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
        // The boolean is kept as an integer, 1 for true and 0 for false.
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `TrackerServer` (`id`,`tracker`,`added_date`,`enabled`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__deleteAdapterOfTrackerServer = new EntityDeleteOrUpdateAdapter<TrackerServer>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TrackerServer entity) {
        // Only the key is bound; an id that no row has deletes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `TrackerServer` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfTrackerServer = new EntityDeleteOrUpdateAdapter<TrackerServer>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TrackerServer entity) {
        // The same id goes into SET slot 1 and WHERE slot 5, so the key itself is never moved, and
        // an unmatched id leaves the table unchanged.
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
        return "UPDATE OR ABORT `TrackerServer` SET `id` = ?,`tracker` = ?,`added_date` = ?,`enabled` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insert(final TrackerServer server) {
    // Writable connection, inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTrackerServer.insert(_connection, server);
      return null;
    });
  }

  @Override
  public void delete(final TrackerServer server) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTrackerServer.handle(_connection, server);
      return null;
    });
  }

  @Override
  public void update(final TrackerServer server) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfTrackerServer.handle(_connection, server);
      return null;
    });
  }

  @Override
  public List<TrackerServer> getAll() {
    // No ORDER BY is given, so the order of servers in the list is not fixed by the query.
    final String _sql = "SELECT * FROM trackerserver";
    // Read-only and outside a transaction; returns a fresh list, empty when there are no rows.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
        final int _columnIndexOfTracker = SQLiteStatementUtil.c(_stmt, "tracker");
        final int _columnIndexOfAddedDate = SQLiteStatementUtil.c(_stmt, "added_date");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.c(_stmt, "enabled");
        final List<TrackerServer> _result = new ArrayList<TrackerServer>();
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
          // Nonzero means enabled: 1 becomes true, 0 becomes false.
          final int _tmp = (int) _stmt.getLong(_columnIndexOfEnabled);
          _item.setEnabled(_tmp != 0);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Sits in finally so the statement is closed even if reading a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteTable() {
    // Without a WHERE clause this removes every server in one step, and on an empty table it just
    // changes nothing.
    final String _sql = "DELETE FROM trackerserver";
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
    // No converters are needed, since each field is a long, a string or a boolean stored as an
    // integer.
    return Collections.emptyList();
  }
}
