/*
 * Click listener that forwards the clicked view, with the Settings3_Adv instance captured at
 * construction, to Settings3_Adv.onFourthItemClick.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class Settings3AdvMClickForwarder implements android.view.View.OnClickListener {
    public final Settings3_Adv settings;

    public Settings3AdvMClickForwarder(Settings3_Adv settings3_Adv) {
        this.settings = settings3_Adv;
    }

    @Override
    public final void onClick(View view) {
        Settings3_Adv.onFourthItemClick(this.settings, view);
    }
}
