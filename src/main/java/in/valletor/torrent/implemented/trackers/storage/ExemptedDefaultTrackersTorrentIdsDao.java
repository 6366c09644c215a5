/*
 * Room DAO over the ExemptedDefaultTrackersTorrentIds table. It inserts or replaces rows by id,
 * updates them, deletes one id or the whole table, and lists the stored ids.
 */
package in.valletor.torrent.implemented.trackers.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ExemptedDefaultTrackersTorrentIdsDao {
    @Query("DELETE FROM ExemptedDefaultTrackersTorrentIds WHERE id = :id")
    void deleteById(String id);

    @Query("DELETE FROM ExemptedDefaultTrackersTorrentIds")
    void deleteTable();

    /**
     * Ids are ordered as text in descending order, so "9" comes before "10" and "b" before "a".
     */
    @Query("SELECT id FROM ExemptedDefaultTrackersTorrentIds ORDER BY id DESC")
    List<String> getAll();

    /**
     * With REPLACE, inserting an id that already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ExemptedDefaultTrackersTorrentIds exemptedDefaultTrackersTorrentIds);

    @Update
    void update(ExemptedDefaultTrackersTorrentIds exemptedDefaultTrackersTorrentIds);
}
