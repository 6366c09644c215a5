/*
 * Dialog click handler with no state of its own that forwards the dialog and the clicked button
 * index unchanged to ServerTrackerListFragment.ignoreDialogClick.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.DialogInterface;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public DialogConfirmClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServerTrackerListFragment.ignoreDialogClick(dialogInterface, i);
    }
}
