/*
 * Room-based implementation of the blacklist DAO, running SQL against the `TrackerBlacklist`
 * table. The constructor builds each statement object once, pairing an SQL string with a bind
 * method that copies entity getters into positional parameters. Each public method then runs one
 * of these objects inside its own transaction, which commits only if no exception escapes.
 * deleteAll borrows the shared precompiled statement and must hand it back, while insert goes
 * through the insertion adapter, which acquires and binds its statement itself.
 */
package tracker.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class TrackerBlacklistDaoImpl implements TrackerBlacklistDao {
   /**
    * Shared by every statement object and method here; all transactions begin and end on it.
    */
   private final RoomDatabase database;
   private final EntityInsertionAdapter insertionAdapter;
   private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrackerBlacklist;
   private final EntityDeletionOrUpdateAdapter __updateAdapterOfTrackerBlacklist;
   private final SharedSQLiteStatement deleteAllStatement;

   public TrackerBlacklistDaoImpl(RoomDatabase database) {
      this.database = database;

      this.insertionAdapter = new EntityInsertionAdapter<TrackerBlacklist>(database) {
         @Override
         protected String createQuery() {
            // nullif(?, 0) stores id 0 as NULL so SQLite assigns the next key, e.g. id 0 becomes
            // the next free key while id 7 is written as 7; OR ABORT makes any constraint
            // violation fail the statement with an exception.
            return "INSERT OR ABORT INTO `TrackerBlacklist` (`id`,`tracker`,`added_date`,`enabled`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, TrackerBlacklist entity) {
            // Parameters follow the INSERT column list above (1 id, 2 tracker, 3 added_date, 4
            // enabled); changing one side requires changing the other.
            statement.bindLong(1, entity.getId());
            // A null string is bound as SQL NULL rather than passed to bindString.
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

            // SQLite has no boolean type, so enabled is stored in the INTEGER column as 1 or 0.
            long enabledValue;
            if (entity.isEnabled()) {
               enabledValue = 1L;
            } else {
               enabledValue = 0L;
            }

            statement.bindLong(4, enabledValue);
         }
      };
      this.__deletionAdapterOfTrackerBlacklist = new EntityDeletionOrUpdateAdapter<TrackerBlacklist>(database) {
         @Override
         protected void bind(SupportSQLiteStatement statement, TrackerBlacklist entity) {
            statement.bindLong(1, entity.getId());
         }

         @Override
         protected String createQuery() {
            return "DELETE FROM `TrackerBlacklist` WHERE `id` = ?";
         }
      };
      this.__updateAdapterOfTrackerBlacklist = new EntityDeletionOrUpdateAdapter<TrackerBlacklist>(database) {
         @Override
         protected String createQuery() {
            return "UPDATE OR ABORT `TrackerBlacklist` SET `id` = ?,`tracker` = ?,`added_date` = ?,`enabled` = ? WHERE `id` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, TrackerBlacklist entity) {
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
      };
      // deleteAll reuses this one compiled statement; every use must be paired with acquire and
      // release.
      this.deleteAllStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM trackerblacklist";
         }
      };
   }

   public static List getEmptyList() {
      return Collections.emptyList();
   }

   @Override
   public void deleteAll() {
      // Fails fast if the current thread is inside a suspending Room transaction, which this
      // blocking call must not run in.
      this.database.assertNotSuspendingTransaction();
      // Acquired before the transaction and released in the outer finally, so the statement goes
      // back even when the delete or the transaction throws.
      SupportSQLiteStatement statement = this.deleteAllStatement.acquire();

      try {
         this.database.beginTransaction();

         try {
            // Removes all rows; the affected-row count it returns is discarded.
            statement.executeUpdateDelete();
            // Marking success before endTransaction is what commits; if the delete throws, this is
            // skipped and endTransaction rolls back.
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.deleteAllStatement.release(statement);
      }
   }

   @Override
   public void insert(TrackerBlacklist tracker) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // A failure from OR ABORT throws here, skipping setTransactionSuccessful so the
         // transaction rolls back and the exception reaches the caller.
         this.insertionAdapter.insert(tracker);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
