package in.valletor.torrent.implemented.trackers.storage;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.Room;

/**
 * Holds the application database for the process lifetime, which is why the lint warning is
 * suppressed.
 */
@SuppressLint("StaticFieldLeak")
public class TrackerDatabaseClient {

    // database Instance
    private final TrackerDatabase trackerDatabase;

    // Get Database Instance Variable
    public TrackerDatabase getTrackerDatabase() {
        return trackerDatabase;
    }

    /**
     * allowMainThreadQueries lets the blocking DAO calls run on the UI thread; the migrations must
     * cover every schema version change or opening the database fails.
     */
    private TrackerDatabaseClient(Context context) {
        // creating the app database with Room database builder
        trackerDatabase = Room.databaseBuilder(context, TrackerDatabase.class, "TorrentPro_DefaultTrackers.db")
                .addMigrations(TrackerDBMigration.getMigrations())
                .allowMainThreadQueries().build();
    }

    private static TrackerDatabaseClient mInstance;

    // synchronized to avoid creating multiple instances of this class
    public static synchronized TrackerDatabaseClient getInstance(Context context) {
        // Only the first caller's Context is used; later calls get the same instance whatever
        // context they pass.
        if (mInstance == null) {
            mInstance = new TrackerDatabaseClient(context);
        }
        return mInstance;
    }
}
