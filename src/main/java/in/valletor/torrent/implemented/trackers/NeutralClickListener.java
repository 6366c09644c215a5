/*
 * Stateless dialog listener that forwards every click, with the dialog and its which value, to the
 * static AddTrackersFragment.onNeutralButton.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.DialogInterface;

public final class NeutralClickListener implements DialogInterface.OnClickListener {
    public NeutralClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AddTrackersFragment.onNeutralButton(dialogInterface, i);
    }
}
