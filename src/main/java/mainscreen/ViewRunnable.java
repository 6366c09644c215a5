package mainscreen;

import android.view.View;

import in.valletor.torrent.ui.main.MainFragment;

/**
 * Runnable that captures a fragment and a view and, when run, passes both to
 * MainFragment.updateView, so the update can be posted.
 */
public final class ViewRunnable implements Runnable {
    public final MainFragment fragment;
    public final View view;

    public ViewRunnable(MainFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        MainFragment.updateView(this.fragment, this.view);
    }
}
