/*
 * Click listener that keeps the Settings3_Adv it was built with and passes it, with the clicked
 * view, to the static handleClick.
 */
package in.valletor.torrent.implemented;

import android.view.View;

// Forwards clicks to Settings3_Adv.
public final class SettingsAdvClickForwarder implements View.OnClickListener {
    public final Settings3_Adv settingsAdv;

    public SettingsAdvClickForwarder(Settings3_Adv settingsAdv) {
        this.settingsAdv = settingsAdv;
    }

    @Override
    public final void onClick(View v) {
        Settings3_Adv.handleClick(this.settingsAdv, v);
    }
}
