/*
 * Room entity for the ExemptedDefaultTrackersTorrentIds table. Each row is a text id, which is the
 * primary key, plus an optional added_date text value.
 */
package in.valletor.torrent.implemented.trackers.storage;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "ExemptedDefaultTrackersTorrentIds")
public class ExemptedDefaultTrackersTorrentIds implements Serializable {
    @ColumnInfo(name = "added_date")
    private String addedDate;

    /**
     * Because id is the primary key, an id stored twice through the DAO's REPLACE insert still
     * leaves a single row.
     */
    @PrimaryKey
    @NonNull
    private String id;

    public ExemptedDefaultTrackersTorrentIds(@NonNull String id, String addedDate) {
        super();
        this.id = id;
        this.addedDate = addedDate;
    }

    public String getAddedDate() {
        return this.addedDate;
    }

    @NonNull
    public String getId() {
        return this.id;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }
}
