/*
 * Declares the Room database over five entity tables and hands out one instance per process, built
 * on first use under double-checked locking on a volatile field. The DAO accessors are abstract
 * and implemented in AppDatabase_Impl.
 */
package in.valletor.torrent.core.storage;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.feed.db.FastResumeDao;
import app.feed.db.FeedDao;
import app.feed.db.TorrentDao;

import in.valletor.torrent.MainApplication;
import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;
import in.valletor.torrent.core.model.data.entity.Torrent;
import in.valletor.torrent.core.model.data.entity.TorrentTagInfo;

import model.FastResume;

/**
 * The app's one Room database: torrents, their tags and resume data, and the feeds.
 */
@Database(entities = {Torrent.class, TorrentTagInfo.class, FastResume.class, FeedChannel.class, FeedItem.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    // Name of the SQLite file Room creates in the app's database directory.
    private static final String DATABASE_NAME = "torrent.db";

    // volatile so a thread passing the unlocked check sees a fully built database, not a partly
    // constructed one.
    private static volatile AppDatabase INSTANCE;

    public abstract FastResumeDao fastResumeDao();

    public abstract TorrentDao torrentDao();

    public abstract FeedDao feedDao();

    /** The database of the running app (built on the application context at first use). */
    public static AppDatabase getInstance() {
        // Relies on MainApplication's context being available before the first call.
        return getInstance(MainApplication.getAppContext());
    }

    // Only the first caller's context is used; later calls return the same instance whatever
    // context they pass.
    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                // Rechecked under the lock so two threads racing past the first check build only
                // one database; allowMainThreadQueries lets DAO calls run on the UI thread.
                if (INSTANCE == null)
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
            }
        }
        // Every call after the first returns this same object.
        return INSTANCE;
    }
}
