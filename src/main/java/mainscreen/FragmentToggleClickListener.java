/*
 * Click listener whose onClick passes the stored fragment and the clicked view straight to
 * MainFragment.onToggleClick.
 */
package mainscreen;

import android.view.View;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentToggleClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public FragmentToggleClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment.onToggleClick(this.fragment, view);
    }
}
