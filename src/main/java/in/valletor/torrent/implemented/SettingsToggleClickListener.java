/*
 * Click listener that forwards each clicked view, with the Settings3 instance fixed at
 * construction, to Settings3.onToggleClick.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class SettingsToggleClickListener implements View.OnClickListener {
    public final Settings3 settings;

    public SettingsToggleClickListener(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        Settings3.onToggleClick(settings, v);
    }
}
