/*
 * Stores, reads and deletes Torrent rows and TorrentTagInfo links in SQLite through a
 * RoomDatabase, converting each object to and from SQL values. The constructor builds five
 * statement adapters: two inserts, two deletes and one update, each pairing an SQL string with a
 * bind method that fills its placeholders. Each public blocking method hands a private helper to
 * DBUtil.performBlocking. Writes run with read-only false inside a transaction, and reads run
 * read-only without one. Every SELECT helper maps a row the same way: eight columns go into the
 * Torrent constructor, then error, downloadingMetadata and visibility are set as fields.
 */
package in.valletor.torrent.core.storage.dao;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import in.valletor.torrent.core.model.data.entity.Torrent;
import in.valletor.torrent.core.model.data.entity.TorrentTagInfo;
import in.valletor.torrent.core.storage.converter.UriConverter;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TorrentDao_Impl extends TorrentDao {
  // The database every public method runs against; each adapter and query gets its connection
  // through DBUtil.performBlocking or RxRoom using this instance.
  private final RoomDatabase __db;

  // Binds all eleven Torrent columns in the order of its INSERT column list.
  private final EntityInsertAdapter<Torrent> __insertAdapterOfTorrent;

  // Inserts one link row per TorrentTagInfo, binding tagId then torrentId.
  private final EntityInsertAdapter<TorrentTagInfo> __insertAdapterOfTorrentTagInfo;

  // Matches on id alone, so the other fields of the Torrent passed in play no part in which row is
  // removed.
  private final EntityDeleteOrUpdateAdapter<Torrent> __deleteAdapterOfTorrent;

  // Matches on both tagId and torrentId, so only that exact pair is removed and other tags of the
  // same torrent stay.
  private final EntityDeleteOrUpdateAdapter<TorrentTagInfo> __deleteAdapterOfTorrentTagInfo;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeleteOrUpdateAdapter<Torrent> __updateAdapterOfTorrent;

  // Each bind method numbers its placeholders to match the column order of the SQL string its
  // createQuery returns. If a column is added or reordered in one, the other must change with it,
  // or values land in the wrong columns.
  public TorrentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTorrent = new EntityInsertAdapter<Torrent>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Torrent entity) {
        // A nullable text field binds SQL NULL explicitly instead of passing null to bindText.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.name);
        }
        // downloadPath is stored as text produced by UriConverter; a null result is written as SQL
        // NULL.
        final String _tmp = UriConverter.fromUri(entity.downloadPath);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        // dateAdded is a primitive long, so it needs no null check.
        statement.bindLong(4, entity.dateAdded);
        if (entity.error == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.error);
        }
        // Booleans are stored as integers; for example, manuallyPaused true binds 1 to placeholder
        // 6 and false binds 0.
        final int _tmp_1 = entity.manuallyPaused ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // magnet is read through its getter twice, once for the null test and once for the bind.
        if (entity.getMagnet() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMagnet());
        }
        final int _tmp_2 = entity.downloadingMetadata ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        // visibility is an int, so it widens into bindLong without any change in value.
        statement.bindLong(9, entity.visibility);
        final int _tmp_3 = entity.sequentialDownload ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final int _tmp_4 = entity.firstLastPiecePriority ? 1 : 0;
        statement.bindLong(11, _tmp_4);
      }

      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a constraint conflict fails this statement with an exception. Because add
        // runs inside a transaction, that exception reaches add's caller and no row is written.
        return "INSERT OR ABORT INTO `Torrent` (`id`,`name`,`downloadPath`,`dateAdded`,`error`,`manuallyPaused`,`magnet`,`downloadingMetadata`,`visibility`,`sequentialDownload`,`firstLastPiecePriority`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfTorrentTagInfo = new EntityInsertAdapter<TorrentTagInfo>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TorrentTagInfo entity) {
        // tagId is primitive and always bound as a number; only torrentId can be NULL.
        statement.bindLong(1, entity.tagId);
        if (entity.torrentId == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.torrentId);
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `TorrentTagInfo` (`tagId`,`torrentId`) VALUES (?,?)";
      }
    };
    this.__deleteAdapterOfTorrent = new EntityDeleteOrUpdateAdapter<Torrent>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Torrent entity) {
        // With a null id the condition `id` = NULL is never true in SQL, so nothing is deleted.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `Torrent` WHERE `id` = ?";
      }
    };
    this.__deleteAdapterOfTorrentTagInfo = new EntityDeleteOrUpdateAdapter<TorrentTagInfo>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TorrentTagInfo entity) {
        // Binding order must match the WHERE clause: tagId first, then torrentId.
        statement.bindLong(1, entity.tagId);
        if (entity.torrentId == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.torrentId);
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // A NULL torrentId makes the second comparison never true, so no row matches.
        return "DELETE FROM `TorrentTagInfo` WHERE `tagId` = ? AND `torrentId` = ?";
      }
    };
    this.__updateAdapterOfTorrent = new EntityDeleteOrUpdateAdapter<Torrent>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final Torrent entity) {
        // Placeholders 1 to 11 follow the SET list in the UPDATE string below.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.name);
        }
        final String _tmp = UriConverter.fromUri(entity.downloadPath);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        statement.bindLong(4, entity.dateAdded);
        if (entity.error == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.error);
        }
        final int _tmp_1 = entity.manuallyPaused ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getMagnet() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMagnet());
        }
        final int _tmp_2 = entity.downloadingMetadata ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        statement.bindLong(9, entity.visibility);
        final int _tmp_3 = entity.sequentialDownload ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final int _tmp_4 = entity.firstLastPiecePriority ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        // Placeholder 12 is the WHERE key and repeats the same id that SET writes, so the key
        // column never changes through this adapter. A null id matches no row.
        if (entity.id == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.id);
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // A constraint conflict aborts this single statement with an exception instead of
        // replacing or skipping rows.
        return "UPDATE OR ABORT `Torrent` SET `id` = ?,`name` = ?,`downloadPath` = ?,`dateAdded` = ?,`error` = ?,`manuallyPaused` = ?,`magnet` = ?,`downloadingMetadata` = ?,`visibility` = ?,`sequentialDownload` = ?,`firstLastPiecePriority` = ? WHERE `id` = ?";
      }
    };
  }

  // The false and true arguments ask for a writable connection inside a transaction, and the call
  // blocks the calling thread until the insert finishes. An insert conflict comes back out as an
  // exception.
  @Override
  public void add(final Torrent torrent) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      addTorrent(torrent, __connection);
      return null;
    });
  }

  // Inserts one tag link in its own write transaction.
  @Override
  public void addTag(final TorrentTagInfo torrentTagInfo) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      addTagInfo(torrentTagInfo, __connection);
      return null;
    });
  }

  // All elements go in under one transaction, so a conflict on any element rolls back the ones
  // inserted before it. An empty list inserts nothing.
  @Override
  public void addTags(final List<TorrentTagInfo> torrentTagInfoList) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      addTagInfos(torrentTagInfoList, __connection);
      return null;
    });
  }

  // Deleting a torrent that has no stored row changes nothing and raises no error.
  @Override
  public void delete(final Torrent torrent) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      deleteTorrent(torrent, __connection);
      return null;
    });
  }

  // Removes one exact tagId and torrentId pair.
  @Override
  public void deleteTag(final TorrentTagInfo torrentTagInfo) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      deleteTagInfo(torrentTagInfo, __connection);
      return null;
    });
  }

  // Removes every tag link of one torrent in a single statement, whatever the number of links.
  @Override
  public void deleteTagsByTorrentId(final String torrentId) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      deleteTagsByTorrentIdQuery(torrentId, __connection);
      return null;
    });
  }

  // The true and false arguments ask for a read-only connection without a transaction.
  @Override
  public List<Torrent> getAllTorrents() {
    return DBUtil.performBlocking(__db, true, false, (__connection) -> {
      return queryAllTorrents(__connection);
    });
  }

  // Returns null when no row has this id, including when torrentId is null.
  @Override
  public Torrent getTorrentById(final String torrentId) {
    return DBUtil.performBlocking(__db, true, false, (__connection) -> {
      return queryTorrentById(torrentId, __connection);
    });
  }

  // Example: with limit 20 and offset 40, the result skips the first 40 rows the query yields and
  // returns up to the next 20. Past the end it returns an empty list, and in SQLite a negative
  // limit means no upper bound.
  @Override
  public List<Torrent> getTorrentsPaged(final int limit, final int offset) {
    return DBUtil.
    performBlocking(__db, true, false, (__connection) -> {
      return queryTorrentsPaged(limit, offset, __connection);
    });
  }

  // The lambda runs the same single-row query as getTorrentById; the array lists the one table
  // that query reads.
  @Override
  public Flowable<Torrent> observeTorrentById(final String torrentId) {
    return RxRoom.a(__db, new String[] {"Torrent"}, (__connection) -> {
      return queryObservedTorrentById(torrentId, __connection);
    });
  }

  // Runs the inherited replaceTags inside one write transaction, so any writes it makes commit or
  // roll back together.
  @Override
  public void replaceTags(final String torrentId, final List<TorrentTagInfo> tags) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      replaceTagsInTransaction(torrentId, tags, __connection);
      return Unit.INSTANCE;
    });
  }

  // Writes every column of the stored row that has the same id; if no row has that id, nothing
  // changes.
  @Override
  public void update(final Torrent torrent) {
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      updateTorrent(torrent, __connection);
      return null;
    });
  }

  // Each private write helper takes the connection supplied by performBlocking and returns null
  // only because the lambda that calls it must return a value.
  private Object addTorrent(final Torrent torrent, final SQLiteConnection _connection) {
    this.__insertAdapterOfTorrent.insert(_connection, torrent);
    return null;
  }

  private Object addTagInfo(final TorrentTagInfo torrentTagInfo,
      final SQLiteConnection _connection) {
    this.__insertAdapterOfTorrentTagInfo.insert(_connection, torrentTagInfo);
    return null;
  }

  // Passes the whole list to the adapter, which binds and inserts each element on the same
  // connection.
  private Object addTagInfos(final List<TorrentTagInfo> torrentTagInfoList,
      final SQLiteConnection _connection) {
    this.__insertAdapterOfTorrentTagInfo.insert(_connection, torrentTagInfoList);
    return null;
  }

  // Deletion goes through the delete adapter, which binds only the entity's id.
  private Object deleteTorrent(final Torrent torrent, final SQLiteConnection _connection) {
    this.__deleteAdapterOfTorrent.handle(_connection, torrent);
    return null;
  }

  private Object deleteTagInfo(final TorrentTagInfo torrentTagInfo,
      final SQLiteConnection _connection) {
    this.__deleteAdapterOfTorrentTagInfo.handle(_connection, torrentTagInfo);
    return null;
  }

  // Runs a one-off DELETE that needs no entity, so it prepares, binds and closes its own statement
  // instead of using an adapter.
  private Object deleteTagsByTorrentIdQuery(final String torrentId,
      final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM TorrentTagInfo WHERE torrentId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (torrentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, torrentId);
      }
      // A single step runs the DELETE; the statement yields no rows, so no loop is needed, and
      // zero matching rows is not an error.
      _stmt.step();
    } finally {
      // Closing in finally frees the statement even when binding or stepping throws.
      _stmt.close();
    }
    return null;
  }

  // Maps every row of the Torrent table to a Torrent object, keeping the order in which SQLite
  // returns the rows.
  private List<Torrent> queryAllTorrents(final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM Torrent";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Because the query is SELECT *, column positions are found by name once before the loop
      // instead of being assumed from the table's column order.
      final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
      final int _columnIndexOfName = SQLiteStatementUtil.c(_stmt, "name");
      final int _columnIndexOfDownloadPath = SQLiteStatementUtil.c(_stmt, "downloadPath");
      final int _columnIndexOfDateAdded = SQLiteStatementUtil.c(_stmt, "dateAdded");
      final int _columnIndexOfError = SQLiteStatementUtil.c(_stmt, "error");
      final int _columnIndexOfManuallyPaused = SQLiteStatementUtil.c(_stmt, "manuallyPaused");
      final int _columnIndexOfMagnet = SQLiteStatementUtil.c(_stmt, "magnet");
      final int _columnIndexOfDownloadingMetadata = SQLiteStatementUtil.c(_stmt,
          "downloadingMetadata");
      final int _columnIndexOfVisibility = SQLiteStatementUtil.c(_stmt, "visibility");
      final int _columnIndexOfSequentialDownload = SQLiteStatementUtil.c(_stmt,
          "sequentialDownload");
      final int _columnIndexOfFirstLastPiecePriority = SQLiteStatementUtil.c(_stmt,
          "firstLastPiecePriority");
      // An empty table gives an empty list, never null.
      final List<Torrent> _result = new ArrayList<Torrent>();
      while (_stmt.step()) {
        final Torrent _item;
        final String _tmpId;
        // Each nullable text column is tested with isNull before getText, so a stored NULL becomes
        // a Java null.
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId);
        }
        final String _tmpName;
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName);
        }
        final String _tmpDownloadPath;
        if (_stmt.isNull(_columnIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath);
        }
        // The stored text is turned back into a Uri, so downloadPath round-trips through
        // UriConverter in both directions.
        final Uri _tmp = UriConverter.toUri(_tmpDownloadPath);
        final long _tmpDateAdded;
        _tmpDateAdded = (_stmt.getLong(_columnIndexOfDateAdded));
        final boolean _tmpManuallyPaused;
        final int _tmp_1;
        // Any nonzero integer reads as true; for example, a stored 1 or 2 gives true and 0 gives
        // false.
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfManuallyPaused));
        _tmpManuallyPaused = _tmp_1 != 0;
        final String _tmpMagnet;
        if (_stmt.isNull(_columnIndexOfMagnet)) {
          _tmpMagnet = null;
        } else {
          _tmpMagnet = _stmt.getText(_columnIndexOfMagnet);
        }
        final boolean _tmpSequentialDownload;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSequentialDownload));
        _tmpSequentialDownload = _tmp_2 != 0;
        final boolean _tmpFirstLastPiecePriority;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfFirstLastPiecePriority));
        _tmpFirstLastPiecePriority = _tmp_3 != 0;
        // The constructor takes id, magnet, download Uri, name, manuallyPaused, dateAdded,
        // sequentialDownload and firstLastPiecePriority, an order that differs from the table's
        // column order. Changing either one means checking all four SELECT helpers.
        _item = new Torrent(_tmpId,_tmpMagnet,_tmp,_tmpName,_tmpManuallyPaused,_tmpDateAdded,_tmpSequentialDownload,_tmpFirstLastPiecePriority);
        // Columns the constructor does not take, namely error, downloadingMetadata and visibility,
        // are assigned as fields after construction.
        if (_stmt.isNull(_columnIndexOfError)) {
          _item.error = null;
        } else {
          _item.error = _stmt.getText(_columnIndexOfError);
        }

        final boolean _tmpDownloadingMetadata;
        final int _tmp_4;
        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfDownloadingMetadata));
        _tmpDownloadingMetadata = _tmp_4 != 0;
        _item.downloadingMetadata = _tmpDownloadingMetadata;

        final 
        int _tmpVisibility;
        // visibility is read as a long and narrowed to int, matching the int that the adapters
        // bind.
        _tmpVisibility = (int) (_stmt.getLong(_columnIndexOfVisibility));
        _item.visibility = _tmpVisibility;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is closed whether the loop finishes or a read throws partway through.
      _stmt.close();
    }
  }

  // Returns the first row matching the id, or null; a single step reads at most one row.
  private Torrent queryTorrentById(final String torrentId, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM Torrent WHERE id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (torrentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, torrentId);
      }
      final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
      final int _columnIndexOfName = SQLiteStatementUtil.c(_stmt, "name");
      final int _columnIndexOfDownloadPath = SQLiteStatementUtil.c(_stmt, "downloadPath");
      final int _columnIndexOfDateAdded = SQLiteStatementUtil.c(_stmt, "dateAdded");
      final int _columnIndexOfError = SQLiteStatementUtil.c(_stmt, "error");
      final int _columnIndexOfManuallyPaused = SQLiteStatementUtil.c(_stmt, "manuallyPaused");
      final int _columnIndexOfMagnet = SQLiteStatementUtil.c(_stmt, "magnet");
      final int _columnIndexOfDownloadingMetadata = SQLiteStatementUtil.c(_stmt,
          "downloadingMetadata");
      final int _columnIndexOfVisibility = SQLiteStatementUtil.c(_stmt, "visibility");
      final int _columnIndexOfSequentialDownload = SQLiteStatementUtil.c(_stmt,
          "sequentialDownload");
      final int _columnIndexOfFirstLastPiecePriority = SQLiteStatementUtil.c(_stmt,
          "firstLastPiecePriority");
      final Torrent _result;
      // step returning true means a matching row exists; the mapping that follows is the same as
      // in queryAllTorrents.
      if (_stmt.step()) {
        final String _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId);
        }
        final String _tmpName;
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName);
        }
        final String _tmpDownloadPath;
        if (_stmt.isNull(_columnIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath);
        }
        final Uri _tmp = UriConverter.toUri(_tmpDownloadPath);
        final long _tmpDateAdded;
        _tmpDateAdded = (_stmt.getLong(_columnIndexOfDateAdded));
        final boolean _tmpManuallyPaused;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfManuallyPaused));
        _tmpManuallyPaused = _tmp_1 != 0;
        final String _tmpMagnet;
        if (_stmt.isNull(_columnIndexOfMagnet)) {
          _tmpMagnet = null;
        } else {
          _tmpMagnet = _stmt.getText(_columnIndexOfMagnet);
        }
        final boolean _tmpSequentialDownload;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSequentialDownload));
        _tmpSequentialDownload = _tmp_2 != 0;
        final boolean _tmpFirstLastPiecePriority;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfFirstLastPiecePriority));
        _tmpFirstLastPiecePriority = _tmp_3 != 0;
        _result = new Torrent(_tmpId,_tmpMagnet,_tmp,_tmpName,_tmpManuallyPaused,_tmpDateAdded,_tmpSequentialDownload,_tmpFirstLastPiecePriority);
        if (_stmt.isNull(_columnIndexOfError)) {
          _result.error = null;
        } else {
          _result.error = _stmt.getText(_columnIndexOfError);
        }
        final boolean _tmpDownloadingMetadata;
        final int _tmp_4;
        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfDownloadingMetadata));
        _tmpDownloadingMetadata = _tmp_4 != 0;
        _result.downloadingMetadata = _tmpDownloadingMetadata;

        final 
        int _tmpVisibility;
        _tmpVisibility = (int) (_stmt.getLong(_columnIndexOfVisibility));
        _result.visibility = _tmpVisibility;
      } else {
        // No matching row, or a null id, gives a null result instead of an exception.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Same row mapping as queryAllTorrents, restricted by LIMIT and OFFSET.
  private List<Torrent> queryTorrentsPaged(final int limit, final int offset,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM Torrent LIMIT ? OFFSET ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The limit binds to placeholder 1 and the offset to placeholder 2, in the order they appear
      // in the SQL string.
      _stmt.bindLong(_argIndex, limit);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, offset);
      final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
      final int _columnIndexOfName = SQLiteStatementUtil.c(_stmt, "name");
      final int _columnIndexOfDownloadPath = SQLiteStatementUtil.c(_stmt, "downloadPath");
      final int _columnIndexOfDateAdded = SQLiteStatementUtil.c(_stmt, "dateAdded");
      final int _columnIndexOfError = SQLiteStatementUtil.c(_stmt, "error");
      final int _columnIndexOfManuallyPaused = SQLiteStatementUtil.c(_stmt, "manuallyPaused");
      final int _columnIndexOfMagnet = SQLiteStatementUtil.c(_stmt, "magnet");
      final int _columnIndexOfDownloadingMetadata = SQLiteStatementUtil.c(_stmt,
          "downloadingMetadata");
      final int _columnIndexOfVisibility = SQLiteStatementUtil.c(_stmt, "visibility");
      final int _columnIndexOfSequentialDownload = SQLiteStatementUtil.c(_stmt,
          "sequentialDownload");
      final int _columnIndexOfFirstLastPiecePriority = SQLiteStatementUtil.c(_stmt,
          "firstLastPiecePriority");
      final List<Torrent> _result = new ArrayList<Torrent>();
      while (_stmt.step()) {
        final Torrent _item;
        final String _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId);
        }
        final String _tmpName;
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName);
        }
        final String _tmpDownloadPath;
        if (_stmt.isNull(_columnIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath);
        }
        final Uri _tmp = UriConverter.toUri(_tmpDownloadPath);
        final long _tmpDateAdded;
        _tmpDateAdded = (_stmt.getLong(_columnIndexOfDateAdded));
        final boolean _tmpManuallyPaused;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfManuallyPaused));
        _tmpManuallyPaused = _tmp_1 != 0;
        final String _tmpMagnet;
        if (_stmt.isNull(_columnIndexOfMagnet)) {
          _tmpMagnet = null;
        } else {
          _tmpMagnet = _stmt.getText(_columnIndexOfMagnet);
        }
        final boolean _tmpSequentialDownload;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSequentialDownload));
        _tmpSequentialDownload = _tmp_2 != 0;
        final boolean _tmpFirstLastPiecePriority;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfFirstLastPiecePriority));
        _tmpFirstLastPiecePriority = _tmp_3 != 0;
        _item = new Torrent(_tmpId,_tmpMagnet,_tmp,_tmpName,_tmpManuallyPaused,_tmpDateAdded,_tmpSequentialDownload,_tmpFirstLastPiecePriority);
        if (_stmt.isNull(_columnIndexOfError)) {
          _item.error = null;
        } else {
          _item.error = _stmt.getText(_columnIndexOfError);
        }
        final boolean _tmpDownloadingMetadata;
        final int _tmp_4;
        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfDownloadingMetadata));
        _tmpDownloadingMetadata = _tmp_4 != 0;
        _item.downloadingMetadata = _tmpDownloadingMetadata;

        final 
        int _tmpVisibility;
        _tmpVisibility = (int) (_stmt.getLong(_columnIndexOfVisibility));
        _item.visibility = _tmpVisibility;
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Same SQL and mapping as queryTorrentById, run through the lambda handed to RxRoom by
  // observeTorrentById. A mapping change here must be copied to the other readers.
  private Torrent queryObservedTorrentById(final String torrentId,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM Torrent WHERE id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (torrentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, torrentId);
      }
      // Column positions are looked up after binding but before the first step, as in the other
      // readers.
      final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
      final int _columnIndexOfName = SQLiteStatementUtil.c(_stmt, "name");
      final int _columnIndexOfDownloadPath = SQLiteStatementUtil.c(_stmt, "downloadPath");
      final int _columnIndexOfDateAdded = SQLiteStatementUtil.c(_stmt, "dateAdded");
      final int _columnIndexOfError = SQLiteStatementUtil.c(_stmt, "error");
      final int _columnIndexOfManuallyPaused = SQLiteStatementUtil.c(_stmt, "manuallyPaused");
      final int _columnIndexOfMagnet = SQLiteStatementUtil.c(_stmt, "magnet");
      final int _columnIndexOfDownloadingMetadata = SQLiteStatementUtil.c(_stmt,
          "downloadingMetadata");
      final int _columnIndexOfVisibility = SQLiteStatementUtil.c(_stmt, "visibility");
      final int _columnIndexOfSequentialDownload = SQLiteStatementUtil.c(_stmt,
          "sequentialDownload");
      final int _columnIndexOfFirstLastPiecePriority = SQLiteStatementUtil.c(_stmt,
          "firstLastPiecePriority");
      final Torrent _result;
      if (_stmt.step()) {
        final String _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId);
        }
        final String _tmpName;
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName);
        }
        final String _tmpDownloadPath;
        if (_stmt.isNull(_columnIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath);
        }
        final Uri _tmp = UriConverter.toUri(_tmpDownloadPath);
        final long _tmpDateAdded;
        _tmpDateAdded = (_stmt.getLong(_columnIndexOfDateAdded));
        final boolean _tmpManuallyPaused;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfManuallyPaused));
        _tmpManuallyPaused = _tmp_1 != 0;
        final String _tmpMagnet;
        if (_stmt.isNull(_columnIndexOfMagnet)) {
          _tmpMagnet = null;
        } else {
          _tmpMagnet = _stmt.getText(_columnIndexOfMagnet);
        }
        final boolean _tmpSequentialDownload;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSequentialDownload));
        _tmpSequentialDownload = _tmp_2 != 0;
        final boolean _tmpFirstLastPiecePriority;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfFirstLastPiecePriority));
        _tmpFirstLastPiecePriority = _tmp_3 != 0;
        _result = new Torrent(_tmpId,_tmpMagnet,_tmp,_tmpName,_tmpManuallyPaused,_tmpDateAdded,_tmpSequentialDownload,_tmpFirstLastPiecePriority);
        if (_stmt.isNull(_columnIndexOfError)) {
          _result.error = null;
        } else {
          _result.error = _stmt.getText(_columnIndexOfError);
        }
        final boolean _tmpDownloadingMetadata;
        final int _tmp_4;
        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfDownloadingMetadata));
        _tmpDownloadingMetadata = _tmp_4 != 0;
        _result.downloadingMetadata = _tmpDownloadingMetadata;

        final 
        int _tmpVisibility;
        _tmpVisibility = (int) (_stmt.getLong(_columnIndexOfVisibility));
        _result.visibility = _tmpVisibility;
      } else {
        // No row for this id gives a null result to the RxRoom call.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // The connection argument is not used; the inherited replaceTags makes its own DAO calls while
  // the transaction opened by replaceTags is active.
  private Unit replaceTagsInTransaction(final String torrentId, final List<TorrentTagInfo> tags,
      final SQLiteConnection _connection) {
    TorrentDao_Impl.super.replaceTags(torrentId, tags);
    return Unit.INSTANCE;
  }

  // The update adapter finds the row by the entity's current id, so a Torrent whose id is not
  // stored updates nothing.
  private Object updateTorrent(final Torrent torrent, final SQLiteConnection _connection) {
    this.__updateAdapterOfTorrent.handle(_connection, torrent);
    return null;
  }

  // Hands the same single-row query as getTorrentById to RxRoom instead of running it on the
  // calling thread.
  @Override
  public Single<Torrent> getTorrentByIdSingle(final String torrentId) {
    return RxRoom.b(__db, (__connection) -> {
      return queryTorrentByIdSingle(torrentId, __connection);
    });
  }

  // Same SQL and row mapping as queryTorrentById; keep the two in step when the Torrent columns
  // change.
  private Torrent queryTorrentByIdSingle(final String torrentId,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM Torrent WHERE id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (torrentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, torrentId);
      }
      final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
      final int _columnIndexOfName = SQLiteStatementUtil.c(_stmt, "name");
      final int _columnIndexOfDownloadPath = SQLiteStatementUtil.c(_stmt, "downloadPath");
      final int _columnIndexOfDateAdded = SQLiteStatementUtil.c(_stmt, "dateAdded");
      final int _columnIndexOfError = SQLiteStatementUtil.c(_stmt, "error");
      final int _columnIndexOfManuallyPaused = SQLiteStatementUtil.c(_stmt, "manuallyPaused");
      final int _columnIndexOfMagnet = SQLiteStatementUtil.c(_stmt, "magnet");
      final int _columnIndexOfDownloadingMetadata = SQLiteStatementUtil.c(_stmt,
          "downloadingMetadata");
      final int _columnIndexOfVisibility = SQLiteStatementUtil.c(_stmt, "visibility");
      final int _columnIndexOfSequentialDownload = SQLiteStatementUtil.c(_stmt,
          "sequentialDownload");
      final int _columnIndexOfFirstLastPiecePriority = SQLiteStatementUtil.c(_stmt,
          "firstLastPiecePriority");
      final Torrent _result;
      if (_stmt.step()) {
        final String _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId);
        }
        final String _tmpName;
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName);
        }
        final String _tmpDownloadPath;
        if (_stmt.isNull(_columnIndexOfDownloadPath)) {
          _tmpDownloadPath = null;
        } else {
          _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath);
        }
        final Uri _tmp = UriConverter.toUri(_tmpDownloadPath);
        final long _tmpDateAdded;
        _tmpDateAdded = (_stmt.getLong(_columnIndexOfDateAdded));
        final boolean _tmpManuallyPaused;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfManuallyPaused));
        _tmpManuallyPaused = _tmp_1 != 0;
        final String _tmpMagnet;
        if (_stmt.isNull(_columnIndexOfMagnet)) {
          _tmpMagnet = null;
        } else {
          _tmpMagnet = _stmt.getText(_columnIndexOfMagnet);
        }
        final boolean _tmpSequentialDownload;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSequentialDownload));
        _tmpSequentialDownload = _tmp_2 != 0;
        final boolean _tmpFirstLastPiecePriority;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfFirstLastPiecePriority));
        _tmpFirstLastPiecePriority = _tmp_3 != 0;
        _result = new Torrent(_tmpId,_tmpMagnet,_tmp,_tmpName,_tmpManuallyPaused,_tmpDateAdded,_tmpSequentialDownload,_tmpFirstLastPiecePriority);
        if (_stmt.isNull(_columnIndexOfError)) {
          _result.error = null;
        } else {
          _result.error = _stmt.getText(_columnIndexOfError);
        }
        final boolean _tmpDownloadingMetadata;
        final int _tmp_4;
        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfDownloadingMetadata));
        _tmpDownloadingMetadata = _tmp_4 != 0;
        _result.downloadingMetadata = _tmpDownloadingMetadata;

        final 
        int _tmpVisibility;
        _tmpVisibility = (int) (_stmt.getLong(_columnIndexOfVisibility));
        _result.visibility = _tmpVisibility;
      } else {
        // With no matching row the helper returns null to the RxRoom call.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Returns an empty list: the only converter this class uses, UriConverter, is called through
  // static methods.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
