/*
 * View click listener that hands the stored Settings3 instance and the clicked view to
 * Settings3.handleClickI.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class SettingsClickForwarderI implements View.OnClickListener {
	public final Settings3 settings;

	public SettingsClickForwarderI(Settings3 settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		Settings3.handleClickI(settings, view);
	}
}
