/*
 * CompoundButton listener that passes the stored Settings3 instance, the toggled button and its
 * new checked state to Settings3.handleCheckedW.
 */
package in.valletor.torrent.implemented;

import android.widget.CompoundButton;

public final class SettingsCheckedForwarderW implements CompoundButton.OnCheckedChangeListener {
	public final Settings3 settings;

	public SettingsCheckedForwarderW(Settings3 settings) {
		this.settings = settings;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		Settings3.handleCheckedW(settings, compoundButton, z);
	}
}
