/*
 * Forwards a click on a view to Settings3's static onCardClick, passing along the Settings3
 * instance held since construction and the clicked view.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class Settings3CardClickListener implements View.OnClickListener {
    public final Settings3 settings;

    public Settings3CardClickListener(Settings3 settings) {
        this.settings = settings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Settings3.onCardClick(this.settings, view);
    }
}
