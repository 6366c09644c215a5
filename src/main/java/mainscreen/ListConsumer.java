/*
 * RxJava consumer that casts each emitted item to a raw List and passes it with the stored
 * fragment to MainFragment.handleList.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

import java.util.List;

public final class ListConsumer implements io.reactivex.functions.Consumer {
    public final MainFragment fragment;

    public ListConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        MainFragment.handleList(this.fragment, (List) obj);
    }
}
