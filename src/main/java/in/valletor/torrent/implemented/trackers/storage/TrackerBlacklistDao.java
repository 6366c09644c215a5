/*
 * Room DAO for the TrackerBlacklist table. It inserts, updates and deletes single rows, reads all
 * rows, and clears the table.
 */
package in.valletor.torrent.implemented.trackers.storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TrackerBlacklistDao {
    @Query("SELECT * FROM trackerblacklist")
    List<TrackerServer> getAll();

    @Insert
    void insert(TrackerBlacklist trackerBlacklist);

    @Delete
    void delete(TrackerBlacklist trackerBlacklist);

    @Update
    void update(TrackerBlacklist trackerBlacklist);

    /**
     * SQLite table names ignore case, so trackerblacklist reaches the TrackerBlacklist table.
     */
    @Query("DELETE FROM trackerblacklist")
    void deleteTable();
}
