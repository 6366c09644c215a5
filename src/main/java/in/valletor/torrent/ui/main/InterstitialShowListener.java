/*
 * Receives show-time events for an interstitial and feeds them back to the activity. A failed
 * show, a click, a close and a real show each set adLoaded to true. Clicks, closes and shows also
 * record an entry through AppStartHelper, with true only when the ad was actually shown. A failed
 * show instead asks the activity to register its callbacks again, and revenue and completion
 * events change no activity state.
 */
package in.valletor.torrent.ui.main;

import ads.AdManager;
import ads.AdRevenueInfo;
import ads.AdShowCallback;

import android.util.Log;

import in.valletor.torrent.implemented.AppStartHelper;

class InterstitialShowListener implements AdShowCallback {

    final MainActivity mainActivity;
    final AdManager adManager;

    InterstitialShowListener(MainActivity mainActivity, AdManager adManager) {
        this.mainActivity = mainActivity;
        this.adManager = adManager;
    }

    @Override
    public void onAdShowFailed(String message) {
        // A failed show sets the ad callbacks up again so another ad can be prepared.
        mainActivity.adLoaded = true;
        mainActivity.loadInterstitial(adManager);

        Log.e("CAS Main Interstitial", "Interstitial Ad show failed: " + message);
    }


    @Override
    public void onAdClicked() {
        mainActivity.adLoaded = true;
        // Clicks and closes record false, so onAdShown is the only event that records a completed
        // show.
        AppStartHelper.recordInterstitialShown(mainActivity.getApplicationContext(), false);
        Log.d("CAS Main Interstitial", "Interstitial Ad received Click");
    }

    @Override
    public void onAdRevenue(AdRevenueInfo adRevenueInfo) {
        Log.d("CAS Main Interstitial", "Rewarded Ad revenue paid from " + adRevenueInfo.getNetwork());
    }

    @Override
    public void onAdShown(AdRevenueInfo adRevenueInfo) {
        mainActivity.adLoaded = true;
        AppStartHelper.recordInterstitialShown(mainActivity.getApplicationContext(), true);
        Log.d("CAS Main Interstitial", "Interstitial Ad shown from " + adRevenueInfo.getNetwork());
    }

    /**
     * Left empty, so the completion event touches neither adLoaded nor the recorded show state.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onClosed() {
        mainActivity.adLoaded = true;
        AppStartHelper.recordInterstitialShown(mainActivity.getApplicationContext(), false);
        Log.d("CAS Main Interstitial", "Interstitial Ad received Close");
    }
}
