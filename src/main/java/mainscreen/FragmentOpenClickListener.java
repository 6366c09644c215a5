/*
 * Click listener whose onClick passes the stored fragment and the clicked view straight to
 * MainFragment.onOpenClick.
 */
package mainscreen;

import android.view.View;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentOpenClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public FragmentOpenClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment.onOpenClick(this.fragment, view);
    }
}
