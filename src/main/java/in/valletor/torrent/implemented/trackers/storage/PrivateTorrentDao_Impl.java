/*
 * Implements PrivateTorrentDao on a RoomDatabase using prepared SQLite statements. Every call is
 * wrapped in DBUtil.performBlocking, which runs the lambda on a borrowed connection and blocks
 * until it returns. Writes ask for a writable connection in a transaction, while getAll reads
 * without one. The constructor builds an insert adapter and an update adapter, each holding its
 * SQL and a bind method that maps a PrivateTorrents object's id and added_date to numbered
 * placeholders. insert and update simply hand the entity to these adapters.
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

public final class PrivateTorrentDao_Impl implements PrivateTorrentDao {

    private final RoomDatabase db;
    private final EntityInsertAdapter<PrivateTorrents> insertAdapter;
    private final EntityDeleteOrUpdateAdapter<PrivateTorrents> updateAdapter;

    public PrivateTorrentDao_Impl(@NonNull final RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertAdapter<PrivateTorrents>() {
            @Override
            public void bind(@NonNull final SQLiteStatement statement, final PrivateTorrents entity) {
                // Binding follows the column list in createQuery: position 1 is id and position 2
                // is added_date. Nulls are bound as SQL NULL.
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
                // OR REPLACE means that inserting an id already in the table removes the old row
                // and writes the new one. For example, a second insert of "x" leaves one row
                // holding the newer added_date.
                return "INSERT OR REPLACE INTO `PrivateTorrentIds` (`id`,`added_date`) VALUES (?,?)";
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<PrivateTorrents>() {
            @Override
            public void bind(@NonNull final SQLiteStatement statement, final PrivateTorrents entity) {
                // Positions 1 and 3 both take the entity's id, one for SET and one for WHERE. An
                // update therefore keeps the key and rewrites only added_date. If no row has that
                // id, the statement changes nothing.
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
                // OR ABORT: on a constraint violation the statement is undone and an error is
                // raised.
                return "UPDATE OR ABORT `PrivateTorrentIds` SET `id` = ?,`added_date` = ? WHERE `id` = ?";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteById(final String id) {
        // The arguments false, true mean a writable connection inside a transaction.
        DBUtil.performBlocking(this.db, false, true, connection -> {
            final SQLiteStatement statement = connection.prepare("DELETE FROM PrivateTorrentIds WHERE id = ?");
            try {
                // Binding NULL for a null id matches no row, because id = NULL is never true in
                // SQLite.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, id);
                }
                statement.step();
            } finally {
                // The finally block closes the statement even if binding or step throws.
                statement.close();
            }
            return null;
        });
    }

    @Override
    public void deleteTable() {
        DBUtil.performBlocking(this.db, false, true, connection -> {
            final SQLiteStatement statement = connection.prepare("DELETE FROM PrivateTorrentIds");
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
        // The arguments true, false mean a read-only connection with no transaction.
        return DBUtil.performBlocking(this.db, true, false, connection -> {
            final SQLiteStatement statement = connection.prepare("SELECT id FROM PrivateTorrentIds ORDER BY id DESC");
            try {
                final List<String> result = new ArrayList<>();
                // The loop ends when step reports no further row. With an empty table the result
                // is an empty list.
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
    public void insert(final PrivateTorrents privateTorrents) {
        DBUtil.performBlocking(this.db, false, true, connection -> {
            this.insertAdapter.insert(connection, privateTorrents);
            return null;
        });
    }

    @Override
    public void update(final PrivateTorrents privateTorrents) {
        DBUtil.performBlocking(this.db, false, true, connection -> {
            this.updateAdapter.handle(connection, privateTorrents);
            return null;
        });
    }
}
