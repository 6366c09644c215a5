/*
 * RxJava predicate: a String passes only when MainFragment.acceptsString, given the captured
 * fragment and that string, returns true.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class StringFilterPredicate implements io.reactivex.functions.Predicate {
    public final MainFragment fragment;

    public StringFilterPredicate(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object obj) {
        return MainFragment.acceptsString(this.fragment, (String) obj);
    }
}
