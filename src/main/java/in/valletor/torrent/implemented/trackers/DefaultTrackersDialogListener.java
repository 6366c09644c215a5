/*
 * Forwards every dialog button click to the static DefaultTrackers.dispatchDialogClick and keeps
 * no state of its own.
 */
package in.valletor.torrent.implemented.trackers;

import android.content.DialogInterface;

public final class DefaultTrackersDialogListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int n) {
		DefaultTrackers.dispatchDialogClick(dialogInterface, n);
	}
}
