/*
 * RxJava mapping function that turns each emitted List into the value MainFragment.transformList
 * returns for it and the captured fragment.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

import java.util.List;

public final class ListTransformMapper implements io.reactivex.functions.Function {
    public final MainFragment fragment;

    public ListTransformMapper(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) {
        return MainFragment.transformList(this.fragment, (List) obj);
    }
}
