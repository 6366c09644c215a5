/*
 * Forwards each click on its view to Settings3.onAdsRowClick, passing along the clicked view.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final Settings3 settings;

    public SettingsClickListener(Settings3 settings) {

        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        settings.onAdsRowClick(v);
    }
}
