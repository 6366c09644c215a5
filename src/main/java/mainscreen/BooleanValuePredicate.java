/*
 * Stateless RxJava predicate: an item passes only when MainFragment.testBoolean returns true for
 * it cast to Boolean.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class BooleanValuePredicate implements io.reactivex.functions.Predicate {
    public BooleanValuePredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return MainFragment.testBoolean((Boolean) obj);
    }
}
