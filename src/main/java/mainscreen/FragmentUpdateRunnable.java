/*
 * Runnable whose run() calls MainFragment.update on the fragment it was built with, so an update
 * can be deferred.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentUpdateRunnable implements Runnable {
    public final MainFragment fragment;

    public FragmentUpdateRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainFragment.update(this.fragment);
    }
}
