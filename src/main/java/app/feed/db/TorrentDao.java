package app.feed.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import in.valletor.torrent.core.model.data.entity.Torrent;
import in.valletor.torrent.core.model.data.entity.TorrentTagInfo;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Torrent rows and the tag links of each torrent (TorrentDaoImpl is the Room implementation).
 */
@Dao
public abstract class TorrentDao {
    @Insert
    public abstract void insert(Torrent torrent);

    @Insert
    public abstract void insertTagInfos(List<? extends TorrentTagInfo> tagInfos);

    @Delete
    public abstract void delete(Torrent torrent);

    @Query("DELETE FROM TorrentTagInfo WHERE torrentId = :torrentId")
    public abstract void deleteTagInfos(String torrentId);

    @Query("SELECT * FROM Torrent")
    public abstract List<Torrent> getAll();

    @Query("SELECT * FROM Torrent WHERE id = :id")
    public abstract Torrent getById(String id);

    @Query("SELECT * FROM Torrent WHERE id = :id")
    public abstract Single<Torrent> getByIdSingle(String id);

    @Query("SELECT * FROM Torrent WHERE id = :id")
    public abstract Flowable<Torrent> getByIdFlowable(String id);

    /** Replaces the torrent's tags with the given tag ids. */
    @Transaction
    public void setTags(String torrentId, List<? extends Long> tagIds) {
        deleteTagInfos(torrentId);
        List<TorrentTagInfo> tagInfos = new ArrayList<>();
        for (Long tagId : tagIds)
            tagInfos.add(new TorrentTagInfo(tagId, torrentId));
        insertTagInfos(tagInfos);
    }

    @Update
    public abstract void update(Torrent torrent);
}
