/*
 * Click listener that forwards each clicked view, along with the Settings3_Adv instance given at
 * construction, to Settings3_Adv.onGeneralSettingsClick.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class Settings3AdvClickListenerC implements View.OnClickListener {

    public final Settings3_Adv settings;

    public Settings3AdvClickListenerC(Settings3_Adv settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        Settings3_Adv.onGeneralSettingsClick(settings, view);
    }

}
