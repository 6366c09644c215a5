/*
 * Stateless dialog listener that passes every click and its which value straight to the static
 * AddTrackersFragment.onCancelClick; no fragment is captured.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AddTrackersFragment.onCancelClick(dialogInterface, i);
    }
}
