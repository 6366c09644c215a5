/*
 * Tests whether the argument occurs inside the fixed text, not the reverse: with text "abc", "bc"
 * passes and "abcd" fails.
 */
package in.valletor.torrent.implemented.trackers;

import java.util.function.Predicate;

public final class TextContainsPredicate implements Predicate {
    public final String text;

    public TextContainsPredicate(String str) {
        this.text = str;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return this.text.contains((String) obj);
    }
}
