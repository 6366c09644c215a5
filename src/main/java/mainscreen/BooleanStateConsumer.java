/*
 * RxJava consumer that forwards each emitted Boolean, together with the captured fragment, to
 * MainFragment.handleBooleanState; a non-Boolean item fails the cast.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class BooleanStateConsumer implements io.reactivex.functions.Consumer {
    public final MainFragment fragment;

    public BooleanStateConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        MainFragment.handleBooleanState(this.fragment, (Boolean) obj);
    }
}
