/*
 * View click listener that hands the stored Settings3 instance and the clicked view to
 * Settings3.handleClickZ.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class SettingsClickForwarderZ implements View.OnClickListener {
	public final Settings3 settings;

	public SettingsClickForwarderZ(Settings3 settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		Settings3.handleClickZ(settings, view);
	}
}
