/*
 * Click listener that hands each click, with its view and the fragment given at construction, to
 * MainFragment.onMenuClick.
 */
package mainscreen;

import android.view.View;

import in.valletor.torrent.ui.main.MainFragment;

public final class FragmentClickListenerThree implements View.OnClickListener {
    public final MainFragment fragment;

    public FragmentClickListenerThree(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment.onMenuClick(this.fragment, view);
    }
}
