/*
 * Click listener whose onClick passes the stored fragment and the clicked view straight to
 * MainFragment.onActionClick.
 */
package mainscreen;

import android.view.View;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentClickListenerFour implements View.OnClickListener {
    public final MainFragment fragment;

    public FragmentClickListenerFour(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment.onActionClick(this.fragment, view);
    }
}
