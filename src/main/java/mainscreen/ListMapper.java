/*
 * RxJava mapping function: each incoming List is replaced by whatever MainFragment.mapList returns
 * for it and the stored fragment.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

import java.util.List;

public final class ListMapper implements io.reactivex.functions.Function {
    public final MainFragment fragment;

    public ListMapper(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) {
        return MainFragment.mapList(this.fragment, (List) obj);
    }
}
