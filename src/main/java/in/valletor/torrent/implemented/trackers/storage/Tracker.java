package in.valletor.torrent.implemented.trackers.storage;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class Tracker implements Serializable {
    @ColumnInfo(name = "added_date")
    private String added_date;

    @ColumnInfo(name = "enabled")
    private boolean enabled;

    /**
     * With autoGenerate on a primitive long, an id of 0 counts as unset and SQLite assigns the
     * next rowid on insert. A nonzero id is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "tracker")
    private String tracker;

    public String getAdded_date() {
        return this.added_date;
    }

    public long getId() {
        return this.id;
    }

    public String getTracker() {
        return this.tracker;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setAdded_date(String added_date) {
        this.added_date = added_date;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTracker(String tracker) {
        this.tracker = tracker;
    }
}
