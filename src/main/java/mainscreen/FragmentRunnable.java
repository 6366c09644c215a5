/*
 * Runnable that defers a call to MainFragment.runTask on the fragment it was built with.
 */
package mainscreen;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentRunnable implements Runnable {
    public final MainFragment fragment;

    public FragmentRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainFragment.runTask(this.fragment);
    }
}
