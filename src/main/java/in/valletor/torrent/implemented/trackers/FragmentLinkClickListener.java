/*
 * View click handler that calls the static ServerTrackerListFragment.startServerFetch with the
 * fragment given at construction and the view that was clicked.
 */
package in.valletor.torrent.implemented.trackers;

import android.view.View;

public final class FragmentLinkClickListener implements View.OnClickListener {
    public final ServerTrackerListFragment fragment;

    public FragmentLinkClickListener(ServerTrackerListFragment serverTrackerListFragment) {
        this.fragment = serverTrackerListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ServerTrackerListFragment.startServerFetch(this.fragment, view);
    }
}
