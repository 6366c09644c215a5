/*
 * RxJava consumer that casts each emitted item to List and hands it, together with the stored
 * fragment, to MainFragment.updateList.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

import java.util.List;

public final class ListUpdateConsumer implements io.reactivex.functions.Consumer {
    public final MainFragment fragment;

    public ListUpdateConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        MainFragment.updateList(this.fragment, (List) obj);
    }
}
