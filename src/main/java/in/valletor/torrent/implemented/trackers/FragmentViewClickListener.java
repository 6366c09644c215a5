/*
 * View click handler that calls the static ServerTrackerListFragment.onUpdateClick with the
 * fragment given at construction and the view that was clicked.
 */
package in.valletor.torrent.implemented.trackers;

import android.view.View;

public final class FragmentViewClickListener implements View.OnClickListener {
    public final ServerTrackerListFragment fragment;

    public FragmentViewClickListener(ServerTrackerListFragment serverTrackerListFragment) {
        this.fragment = serverTrackerListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ServerTrackerListFragment.onUpdateClick(this.fragment, view);
    }
}
