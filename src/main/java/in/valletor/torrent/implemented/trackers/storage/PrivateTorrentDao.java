/*
 * Room DAO over the PrivateTorrentIds table of PrivateTorrents rows. It inserts or replaces rows
 * by id, updates them, deletes one id or all rows, and lists the ids.
 */
package in.valletor.torrent.implemented.trackers.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PrivateTorrentDao {
    @Query("DELETE FROM PrivateTorrentIds WHERE id = :id")
    void deleteById(String id);

    @Query("DELETE FROM PrivateTorrentIds")
    void deleteTable();

    /**
     * Ids are sorted as text in descending order, so "b" precedes "a" and "9" precedes "10".
     */
    @Query("SELECT id FROM PrivateTorrentIds ORDER BY id DESC")
    List<String> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PrivateTorrents privateTorrents);

    @Update
    void update(PrivateTorrents privateTorrents);
}
