/*
 * Click listener that forwards the clicked view, with the Settings3_Adv instance captured at
 * construction, to the static Settings3_Adv.onLicensedClick.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class Settings3AdvJClickForwarder implements android.view.View.OnClickListener {
    public final Settings3_Adv settings;

    public Settings3AdvJClickForwarder(Settings3_Adv settings3_Adv) {
        this.settings = settings3_Adv;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Settings3_Adv.onLicensedClick(this.settings, view);
    }
}
