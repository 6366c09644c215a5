/*
 * Forwards each checked-state change of a compound button, together with the DefaultTrackers
 * instance given at construction, to DefaultTrackers.dispatchLegacyCheckedChange.
 */
package in.valletor.torrent.implemented.trackers;

import android.widget.CompoundButton;

public final class DefaultTrackersToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final DefaultTrackers owner;

	public DefaultTrackersToggleListener(final DefaultTrackers owner) {
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
		DefaultTrackers.dispatchLegacyCheckedChange(this.owner, compoundButton, b);
	}
}
