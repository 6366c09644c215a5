/*
 * Bridges an RxJava stream to the main fragment: each emitted item is cast to UiEvents.Event and
 * passed, with the stored fragment, to MainFragment.handleEvent.
 */
package mainscreen;

import in.valletor.torrent.ui.UiEvents;
import in.valletor.torrent.ui.main.MainFragment;

public final class ActivityResultListConsumer implements io.reactivex.functions.Consumer {
    public final MainFragment fragment;

    public ActivityResultListConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        MainFragment.handleEvent(this.fragment, (UiEvents.Event) obj);
    }
}
