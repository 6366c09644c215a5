/*
 * Room-based implementation of the tracker-server DAO for the `TrackerServer` table. The
 * constructor prepares one statement object per write, each pairing SQL with a bind method that
 * maps TrackerServer getters to numbered parameters. insert, delete and deleteAll each wrap one of
 * them in a transaction that commits only when no exception escapes. getAll runs a pooled query
 * and builds a new TrackerServer from each cursor row. delete matches by id alone, so the object
 * passed needs the id that getAll read.
 */
package tracker.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackerServerDaoImpl implements TrackerServerDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter __insertionAdapterOfTrackerServer;
   private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrackerServer;
   private final EntityDeletionOrUpdateAdapter __updateAdapterOfTrackerServer;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public TrackerServerDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfTrackerServer = new EntityInsertionAdapter<TrackerServer>(database) {
         @Override
         protected String createQuery() {
            // nullif(?, 0) lets an id of 0 become NULL so SQLite chooses the key; any other id is
            // stored as given, and OR ABORT throws on a constraint violation.
            return "INSERT OR ABORT INTO `TrackerServer` (`id`,`tracker`,`added_date`,`enabled`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, TrackerServer entity) {
            // Positions 1 to 4 follow the column order of the INSERT: id, tracker, added_date,
            // enabled.
            statement.bindLong(1, entity.getId());
            if (entity.getTracker() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getTracker());
            }

            if (entity.getAddedDate() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getAddedDate());
            }

            // The flag goes into an INTEGER column as 1 or 0; getAll treats any non-zero value as
            // true.
            long enabledValue;
            if (entity.isEnabled()) {
               enabledValue = 1L;
            } else {
               enabledValue = 0L;
            }

            statement.bindLong(4, enabledValue);
         }
      };
      this.__deletionAdapterOfTrackerServer = new EntityDeletionOrUpdateAdapter<TrackerServer>(database) {
         @Override
         protected void bind(SupportSQLiteStatement statement, TrackerServer entity) {
            // Binding only the id means any row with that id is removed whatever its other columns
            // hold; no match deletes nothing.
            statement.bindLong(1, entity.getId());
         }

         @Override
         protected String createQuery() {
            return "DELETE FROM `TrackerServer` WHERE `id` = ?";
         }
      };
      this.__updateAdapterOfTrackerServer = new EntityDeletionOrUpdateAdapter<TrackerServer>(database) {
         @Override
         protected void bind(SupportSQLiteStatement statement, TrackerServer entity) {
            statement.bindLong(1, entity.getId());
            if (entity.getTracker() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getTracker());
            }

            if (entity.getAddedDate() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getAddedDate());
            }

            long enabledValue;
            if (entity.isEnabled()) {
               enabledValue = 1L;
            } else {
               enabledValue = 0L;
            }

            statement.bindLong(4, enabledValue);
            statement.bindLong(5, entity.getId());
         }

         @Override
         protected String createQuery() {
            return "UPDATE OR ABORT `TrackerServer` SET `id` = ?,`tracker` = ?,`added_date` = ?,`enabled` = ? WHERE `id` = ?";
         }
      };
      // One compiled statement reused by deleteAll, which must acquire it before use and release
      // it afterwards.
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM trackerserver";
         }
      };
   }

   public static List getEmptyList() {
      return Collections.emptyList();
   }

   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // Taken before the transaction so the outer finally returns it to the pool even if the
      // delete or commit throws.
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();

      try {
         this.__db.beginTransaction();

         try {
            statement.executeUpdateDelete();
            // Without this mark endTransaction rolls back, so it comes only after the delete has
            // succeeded.
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAll.release(statement);
      }
   }

   @Override
   public void insert(TrackerServer trackerServer) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // An OR ABORT conflict throws here, so the commit mark is skipped and the insert rolls
         // back.
         this.__insertionAdapterOfTrackerServer.insert(trackerServer);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void delete(TrackerServer trackerServer) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handle binds the id and executes the DELETE; how many rows it removed is discarded.
         this.__deletionAdapterOfTrackerServer.handle(trackerServer);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public List getAll() {
      // No ORDER BY, so row order is whatever SQLite returns and callers should not rely on it; 0
      // is the count of bound arguments.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trackerserver", 0);
      this.__db.assertNotSuspendingTransaction();
      // Runs the query on the shared database with no cancellation signal.
      Cursor cursor = DBUtil.query(this.__db, query, false, null);
      List<TrackerServer> list;

      try {
         // Each index is resolved by name once, throwing if the column is absent, so the loop does
         // not depend on the column order of SELECT *.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int trackerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tracker");
         int addedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added_date");
         int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
         // Presized to the row count; with no rows the result is an empty list rather than null.
         list = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            TrackerServer trackerServer = new TrackerServer();
            trackerServer.setId(cursor.getLong(idIndex));
            String value;
            // NULL columns are mapped to null explicitly rather than read with getString.
            if (cursor.isNull(trackerIndex)) {
               value = null;
            } else {
               value = cursor.getString(trackerIndex);
            }

            trackerServer.setTracker(value);
            if (cursor.isNull(addedDateIndex)) {
               value = null;
            } else {
               value = cursor.getString(addedDateIndex);
            }

            trackerServer.setAddedDate(value);
            boolean enabled;
            // Stored 1 becomes true and 0 becomes false; any other non-zero value also reads as
            // true.
            if (cursor.getInt(enabledIndex) != 0) {
               enabled = true;
            } else {
               enabled = false;
            }

            trackerServer.setEnabled(enabled);
            list.add(trackerServer);
         }
      } finally {
         // Runs even if mapping fails: the cursor is closed and the query returned to Room's pool,
         // after which it must not be reused.
         cursor.close();
         query.release();
      }

      return list;
   }
}
