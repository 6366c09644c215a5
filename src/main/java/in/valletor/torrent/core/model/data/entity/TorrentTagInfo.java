package in.valletor.torrent.core.model.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

/**
 * Links one tag to one torrent; the link goes when the torrent is deleted.
 */
@Entity(primaryKeys = {"tagId", "torrentId"},
        indices = {@Index("torrentId")},
        foreignKeys = @ForeignKey(entity = Torrent.class, parentColumns = "id", childColumns = "torrentId",
                onDelete = ForeignKey.CASCADE))
public class TorrentTagInfo {
    public long tagId;
    @NonNull
    public String torrentId;

    public TorrentTagInfo(long tagId, @NonNull String torrentId) {
        this.tagId = tagId;
        this.torrentId = torrentId;
    }
}
