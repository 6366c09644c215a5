/*
 * Routes clicks to the static Settings3.onVioletClick with the Settings3 instance given at
 * construction and the clicked view.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class VioletClickListener implements View.OnClickListener {
    public final Settings3 settings;

    public VioletClickListener(final Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(final View view) {
        Settings3.onVioletClick(this.settings, view);
    }
}
