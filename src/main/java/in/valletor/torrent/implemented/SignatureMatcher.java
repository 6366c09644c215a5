package in.valletor.torrent.implemented;

import java.util.function.Predicate;

/**
 * Returns true when the stored string fully matches the tested value. The tested value is used as
 * the regular expression and the stored string as the input.
 */
public final class SignatureMatcher implements Predicate {
    public final String pattern;

    public SignatureMatcher(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public final boolean test(Object value) {
        return pattern.matches((String) value);
    }
}
