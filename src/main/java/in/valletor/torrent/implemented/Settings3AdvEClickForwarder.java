/*
 * Click listener that forwards the clicked view, with the Settings3_Adv instance captured at
 * construction, to Settings3_Adv.onPathClick.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class Settings3AdvEClickForwarder implements android.view.View.OnClickListener {
    public final Settings3_Adv settings;

    public Settings3AdvEClickForwarder(Settings3_Adv settings3_Adv) {
        this.settings = settings3_Adv;
    }

    @Override
    public final void onClick(View view) {
        Settings3_Adv.onPathClick(this.settings, view);
    }
}
