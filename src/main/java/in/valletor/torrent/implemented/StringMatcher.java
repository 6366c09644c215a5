package in.valletor.torrent.implemented;

import java.util.function.Predicate;

/**
 * Returns true when the stored string ends with the tested value. For example, stored "abc:de"
 * accepts "de" and rejects "abc".
 */
public final class StringMatcher implements Predicate {
    public final String suffix;

    public StringMatcher(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public final boolean test(Object value) {
        return suffix.endsWith((String) value);
    }
}
