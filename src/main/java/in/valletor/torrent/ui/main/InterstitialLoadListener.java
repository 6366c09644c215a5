/*
 * Reacts to the shared ad manager's load events for interstitials only, writing the outcome into
 * the activity's adLoaded flag and, after a load error while a show is still pending, asking the
 * activity to register its ad callbacks again.
 */
package in.valletor.torrent.ui.main;

import ads.AdLoadCallback;
import ads.AdManager;
import ads.AdType;

import android.util.Log;

class InterstitialLoadListener implements AdLoadCallback {

    final AdManager adManager;
    final MainActivity mainActivity;

    InterstitialLoadListener(MainActivity mainActivity, AdManager adManager) {
        this.mainActivity = mainActivity;
        this.adManager = adManager;
    }

    @Override
    public void onAdError(AdType type, String message) {
        if (type == AdType.Interstitial) {
            mainActivity.adLoaded = true;
            // interstitialPending starts true and is cleared only here, so this retry happens at
            // most once per activity instance.
            if (mainActivity.interstitialPending) {
                mainActivity.interstitialPending = false;
                mainActivity.loadInterstitial(adManager);
            }
            Log.d("CAS Main Interstitial", "Interstitial Ad received error: " + message);
        }
    }

    @Override
    public void onAdLoaded(AdType type) {
        if (type == AdType.Interstitial) {

            if (adManager.isInterstitialReady()) {
                mainActivity.adLoaded = false;
            }

            Log.d("CAS Main Interstitial", "Interstitial Ad loaded and ready to show");
        }
    }
}
