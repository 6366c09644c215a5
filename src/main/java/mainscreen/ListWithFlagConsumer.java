/*
 * RxJava consumer that fixes a boolean when built and passes it, along with the fragment and each
 * emitted List, to MainFragment.handleListWithFlag; the flag cannot change afterwards.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

import java.util.List;

public final class ListWithFlagConsumer implements io.reactivex.functions.Consumer {
    public final MainFragment fragment;
    public final boolean flag;

    public ListWithFlagConsumer(MainFragment fragment, boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        MainFragment.handleListWithFlag(this.fragment, this.flag, (List) obj);
    }
}
