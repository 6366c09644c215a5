/*
 * Runnable whose run() calls MainFragment.hide on the fragment it was built with, so hiding can be
 * posted for later.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentHideRunnable implements Runnable {
    public final MainFragment fragment;

    public FragmentHideRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainFragment.hide(this.fragment);
    }
}
