/*
 * Access to the tracker-server table: clear it, delete or insert one row, and read all rows.
 */
package tracker.db;

import java.util.List;

public interface TrackerServerDao {
    void deleteAll();

    void delete(TrackerServer trackerServer);

    List<TrackerServer> getAll();

    void insert(TrackerServer trackerServer);
}
