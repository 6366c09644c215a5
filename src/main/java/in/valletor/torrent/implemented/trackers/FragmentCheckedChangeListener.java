/*
 * Forwards each checked-state change, with the button and its new state as received, to
 * onCheckedChanged of the ServerTrackerListFragment fixed at construction.
 */
package in.valletor.torrent.implemented.trackers;

import android.widget.CompoundButton;

public final class FragmentCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ServerTrackerListFragment fragment;

    public FragmentCheckedChangeListener(ServerTrackerListFragment serverTrackerListFragment) {
        this.fragment = serverTrackerListFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.fragment.onCheckedChanged(compoundButton, z);
    }
}
