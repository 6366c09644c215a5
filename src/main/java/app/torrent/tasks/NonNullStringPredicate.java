/*
 * Predicate that accepts any non-null value and rejects null; a non-String argument fails the cast
 * first.
 */
package app.torrent.tasks;

import java.util.Objects;

public final class NonNullStringPredicate implements io.reactivex.functions.Predicate {
    @Override
    public final boolean test(Object object) {
        return Objects.nonNull((String)object);
    }
}
