/*
 * Runnable that captures a fragment and a Z.n_2 value, then on run() hands both to
 * MainFragment.runCallback, so the call can be deferred.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentCallbackRunnable implements Runnable {
    public final MainFragment fragment;
    public final Z.n_2 callback;

    public FragmentCallbackRunnable(MainFragment fragment, Z.n_2 callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MainFragment.runCallback(this.fragment, this.callback);
    }
}
