/*
 * Declares the Room operations on the trackerserver table: list every row, insert, delete or
 * update one entity matched by its id, and clear the whole table.
 */
package in.valletor.torrent.implemented.trackers.storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TrackerServerDao {

    @Query("SELECT * FROM trackerserver")
    List<TrackerServer> getAll();

    @Insert
    void insert(TrackerServer server);

    @Delete
    void delete(TrackerServer server);

    @Update
    void update(TrackerServer server);

    @Query("DELETE FROM trackerserver")
    void deleteTable();
}
