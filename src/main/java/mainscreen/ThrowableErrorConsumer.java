/*
 * Stateless error consumer that casts each item to Throwable and passes it to
 * MainFragment.handleError.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class ThrowableErrorConsumer implements io.reactivex.functions.Consumer {
    public ThrowableErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        MainFragment.handleError((Throwable) obj);
    }
}
