/*
 * Routes each view click to the static AddTrackersFragment.handleAddClick, passing the fragment
 * fixed at construction together with the clicked view.
 */
package in.valletor.torrent.implemented.trackers;

import android.view.View;

public final class AddClickListener implements View.OnClickListener {
    public AddClickListener(AddTrackersFragment handleAddClick) {
        fragment = handleAddClick;
    }

    public final AddTrackersFragment fragment;

    @Override
    public final void onClick(View view) {
        AddTrackersFragment.handleAddClick(fragment, view);
    }
}
