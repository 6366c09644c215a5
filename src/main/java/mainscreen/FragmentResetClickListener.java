/*
 * Click listener that hands each click, with its view and the fragment given at construction, to
 * MainFragment.onResetClick.
 */
package mainscreen;

import android.view.View;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentResetClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public FragmentResetClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment.onResetClick(this.fragment, view);
    }
}
