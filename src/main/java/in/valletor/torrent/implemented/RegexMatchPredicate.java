/*
 * Tests whether the stored string fully matches the tested string, which is used as the regular
 * expression.
 */
package in.valletor.torrent.implemented;

import java.util.function.Predicate;

public final class RegexMatchPredicate implements Predicate {
    public final String pattern;

    public RegexMatchPredicate(String str) {
        this.pattern = str;
    }

    @Override
    public final boolean test(Object obj) {
        // With stored "abc", the argument "a.c" gives true and "b" gives false, because matches
        // needs the whole string.
        return this.pattern.matches((String) obj);
    }
}
