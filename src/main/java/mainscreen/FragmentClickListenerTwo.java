/*
 * Click listener that forwards every click, with the clicked view and the captured fragment, to
 * MainFragment.onSecondaryClick.
 */
package mainscreen;

import android.view.View;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentClickListenerTwo implements View.OnClickListener {
    public final MainFragment fragment;

    public FragmentClickListenerTwo(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment.onSecondaryClick(this.fragment, view);
    }
}
