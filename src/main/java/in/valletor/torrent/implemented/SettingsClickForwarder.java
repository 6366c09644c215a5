/*
 * Keeps one Settings3 and routes each click, with the clicked view, to the static
 * Settings3.handleClick.
 */
package in.valletor.torrent.implemented;

import android.view.View;

// Forwards clicks to Settings3.
public final class SettingsClickForwarder implements View.OnClickListener {
    public final Settings3 settings;

    public SettingsClickForwarder(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        Settings3.handleClick(this.settings, v);
    }
}
