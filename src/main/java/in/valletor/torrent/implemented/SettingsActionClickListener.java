/*
 * Click listener that forwards the clicked view, with the Settings3 instance held since
 * construction, to the static Settings3.onActionClick.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class SettingsActionClickListener implements View.OnClickListener {
    public final Settings3 settings;

    public SettingsActionClickListener(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        Settings3.onActionClick(settings, v);
    }
}
