/*
 * Receives the result of looking up the device's public IP address for the peers fragment. On
 * success it shows the address in the seeded section and starts the country lookup for it. On
 * failure it schedules a single delayed retry.
 */
package in.valletor.torrent.ui.detailtorrent.pages.peers;

import android.os.Handler;
import android.view.View;

import in.valletor.torrent.implemented.Supporting3;

class PeersPublicIpCallback implements Supporting3.PublicIPCallback {
    final DetailTorrentPeersFragment fragment;

    public PeersPublicIpCallback(DetailTorrentPeersFragment fragment) {
        this.fragment = fragment;
    }

    public static void runDelayedRetry(PeersPublicIpCallback owner) {
        owner.retryPublicIp();
    }

    private void retryPublicIp() {
        Supporting3.getMyPublicIPAddress(this);
    }


    @Override
    public void onError(Exception e1) {
        // Retry the lookup once after a short delay
        if (!DetailTorrentPeersFragment.isRetryDone(fragment)) {
            // Marked before posting so repeated failures retry only once; this is the same
            // fragment check the country lookup uses.
            DetailTorrentPeersFragment.markRetryDone(fragment);
            new Handler().postDelayed(new IpRetryTask(this), 1200);
        }
    }


    @Override
    public void onSuccess(String address) {

        DetailTorrentPeersFragment.getBinding(fragment).seeded.ip.setVisibility(View.VISIBLE);
        DetailTorrentPeersFragment.getBinding(fragment).seeded.ip.setText(address);
        // The country lookup starts only once an address is known, so the flag appears only after
        // this succeeds.
        DetailTorrentPeersFragment.fetchCountryForIp(fragment, address);

    }
}
