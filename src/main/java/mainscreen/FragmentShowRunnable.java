/*
 * Runnable whose run() calls MainFragment.show on the captured fragment, letting showing be posted
 * or scheduled.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentShowRunnable implements Runnable {
    public final MainFragment fragment;

    public FragmentShowRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainFragment.show(this.fragment);
    }
}
