package in.valletor.torrent.implemented.trackers.storage;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class TrackerBlacklist implements Serializable{
    /**
     * If left at 0, the id is filled in by SQLite on insert. The DAO's delete and update match
     * rows by this id, so it must hold the stored value for either call to reach a row.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "added_date")
    private String added_date;
    @ColumnInfo(name = "tracker")
    private String tracker;
    @ColumnInfo(name = "enabled")
    private boolean enabled;
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAdded_date() {
        return added_date;
    }

    public void setAdded_date(String added_date) {
        this.added_date = added_date;
    }

    public String getTracker() {
        return tracker;
    }

    public void setTracker(String tracker) {
        this.tracker = tracker;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
