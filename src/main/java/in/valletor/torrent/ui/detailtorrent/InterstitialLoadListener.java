/*
 * Receives ad load results for DetailTorrentActivity and records them in its adNotLoaded flag,
 * ignoring every format except interstitial. A failed load marks the ad missing and retries
 * through loadAdFor.
 */
package in.valletor.torrent.ui.detailtorrent;

import ads.AdLoadListener;
import ads.AdFormat;
import ads.AdManager2;

import android.util.Log;

class InterstitialLoadListener implements AdLoadListener {

    final DetailTorrentActivity detailActivity;
    final AdManager2 adManager;

    InterstitialLoadListener(DetailTorrentActivity detailActivity,
                             AdManager2 adManager) {
        this.detailActivity = detailActivity;
        this.adManager = adManager;
    }

    @Override
    public void onLoadFailed(AdFormat type, String message) {
        if(type == AdFormat.Interstitial){
            detailActivity.adNotLoaded = true;
            if(detailActivity.canRetryAd) {
                // canRetryAd is cleared before the retry, so a second failure only sets the flag
                // and logs.
                detailActivity.canRetryAd = false;
                detailActivity.loadAdFor(detailActivity, adManager);
            }
            Log.d("CAS Detail Interstitial", "Interstitial Ad received error: " + message);
        }
    }

    @Override
    public void onLoaded(AdFormat adType) {
        if(adType == AdFormat.Interstitial){
            // A successful load clears adNotLoaded only if the manager also reports the
            // interstitial ready; otherwise the flag keeps its earlier value.
            if(adManager.isInterstitialReady()) {
                detailActivity.adNotLoaded = false;
            }
            Log.d("CAS Detail Interstitial", "Interstitial Ad loaded and ready to show");
        }
    }
}
