/*
 * Handles the result of looking up the country for the device's public IP address. On success it
 * shows a tappable flag in the seeded section of the peers fragment's view binding. On failure it
 * schedules one delayed retry, guarded by a flag kept on the fragment.
 */
package in.valletor.torrent.ui.detailtorrent.pages.peers;

import android.os.Handler;
import android.view.View;

import in.valletor.torrent.implemented.Supporting2;
import in.valletor.torrent.implemented.Supporting3;

class CountryFetchCallback implements Supporting3.CountryFetchListener {
    final DetailTorrentPeersFragment fragment;
    final String publicIP;

    public CountryFetchCallback(DetailTorrentPeersFragment fragment, String publicIP) {
        this.fragment = fragment;
        this.publicIP = publicIP;
    }

    /**
     * Only delegates to the private fetch, so this object becomes the listener and the result
     * returns to the callbacks below.
     */
    public static void runCountryFetch(CountryFetchCallback owner, String publicIP) {
        owner.fetchCountryFor(publicIP);
    }

    private void fetchCountryFor(String public_ip) {
        Supporting3.fetchCountry(public_ip, this);
    }

    @Override
    public void onCountryFetched(String country) {
        // A result of 0 means no flag resource matched the country, and the flag view is then left
        // untouched.
        int flagResId = Supporting3.getCountryNameFlags(country);
        Supporting2.globalLog("DetailTorrentPeersFragment", "IP:" + publicIP + " ,Country fetched: " + country, "d");
        if (flagResId != 0) {
            DetailTorrentPeersFragment.getBinding(fragment).seeded.countryFlag.setVisibility(View.VISIBLE);
            DetailTorrentPeersFragment.getBinding(fragment).seeded.countryFlag.setImageResource(flagResId);
            // Each successful fetch replaces the click listener, so a tap shows the most recently
            // fetched country.
            DetailTorrentPeersFragment.getBinding(fragment).seeded.countryFlag.setOnClickListener(new CountryFlagClickListener(this, country));
        }
    }


    @Override
    public void onError(Exception e) {
        Supporting2.globalLog("DetailTorrentPeersFragment", "IP:" + publicIP + " ,Error fetching country: " + e.getMessage(), "d");
        // Retry the lookup once after a short delay
        if (!DetailTorrentPeersFragment.isRetryDone(fragment)) {
            // The flag is marked before the post, so a second failure skips the retry, and the
            // 1200 ms delay runs on the calling thread's Looper.
            DetailTorrentPeersFragment.markRetryDone(fragment);
            new Handler().postDelayed(new CountryRetryTask(this, publicIP, 0), 1200);
        }
    }

}
