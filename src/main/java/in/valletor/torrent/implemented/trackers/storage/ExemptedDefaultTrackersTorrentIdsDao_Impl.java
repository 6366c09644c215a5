/*
 * Implements ExemptedDefaultTrackersTorrentIdsDao with prepared SQLite statements over a
 * RoomDatabase. Each method runs its SQL inside DBUtil.performBlocking, which blocks the caller
 * until the work finishes. The write methods ask for a writable connection inside a transaction,
 * and getAll asks for a read-only one without a transaction. Insert and update go through two
 * adapters built once in the constructor. Each adapter pairs an SQL string with a bind method that
 * copies the entity's id and added_date into numbered placeholders.
 */
package in.valletor.torrent.implemented.trackers.storage;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExemptedDefaultTrackersTorrentIdsDao_Impl implements ExemptedDefaultTrackersTorrentIdsDao {

    private final RoomDatabase db;
    private final EntityInsertAdapter<ExemptedDefaultTrackersTorrentIds> insertAdapter;
    private final EntityDeleteOrUpdateAdapter<ExemptedDefaultTrackersTorrentIds> updateAdapter;

    public ExemptedDefaultTrackersTorrentIdsDao_Impl(@NonNull final RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertAdapter<ExemptedDefaultTrackersTorrentIds>() {
            @Override
            public void bind(@NonNull final SQLiteStatement statement, final ExemptedDefaultTrackersTorrentIds entity) {
                // Placeholder 1 is id and placeholder 2 is added_date, matching the column order
                // in createQuery. A null value is bound as SQL NULL instead of calling bindText.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getId());
                }
                if (entity.getAddedDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getAddedDate());
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ExemptedDefaultTrackersTorrentIds` (`id`,`added_date`) VALUES (?,?)";
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<ExemptedDefaultTrackersTorrentIds>() {
            @Override
            public void bind(@NonNull final SQLiteStatement statement, final ExemptedDefaultTrackersTorrentIds entity) {
                // The id is bound twice: position 1 feeds SET id and position 3 feeds WHERE id.
                // The key therefore never changes, and only added_date is rewritten on the row
                // whose id matches. If no row matches, nothing is updated.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getId());
                }
                if (entity.getAddedDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getAddedDate());
                }
                if (entity.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getId());
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint failure undo this statement and raise an error,
                // rather than skip or replace the row.
                return "UPDATE OR ABORT `ExemptedDefaultTrackersTorrentIds` SET `id` = ?,`added_date` = ? WHERE `id` = ?";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because both columns are plain text.
        return Collections.emptyList();
    }

    @Override
    public void deleteById(final String id) {
        // The arguments false, true request a writable connection and run the block in a
        // transaction.
        DBUtil.performBlocking(this.db, false, true, connection -> {
            final SQLiteStatement statement = connection.prepare("DELETE FROM ExemptedDefaultTrackersTorrentIds WHERE id = ?");
            try {
                // A null id binds NULL, and id = NULL is never true in SQL, so no row is deleted.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, id);
                }
                statement.step();
            } finally {
                // Closing the statement in finally releases it even when step throws.
                statement.close();
            }
            return null;
        });
    }

    @Override
    public void deleteTable() {
        DBUtil.performBlocking(this.db, false, true, connection -> {
            final SQLiteStatement statement = connection.prepare("DELETE FROM ExemptedDefaultTrackersTorrentIds");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }

    @Override
    public List<String> getAll() {
        // The arguments true, false request a read-only connection with no transaction, since the
        // query only reads.
        return DBUtil.performBlocking(this.db, true, false, connection -> {
            final SQLiteStatement statement = connection.prepare("SELECT id FROM ExemptedDefaultTrackersTorrentIds ORDER BY id DESC");
            try {
                final List<String> result = new ArrayList<>();
                // step returns true for each result row and false once the rows run out. An empty
                // table yields an empty list, not null.
                while (statement.step()) {
                    result.add(statement.isNull(0) ? null : statement.getText(0));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public void insert(final ExemptedDefaultTrackersTorrentIds exemptedDefaultTrackersTorrentIds) {
        DBUtil.performBlocking(this.db, false, true, connection -> {
            this.insertAdapter.insert(connection, exemptedDefaultTrackersTorrentIds);
            return null;
        });
    }

    @Override
    public void update(final ExemptedDefaultTrackersTorrentIds exemptedDefaultTrackersTorrentIds) {
        DBUtil.performBlocking(this.db, false, true, connection -> {
            this.updateAdapter.handle(connection, exemptedDefaultTrackersTorrentIds);
            return null;
        });
    }
}
