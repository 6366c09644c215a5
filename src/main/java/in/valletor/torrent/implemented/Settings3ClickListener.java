/*
 * Forwards every click on the view it is attached to into Settings3.onBatteryRowClick, passing the
 * clicked view along unchanged.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class Settings3ClickListener implements View.OnClickListener {
    public final Settings3 settings;

    public Settings3ClickListener(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        settings.onBatteryRowClick(v);
    }
}
