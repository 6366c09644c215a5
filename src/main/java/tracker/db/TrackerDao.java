/*
 * Full access to the tracker table: clear it, delete, insert or update one row, and read all rows.
 */
package tracker.db;

import java.util.List;

public interface TrackerDao {
    void deleteAll();

    void delete(Tracker tracker);

    void insert(Tracker tracker);

    List<Tracker> getAll();

    void update(Tracker tracker);
}
