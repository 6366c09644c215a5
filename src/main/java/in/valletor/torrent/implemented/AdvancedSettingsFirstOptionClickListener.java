package in.valletor.torrent.implemented;

import android.view.View;

/**
 * Forwards a click to the static Settings3_Adv.toggleFirstOption, passing the settings instance
 * captured at construction together with the clicked view.
 */
public final class AdvancedSettingsFirstOptionClickListener implements View.OnClickListener {
    public final Settings3_Adv settings;

    public AdvancedSettingsFirstOptionClickListener(Settings3_Adv settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        Settings3_Adv.toggleFirstOption(settings, view);
    }
}
