/*
 * Lazily builds one Room database for the default tracker file and hands the same provider to
 * every caller. The database is registered with the migrations above and permits queries on the
 * main thread, so the blocking DAO methods may be called from the UI thread without Room rejecting
 * them. Callers obtain the provider through getInstance and then the database through getDatabase.
 */
package tracker.db;

import android.content.Context;

import androidx.room.Room;

import in.valletor.torrent.implemented.trackers.storage.TrackerDatabase;

public class TrackerDatabaseProvider {
   private static TrackerDatabaseProvider instance;
   private Context context;
   private TrackerDatabase database;

   private TrackerDatabaseProvider(Context context) {
      this.context = context;
      this.database = (TrackerDatabase) Room.databaseBuilder(context, TrackerDatabase.class, "TorrentPro_DefaultTrackers.db").addMigrations(TrackerDatabaseMigrations.createMigrations(context)).allowMainThreadQueries().build();
   }

   public static TrackerDatabaseProvider getInstance(Context context) {
      TrackerDatabaseProvider provider;
      // Locking on the class makes the null check and creation one atomic step, so two threads
      // cannot build two databases over the same file; later calls return the first instance and
      // do not use their own context.
      synchronized (TrackerDatabaseProvider.class) {
         if (instance == null) {
            instance = new TrackerDatabaseProvider(context);
         }
         provider = instance;
      }
      return provider;
   }

   public TrackerDatabase getDatabase() {
      return this.database;
   }
}
