/*
 * Click listener that forwards every click, with the clicked view and the captured fragment, to
 * MainFragment.onSelectClick.
 */
package mainscreen;

import android.view.View;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentSelectClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public FragmentSelectClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment.onSelectClick(this.fragment, view);
    }
}
