package in.valletor.torrent.core.model.data.entity;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A torrent as the app stores it: its info hash as id, where it downloads to and the flags the
 * user set on it.
 */
@Entity
public class Torrent {
    @PrimaryKey
    @NonNull
    public String id;
    public String name;
    public Uri downloadPath;
    public long dateAdded;
    public String error;
    public boolean manuallyPaused;
    private String magnet;
    public boolean downloadingMetadata;
    public int visibility;
    public boolean sequentialDownload;
    public boolean firstLastPiecePriority;

    public Torrent(@NonNull String id, String magnet, Uri downloadPath, String name, boolean manuallyPaused,
                   long dateAdded, boolean sequentialDownload, boolean firstLastPiecePriority) {
        this.id = id;
        this.magnet = magnet;
        this.downloadPath = downloadPath;
        this.name = name;
        this.manuallyPaused = manuallyPaused;
        this.dateAdded = dateAdded;
        this.sequentialDownload = sequentialDownload;
        this.firstLastPiecePriority = firstLastPiecePriority;
    }

    public String getMagnet() {
        return magnet;
    }
}
