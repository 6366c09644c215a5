/*
 * Shows a short toast with the readable name of the tapped flag's country, using the owning
 * callback's fragment as context.
 */
package in.valletor.torrent.ui.detailtorrent.pages.peers;

import android.view.View;

import app.format.AppHelper;
import in.valletor.torrent.implemented.Supporting3;

class CountryFlagClickListener implements View.OnClickListener {
    final CountryFetchCallback owner;
    final String country;

    public CountryFlagClickListener(CountryFetchCallback owner, String country) {
        this.owner = owner;
        this.country = country;

    }

    @Override
    public void onClick(View view) {
        AppHelper.showToast(owner.fragment.getContext(), Supporting3.getCountryNameRedable(country), 0);
    }
}
