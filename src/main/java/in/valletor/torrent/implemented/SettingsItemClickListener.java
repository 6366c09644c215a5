/*
 * Click listener that hands the clicked view and the Settings3 instance fixed at construction to
 * the static Settings3.onItemClick.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class SettingsItemClickListener implements View.OnClickListener {
    public final Settings3 settings;

    public SettingsItemClickListener(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        Settings3.onItemClick(settings, v);
    }
}
