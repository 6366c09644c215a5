package in.valletor.torrent.implemented;

import android.view.View;

/**
 * Forwards a click to the static Settings3_Adv.handlePortEdit, passing the settings instance
 * captured at construction together with the clicked view.
 */
public final class AdvancedSettingsPortEditClickListener implements View.OnClickListener {
    public final Settings3_Adv settings;

    public AdvancedSettingsPortEditClickListener(Settings3_Adv settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        Settings3_Adv.handlePortEdit(settings, view);
    }
}
