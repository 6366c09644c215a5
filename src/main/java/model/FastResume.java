package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import in.valletor.torrent.core.model.data.entity.Torrent;

/**
 * The engine's saved resume state of one torrent; it goes when the torrent is deleted.
 */
@Entity(foreignKeys = @ForeignKey(entity = Torrent.class, parentColumns = "id", childColumns = "torrentId",
        onDelete = ForeignKey.CASCADE))
public class FastResume {
    @PrimaryKey
    @NonNull
    public String torrentId;
    public byte[] data;

    public FastResume(@NonNull String torrentId, byte[] data) {
        this.torrentId = torrentId;
        this.data = data;
    }
}
