package in.valletor.torrent.implemented;

import android.view.View;

/**
 * Forwards a click to the static Settings3_Adv.handleRequirementClick, passing the settings
 * instance captured at construction together with the clicked view.
 */
public final class AdvancedSettingsRequirementClickListener implements View.OnClickListener {
    public final Settings3_Adv settings;

    public AdvancedSettingsRequirementClickListener(Settings3_Adv settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        Settings3_Adv.handleRequirementClick(settings, view);
    }
}
