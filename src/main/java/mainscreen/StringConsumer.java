/*
 * RxJava consumer that casts each emitted item to String and passes it with the stored fragment to
 * MainFragment.handleString.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class StringConsumer implements io.reactivex.functions.Consumer {
    public final MainFragment fragment;

    public StringConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        MainFragment.handleString(this.fragment, (String) obj);
    }
}
