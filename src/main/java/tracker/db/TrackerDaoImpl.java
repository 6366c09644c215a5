/*
 * Room-based implementation of the tracker DAO for the `Tracker` table. The constructor builds one
 * statement object per write operation, each with SQL and a bind method mapping Tracker getters to
 * positional parameters. insert, delete, update and deleteAll each run one of them in its own
 * transaction that commits only if no exception escapes. getAll instead runs a pooled query and
 * turns each cursor row into a new Tracker. delete and update find the row by id alone, so the
 * object passed must carry the id read from the database.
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

public final class TrackerDaoImpl implements TrackerDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter __insertionAdapterOfTracker;
   private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTracker;
   private final EntityDeletionOrUpdateAdapter __updateAdapterOfTracker;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public TrackerDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfTracker = new EntityInsertionAdapter<Tracker>(database) {
         @Override
         protected String createQuery() {
            // nullif(?, 0) makes id 0 become NULL so SQLite assigns the key; a non-zero id is
            // written as given, and OR ABORT turns any constraint violation into an exception.
            return "INSERT OR ABORT INTO `Tracker` (`id`,`tracker`,`added_date`,`enabled`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, Tracker entity) {
            // Bind positions must match the column list above: 1 id, 2 tracker, 3 added_date, 4
            // enabled.
            statement.bindLong(1, entity.getId());
            if (entity.getTracker() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getTracker());
            }

            // A null added date is stored as SQL NULL, and getAll maps NULL back to null.
            if (entity.getAddedDate() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getAddedDate());
            }

            // Stored as 1 or 0; getAll reads any non-zero value back as true.
            long enabledValue;
            if (entity.isEnabled()) {
               enabledValue = 1L;
            } else {
               enabledValue = 0L;
            }

            statement.bindLong(4, enabledValue);
         }
      };
      this.__deletionAdapterOfTracker = new EntityDeletionOrUpdateAdapter<Tracker>(database) {
         @Override
         protected void bind(SupportSQLiteStatement statement, Tracker entity) {
            // Only the id is bound, so the row is removed regardless of the other fields; an id
            // with no matching row deletes nothing and raises no error.
            statement.bindLong(1, entity.getId());
         }

         @Override
         protected String createQuery() {
            return "DELETE FROM `Tracker` WHERE `id` = ?";
         }
      };
      this.__updateAdapterOfTracker = new EntityDeletionOrUpdateAdapter<Tracker>(database) {
         @Override
         protected void bind(SupportSQLiteStatement statement, Tracker entity) {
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
            // Parameter 5 is the WHERE id and parameter 1 writes the same id back, so the key
            // stays put and only the other three columns change, e.g. a Tracker with id 5 and
            // enabled false runs SET id=5,…,enabled=0 WHERE id=5.
            statement.bindLong(5, entity.getId());
         }

         @Override
         protected String createQuery() {
            return "UPDATE OR ABORT `Tracker` SET `id` = ?,`tracker` = ?,`added_date` = ?,`enabled` = ? WHERE `id` = ?";
         }
      };
      // Compiled once and shared; deleteAll acquires it and must release it after each use.
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM tracker";
         }
      };
   }

   public static List getEmptyList() {
      return Collections.emptyList();
   }

   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // Acquired outside the transaction so the outer finally can release it whatever happens
      // inside.
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();

      try {
         this.__db.beginTransaction();

         try {
            statement.executeUpdateDelete();
            // Reached only if the delete succeeded; without it endTransaction rolls the delete
            // back.
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAll.release(statement);
      }
   }

   @Override
   public void insert(Tracker tracker) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // Throws on an OR ABORT conflict, which skips the success mark and rolls back.
         this.__insertionAdapterOfTracker.insert(tracker);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void delete(Tracker tracker) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handle binds the id and runs the DELETE; the number of rows it removed is not reported
         // to the caller.
         this.__deletionAdapterOfTracker.handle(tracker);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void update(Tracker tracker) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handle binds all five parameters and runs the UPDATE; an id matching no row leaves the
         // table unchanged.
         this.__updateAdapterOfTracker.handle(tracker);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public List getAll() {
      // Rows come back newest id first, e.g. ids 1, 2, 3 give a list ordered 3, 2, 1; the 0 is the
      // count of bound arguments, since the SQL has none.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tracker ORDER BY id DESC", 0);
      // Checked before the query runs, so a call from inside a suspending transaction fails before
      // any cursor is opened.
      this.__db.assertNotSuspendingTransaction();
      // Runs the query on the shared database with no cancellation signal.
      Cursor cursor = DBUtil.query(this.__db, query, false, null);
      List<Tracker> list;

      try {
         // Each index is looked up by name once and throws if the column is absent, so the loop
         // reads by index and the column order of SELECT * does not matter.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int trackerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tracker");
         int addedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added_date");
         int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
         // Sized to the row count; an empty table yields an empty list, never null.
         list = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            Tracker tracker = new Tracker();
            tracker.setId(cursor.getLong(idIndex));
            String value;
            // NULL is checked first so a missing value becomes null in the entity.
            if (cursor.isNull(trackerIndex)) {
               value = null;
            } else {
               value = cursor.getString(trackerIndex);
            }

            tracker.setTracker(value);
            if (cursor.isNull(addedDateIndex)) {
               value = null;
            } else {
               value = cursor.getString(addedDateIndex);
            }

            tracker.setAddedDate(value);
            boolean enabled;
            // Any non-zero stored value counts as enabled, e.g. 1 gives true and 0 gives false.
            if (cursor.getInt(enabledIndex) != 0) {
               enabled = true;
            } else {
               enabled = false;
            }

            tracker.setEnabled(enabled);
            list.add(tracker);
         }
      } finally {
         // Both run even if mapping throws; the query object goes back to Room's pool and must not
         // be used after release.
         cursor.close();
         query.release();
      }

      return list;
   }
}
