/*
 * Routes clicks to the instance method onRemoveAdsClick of the Settings3 object given at
 * construction, passing the clicked view.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final Settings3 settings;

    public RemoveAdsClickListener(final Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(final View view) {
        this.settings.onRemoveAdsClick(view);
    }
}
