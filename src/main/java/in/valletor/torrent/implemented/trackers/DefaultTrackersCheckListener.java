/*
 * Passes each checked-state change of a compound button to DefaultTrackers.dispatchCheckedChange,
 * together with the DefaultTrackers instance given at construction.
 */
package in.valletor.torrent.implemented.trackers;

import android.widget.CompoundButton;

public final class DefaultTrackersCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final DefaultTrackers owner;

	public DefaultTrackersCheckListener(final DefaultTrackers owner) {
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
		DefaultTrackers.dispatchCheckedChange(this.owner, compoundButton, b);
	}
}
