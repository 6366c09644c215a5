/*
 * Holds one tracker row: an id the table assigns, the tracker text, an added-date string and an
 * enabled flag. The DAO implementations read and write these fields through the getters and
 * setters, and blacklist reads return this type too.
 */
package in.valletor.torrent.implemented.trackers.storage;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class TrackerServer implements Serializable {

    /**
     * Left at 0 on a new object so the insert turns it into NULL and the table picks the key; the
     * void insert does not hand that key back.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "tracker")
    private String tracker;
    @ColumnInfo(name = "added_date")
    private String added_date;
    @ColumnInfo(name = "enabled")
    private boolean enabled;

    public String getAdded_date() {
        return added_date;
    }

    public long getId() {
        return id;
    }

    public String getTracker() {
        return tracker;
    }

    public boolean isEnabled() {
        return enabled;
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
