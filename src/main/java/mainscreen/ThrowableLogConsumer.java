/*
 * Stateless error consumer that casts each item to Throwable and hands it to
 * MainFragment.logError.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class ThrowableLogConsumer implements io.reactivex.functions.Consumer {
    public ThrowableLogConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        MainFragment.logError((Throwable) obj);
    }
}
