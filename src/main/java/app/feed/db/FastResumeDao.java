package app.feed.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import model.FastResume;

/**
 * The saved resume state of each torrent (FastResumeDaoImpl is the Room implementation).
 */
@Dao
public interface FastResumeDao {
    @Query("SELECT * FROM FastResume WHERE torrentId = :torrentId")
    FastResume getByTorrentId(String torrentId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(FastResume fastResume);
}
