/*
 * Holds the schema step from version 1 to 2 and supplies Room with the list of steps to run when
 * it opens an older database file.
 */
package tracker.db;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class TrackerDatabaseMigrations {
   /**
    * Adds the blacklist table; IF NOT EXISTS keeps the step harmless if the table already exists,
    * and AUTOINCREMENT stops deleted ids from being reused.
    */
   static final Migration MIGRATION_1_2 = new Migration(1, 2) {
      @Override
      public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
         supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TrackerBlacklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tracker` TEXT, `added_date` TEXT, `enabled` INTEGER NOT NULL)");
      }
   };

   /**
    * Returns only the 1→2 step; the context argument is not read.
    */
   static Migration[] createMigrations(Context context) {
      return new Migration[]{MIGRATION_1_2};
   }
}
