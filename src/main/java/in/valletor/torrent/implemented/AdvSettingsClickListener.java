/*
 * Forwards each click on a view to the static Settings3_Adv.onAdvancedSettingClick, passing along
 * the settings activity given at construction.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class AdvSettingsClickListener implements View.OnClickListener {
    public final Settings3_Adv settingsActivity;

    public AdvSettingsClickListener(Settings3_Adv settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        Settings3_Adv.onAdvancedSettingClick(settingsActivity, view);
    }
}
