/*
 * Write-only access to the blacklist table: clear every row or add one row.
 */
package tracker.db;

public interface TrackerBlacklistDao {
    void deleteAll();

    void insert(TrackerBlacklist tracker);
}
