/*
 * Concrete Room database behind TrackerDatabase: it builds one DAO per table lazily, empties all
 * three tables on request, and creates the SQLite open helper. That helper's delegate creates,
 * drops and validates the schema. Room calls createOpenHelper and createInvalidationTracker during
 * setup. onOpen then stores the open database and starts change tracking before user callbacks
 * run. The version and hashes given to the delegate are what Room compares against an existing
 * file when it opens it.
 */
package in.valletor.torrent.implemented.trackers.storage;

import tracker.db.TrackerBlacklistDao;
import tracker.db.TrackerBlacklistDaoImpl;
import tracker.db.TrackerDao;
import tracker.db.TrackerDaoImpl;
import tracker.db.TrackerServerDao;
import tracker.db.TrackerServerDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrackerDatabase_Impl extends TrackerDatabase {
  /**
   * Each DAO field is volatile so the unlocked null check in its getter sees a fully built
   * instance that another thread published.
   */
  private volatile TrackerDao _trackerDao;

  private volatile TrackerServerDao _serverDao;

  private volatile TrackerBlacklistDao _blacklistDao;

  @Override
  public TrackerBlacklistDao blacklistDao() {
    // Double-checked locking: once the field is set the fast path skips the lock, and the second
    // check under the lock stops two racing threads from building two DAOs. trackerDao and
    // serverTrackerDao follow the same pattern.
    if (_blacklistDao != null) {
      return _blacklistDao;
    } else {
      synchronized(this) {
        if(_blacklistDao == null) {
          _blacklistDao = new TrackerBlacklistDaoImpl(this);
        }
        return _blacklistDao;
      }
    }
  }

  @Override
  public TrackerDao trackerDao() {
    if (_trackerDao != null) {
      return _trackerDao;
    } else {
      synchronized(this) {
        if(_trackerDao == null) {
          _trackerDao = new TrackerDaoImpl(this);
        }
        return _trackerDao;
      }
    }
  }

  @Override
  public TrackerServerDao serverTrackerDao() {
    if (_serverDao != null) {
      return _serverDao;
    } else {
      synchronized(this) {
        if(_serverDao == null) {
          _serverDao = new TrackerServerDaoImpl(this);
        }
        return _serverDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room's check throws on the main thread, since the deletes and VACUUM below block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so either every table is emptied or, if a
      // statement throws, endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Tracker`");
      _db.execSQL("DELETE FROM `TrackerServer`");
      _db.execSQL("DELETE FROM `TrackerBlacklist`");
      super.setTransactionSuccessful();
    } finally {
      // These steps run even after a failure. The checkpoint copies WAL pages into the main file,
      // and VACUUM then reclaims free pages. VACUUM runs only outside a transaction because SQLite
      // refuses it inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the three
    // entity tables are watched for changes to report to observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Tracker","TrackerServer","TrackerBlacklist");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed here is the schema version this delegate builds, matching version = 2 in the
    // @Database declaration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All three tables share one shape: an auto-increment id primary key, nullable tracker and
        // added_date text, and a non-null enabled integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tracker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tracker` TEXT, `added_date` TEXT, `enabled` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackerServer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tracker` TEXT, `added_date` TEXT, `enabled` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackerBlacklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tracker` TEXT, `added_date` TEXT, `enabled` INTEGER NOT NULL)");
        // room_master_table keeps the identity hash in a single row with id 42. The same hash is
        // passed to RoomOpenHelper below, and Room compares the two on open to catch a schema
        // change that was never migrated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '938fe06121eed8118020f3f87901c2f0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to a destructive migration; registered callbacks are told once
        // the tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `Tracker`");
        _db.execSQL("DROP TABLE IF EXISTS `TrackerServer`");
        _db.execSQL("DROP TABLE IF EXISTS `TrackerBlacklist`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before user onOpen
        // callbacks, so both can already use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers Room installed before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: build the expected TableInfo from the entity
        // columns, read the actual one from the file, and stop at the first mismatch.
        // TableInfo.Column takes name, type, notNull and primary-key position, so id is a non-null
        // INTEGER at key position 1. tracker is nullable TEXT at position 0, which means it is not
        // part of the key.
        final HashMap<String, TableInfo.Column> _columnsTracker = new HashMap<String, TableInfo.Column>(4);
        _columnsTracker.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("tracker", new TableInfo.Column("tracker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("added_date", new TableInfo.Column("added_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTracker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTracker = new TableInfo("Tracker", _columnsTracker, _foreignKeysTracker, _indicesTracker);
        final TableInfo _existingTracker = TableInfo.read(_db, "Tracker");
        // For example, a file whose Tracker table lacks added_date reads back with three columns
        // and fails equals. The result then carries both descriptions, so Room can report the
        // exact difference instead of opening the file.
        if (! _infoTracker.equals(_existingTracker)) {
          return new RoomOpenHelper.ValidationResult(false, "Tracker(in.valletor.torrent.implemented.trackers.storage.Tracker).\n"
                  + " Expected:\n" + _infoTracker + "\n"
                  + " Found:\n" + _existingTracker);
        }
        final HashMap<String, TableInfo.Column> _columnsTrackerServer = new HashMap<String, TableInfo.Column>(4);
        _columnsTrackerServer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerServer.put("tracker", new TableInfo.Column("tracker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerServer.put("added_date", new TableInfo.Column("added_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerServer.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerServer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackerServer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerServer = new TableInfo("TrackerServer", _columnsTrackerServer, _foreignKeysTrackerServer, _indicesTrackerServer);
        final TableInfo _existingTrackerServer = TableInfo.read(_db, "TrackerServer");
        if (! _infoTrackerServer.equals(_existingTrackerServer)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackerServer(in.valletor.torrent.implemented.trackers.storage.TrackerServer).\n"
                  + " Expected:\n" + _infoTrackerServer + "\n"
                  + " Found:\n" + _existingTrackerServer);
        }
        final HashMap<String, TableInfo.Column> _columnsTrackerBlacklist = new HashMap<String, TableInfo.Column>(4);
        _columnsTrackerBlacklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerBlacklist.put("tracker", new TableInfo.Column("tracker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerBlacklist.put("added_date", new TableInfo.Column("added_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerBlacklist.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerBlacklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackerBlacklist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerBlacklist = new TableInfo("TrackerBlacklist", _columnsTrackerBlacklist, _foreignKeysTrackerBlacklist, _indicesTrackerBlacklist);
        final TableInfo _existingTrackerBlacklist = TableInfo.read(_db, "TrackerBlacklist");
        if (! _infoTrackerBlacklist.equals(_existingTrackerBlacklist)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackerBlacklist(in.valletor.torrent.implemented.trackers.storage.TrackerBlacklist).\n"
                  + " Expected:\n" + _infoTrackerBlacklist + "\n"
                  + " Found:\n" + _existingTrackerBlacklist);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "938fe06121eed8118020f3f87901c2f0", "c3aa8a58b7c97eb10233988cafdfd181");
    // Reuses the context and database name from Room's configuration and installs the callback
    // built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so this list and the spec set below are both empty.
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the list its Impl returns from getEmptyList; Room uses this map
    // to check that every required type converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TrackerDao.class, TrackerDaoImpl.getEmptyList());
    _typeConvertersMap.put(TrackerServerDao.class, TrackerServerDaoImpl.getEmptyList());
    _typeConvertersMap.put(TrackerBlacklistDao.class, TrackerBlacklistDaoImpl.getEmptyList());
    return _typeConvertersMap;
  }
}
