/*
 * Room entity stored in the PrivateTorrentIds table rather than a table named after the class.
 * Each row is a text id primary key plus an optional added_date. The DAO's SQL names
 * PrivateTorrentIds directly, so renaming the table means editing those queries too.
 */
package in.valletor.torrent.implemented.trackers.storage;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "PrivateTorrentIds")
public class PrivateTorrents implements Serializable {
    @ColumnInfo(name = "added_date")
    private String addedDate;

    @PrimaryKey
    @NonNull
    private String id;

    public PrivateTorrents(@NonNull String id, String addedDate) {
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

    /**
     * Changing id on an object that is already stored does not move its row. update matches the
     * row by the id the object carries.
     */
    public void setId(@NonNull String id) {
        this.id = id;
    }
}
