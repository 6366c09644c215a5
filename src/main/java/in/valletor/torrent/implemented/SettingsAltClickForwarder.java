/*
 * Click listener that keeps one Settings3 and routes each click, with its view, to the static
 * handleAltClick instead of handleClick.
 */
package in.valletor.torrent.implemented;

import android.view.View;

// Forwards clicks to Settings3.
public final class SettingsAltClickForwarder implements View.OnClickListener {
    public final Settings3 settings;

    public SettingsAltClickForwarder(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        Settings3.handleAltClick(this.settings, v);
    }
}
