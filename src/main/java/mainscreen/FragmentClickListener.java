/*
 * Click listener that forwards every click, with the clicked view and the captured fragment, to
 * MainFragment.onPrimaryClick.
 */
package mainscreen;

import android.view.View;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public FragmentClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment.onPrimaryClick(this.fragment, view);
    }
}
