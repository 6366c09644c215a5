/*
 * View click listener that hands the stored Settings3 instance and the clicked view on to
 * Settings3.handleClickD.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class SettingsClickForwarderD implements View.OnClickListener {

	public final Settings3 settings;

	public SettingsClickForwarderD(Settings3 settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(View view) {
		Settings3.handleClickD(settings, view);
	}
}
