/*
 * RxJava consumer that casts each emitted value to Boolean and forwards it, with the stored
 * fragment, to MainFragment.handleBoolean.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class BooleanConsumer implements io.reactivex.functions.Consumer {
    public final MainFragment fragment;

    public BooleanConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        MainFragment.handleBoolean(this.fragment, (Boolean) obj);
    }
}
