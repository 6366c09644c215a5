/*
 * Runnable that defers a call to MainFragment.runPosted on the captured fragment until whoever
 * holds it runs it.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class MainFragmentPostRunnable implements Runnable {
    public final MainFragment fragment;

    public MainFragmentPostRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainFragment.runPosted(this.fragment);
    }
}
