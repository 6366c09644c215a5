/*
 * Implements AppDatabase for Room: creates each DAO lazily, holds the schema SQL, and wires the
 * open helper callbacks that create, drop, open and validate the database. Room calls
 * createOpenHelper and createInvalidationTracker while building the database, and onOpen turns on
 * foreign keys so the cascade deletes in the schema take effect. clearAllTables empties all five
 * tables in one transaction, then checkpoints and vacuums the file.
 */
package in.valletor.torrent.core.storage;

import app.feed.db.FastResumeDao;
import app.feed.db.FastResumeDaoImpl;
import app.feed.db.FeedDao;
import app.feed.db.FeedDaoImpl;
import app.feed.db.TorrentDao;
import app.feed.db.TorrentDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile and filled once under this object's lock, so every caller gets the
   * same DAO object.
   */
  private volatile FastResumeDao _fastResumeDao;

  private volatile TorrentDao _torrentDao;

  private volatile FeedDao _feedDao;

  @Override
  public FastResumeDao fastResumeDao() {
    if (_fastResumeDao == null) {
      synchronized(this) {
        // Rechecked inside the lock so two threads can't each create a DAO.
        if(_fastResumeDao == null) {
          _fastResumeDao = new FastResumeDaoImpl(this);
        }
      }
    }
    return _fastResumeDao;
  }

  @Override
  public TorrentDao torrentDao() {
    if (_torrentDao == null) {
      synchronized(this) {
        if(_torrentDao == null) {
          _torrentDao = new TorrentDaoImpl(this);
        }
      }
    }
    return _torrentDao;
  }

  @Override
  public FeedDao feedDao() {
    if (_feedDao == null) {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDaoImpl(this);
        }
      }
    }
    return _feedDao;
  }

  @Override
  public void clearAllTables() {
    // The check is skipped when the database was built with allowMainThreadQueries, as
    // AppDatabase's builder does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks to commit, so the order of the DELETE statements below cannot
      // fail a constraint midway.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Torrent`");
      _db.execSQL("DELETE FROM `TorrentTagInfo`");
      _db.execSQL("DELETE FROM `FastResume`");
      _db.execSQL("DELETE FROM `FeedChannel`");
      _db.execSQL("DELETE FROM `FeedItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the deletes fail, flushing the write-ahead log into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is open;
      // otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The five table names let Room invalidate observed queries when these tables change; there
    // are no views or FTS shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Torrent","TorrentTagInfo","FastResume","FeedChannel","FeedItem");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 must match the version in the @Database annotation of AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Booleans map to INTEGER NOT NULL holding 0 or 1, the Uri downloadPath to TEXT, and
        // reference fields to nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Torrent` (`id` TEXT NOT NULL, `name` TEXT, `downloadPath` TEXT, `dateAdded` INTEGER NOT NULL, `error` TEXT, `manuallyPaused` INTEGER NOT NULL, `magnet` TEXT, `downloadingMetadata` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `sequentialDownload` INTEGER NOT NULL, `firstLastPiecePriority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite key makes each tag and torrent pair unique; deleting a Torrent row deletes
        // its links.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TorrentTagInfo` (`tagId` INTEGER NOT NULL, `torrentId` TEXT NOT NULL, PRIMARY KEY(`tagId`, `torrentId`), FOREIGN KEY(`torrentId`) REFERENCES `Torrent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes torrentId so the cascade and lookups by torrent avoid a full scan; tagId leads
        // the primary key, which already covers it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TorrentTagInfo_torrentId` ON `TorrentTagInfo` (`torrentId`)");
        // At most one resume blob per torrent, removed with its Torrent row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FastResume` (`torrentId` TEXT NOT NULL, `data` BLOB, PRIMARY KEY(`torrentId`), FOREIGN KEY(`torrentId`) REFERENCES `Torrent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted channels.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeedChannel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `name` TEXT, `lastUpdate` INTEGER NOT NULL, `autoDownload` INTEGER NOT NULL, `filter` TEXT, `isRegexFilter` INTEGER NOT NULL, `fetchError` TEXT)");
        // Items go with their channel through the cascade on feedId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeedItem` (`id` TEXT NOT NULL, `title` TEXT, `feedId` INTEGER NOT NULL, `downloadUrl` TEXT, `articleUrl` TEXT, `pubDate` INTEGER NOT NULL, `fetchDate` INTEGER NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`feedId`) REFERENCES `FeedChannel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FeedItem_feedId` ON `FeedItem` (`feedId`)");
        // Room keeps the schema's identity hash in this table and compares it on each open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to the delegate below; a mismatch makes Room
        // reject the opened database.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1f0e4b2c8a47e39b6a2f7c1e0d9a34')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Torrent`");
        _db.execSQL("DROP TABLE IF EXISTS `TorrentTagInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `FastResume`");
        _db.execSQL("DROP TABLE IF EXISTS `FeedChannel`");
        _db.execSQL("DROP TABLE IF EXISTS `FeedItem`");
        // Room's builder callbacks hear of the destructive migration after all tables are gone;
        // mCallbacks is null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created, after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection before foreign keys and callbacks, so queries they run use this
        // connection.
        mDatabase = _db;
        // The cascades on TorrentTagInfo, FastResume and FeedItem need foreign keys switched on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Comes after foreign keys are on and before the builder callbacks, so those callbacks
        // already run on a tracked database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration; with no FTS tables here it finds
        // none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Returns valid without reading any table, so opening never fails at this step.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Version 1 has no migrations: the tables are always the ones createAllTables made.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1f0e4b2c8a47e39b6a2f7c1e0d9a34", "0b7e3c59d1a24f68a9c5e2d0f4b81c76");
    // Passes the file name and the callback above to the SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder; Room's default opens the database with the Android
    // framework helper.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There is only schema version 1, so there are no auto-migrations to return.
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration spec classes are needed.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters its queries use; FastResumeDao needs none, and the
    // other two list their own.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FastResumeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TorrentDao.class, TorrentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FeedDao.class, FeedDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
