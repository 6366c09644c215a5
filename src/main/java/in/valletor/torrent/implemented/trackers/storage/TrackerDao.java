/*
 * Declares the Room operations on the tracker table: list rows with the highest id first, insert,
 * delete or update one entity, and clear every row.
 */
package in.valletor.torrent.implemented.trackers.storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TrackerDao {

    @Query("SELECT * FROM tracker ORDER BY id DESC")
    List<Tracker> getAll();

    @Insert
    void insert(Tracker tracker);

    @Delete
    void delete(Tracker tracker);

    @Update
    void update(Tracker tracker);

    @Query("DELETE FROM tracker")
    void deleteTable();
}
