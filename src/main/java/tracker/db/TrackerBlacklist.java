/*
 * Serializable holder for one blacklist row with the same four fields as the tracker row, read by
 * the blacklist DAO when it inserts.
 */
package tracker.db;

import java.io.Serializable;

public class TrackerBlacklist implements Serializable {
    /**
     * The class offers no setter for id, so a new object carries 0, which insert's nullif(?, 0)
     * turns into NULL so the database assigns the key.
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

    public void setTracker(String x) {
        tracker = x;
    }
}
