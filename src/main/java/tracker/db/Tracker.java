/*
 * Serializable value holder for one tracker row: an id, the tracker text, an added-date string and
 * an enabled flag, built by the tracker DAO's getAll and read by its write methods.
 */
package tracker.db;

import java.io.Serializable;

public class Tracker implements Serializable {
    /**
     * Zero marks an object not yet stored; the DAO's insert turns 0 into NULL so SQLite picks the
     * key, while delete and update match rows by this value.
     */
    private long id;
    private String tracker;
    private String addedDate;
    private boolean enabled;

    public String getAddedDate() {
        return addedDate;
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

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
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
