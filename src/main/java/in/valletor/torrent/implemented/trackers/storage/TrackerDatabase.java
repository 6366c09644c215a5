/*
 * Room database declaration covering three entity tables, Tracker, TrackerServer and
 * TrackerBlacklist, at schema version 2, with one abstract DAO accessor per table that
 * TrackerDatabase_Impl provides.
 */
package in.valletor.torrent.implemented.trackers.storage;

import tracker.db.Tracker;
import tracker.db.TrackerBlacklist;
import tracker.db.TrackerBlacklistDao;
import tracker.db.TrackerDao;
import tracker.db.TrackerServer;
import tracker.db.TrackerServerDao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = { Tracker.class, TrackerServer.class, TrackerBlacklist.class}, version = 2)
public abstract class TrackerDatabase extends RoomDatabase {
    public abstract TrackerDao trackerDao();

    public abstract TrackerServerDao serverTrackerDao();

    public abstract TrackerBlacklistDao blacklistDao();

}
