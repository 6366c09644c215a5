/*
 * Tests whether the stored string ends with the tested string, not the reverse.
 */
package in.valletor.torrent.implemented;

import java.util.function.Predicate;

public final class EndsWithPredicate implements Predicate {
    public final String suffix;

    public EndsWithPredicate(String str) {
        this.suffix = str;
    }

    @Override
    public final boolean test(Object obj) {
        // With stored "movie.mkv" and argument ".mkv" this returns true; an argument that is not a
        // String throws ClassCastException.
        return this.suffix.endsWith((String) obj);
    }
}
