/*
 * Runnable whose run() calls MainFragment.refresh on the captured fragment, letting a refresh be
 * posted or scheduled.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentRefreshRunnable implements Runnable {
    public final MainFragment fragment;

    public FragmentRefreshRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainFragment.refresh(this.fragment);
    }
}
