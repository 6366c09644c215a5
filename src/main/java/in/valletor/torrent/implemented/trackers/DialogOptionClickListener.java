/*
 * Dialog click handler tied to the ServerTrackerListFragment given at construction; each click
 * passes that fragment, the dialog and the button index to the static
 * ServerTrackerListFragment.onDeleteConfirm.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.DialogInterface;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    public final ServerTrackerListFragment fragment;

    public DialogOptionClickListener(ServerTrackerListFragment serverTrackerListFragment) {
        this.fragment = serverTrackerListFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServerTrackerListFragment.onDeleteConfirm(this.fragment, dialogInterface, i);
    }
}
