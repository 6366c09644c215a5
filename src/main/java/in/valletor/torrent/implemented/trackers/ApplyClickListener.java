/*
 * Dialog button listener that forwards every click, with the dialog and its which value, to the
 * static AddTrackersFragment.onApplyClick for the fragment given at construction.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.DialogInterface;

public final class ApplyClickListener implements DialogInterface.OnClickListener {
    public ApplyClickListener(AddTrackersFragment onApplyClick) {
        fragment = onApplyClick;
    }

    public final AddTrackersFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AddTrackersFragment.onApplyClick(fragment, dialogInterface, i);
    }
}
