/*
 * Click listener that forwards each clicked view, with the Settings3 instance held since
 * construction, to Settings3.onPanelClick.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class SettingsPanelClickListener implements View.OnClickListener {
    public final Settings3 settings;

    public SettingsPanelClickListener(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        Settings3.onPanelClick(settings, v);
    }
}
