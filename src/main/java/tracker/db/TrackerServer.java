/*
 * Serializable holder for one tracker-server row (id, tracker text, added date, enabled flag),
 * filled by the server DAO's getAll and written by its insert and delete.
 */
package tracker.db;

import java.io.Serializable;

public class TrackerServer implements Serializable {
    /**
     * Zero means unsaved: insert stores it as NULL so SQLite assigns the key, and delete matches
     * rows by this value.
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

    public void setAddedDate(String x) {
        addedDate = x;
    }

    public void setEnabled(boolean x) {
        enabled = x;
    }

    public void setId(long x) {
        id = x;
    }

    public void setTracker(String x) {
        tracker = x;
    }
}
