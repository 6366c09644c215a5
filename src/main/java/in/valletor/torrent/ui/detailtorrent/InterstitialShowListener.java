/*
 * Handles interstitial display events for DetailTorrentActivity. A show failure starts a new load
 * through loadAdFor. Showing, clicking or closing each set adNotLoaded, marking the used ad as
 * gone, and call AppStartHelper.recordInterstitialTime with the application context, passing true
 * only from onShown.
 */
package in.valletor.torrent.ui.detailtorrent;

import ads.AdShowListener;
import ads.AdInfo;
import ads.AdManager2;

import android.util.Log;

import in.valletor.torrent.implemented.AppStartHelper;

class InterstitialShowListener implements AdShowListener {

    final DetailTorrentActivity detailActivity;
    final AdManager2 adManager;

    InterstitialShowListener(
            DetailTorrentActivity detailActivity,
            AdManager2 adManager) {
        this.detailActivity = detailActivity;
        this.adManager = adManager;
    }

    @Override
    public void onShowFailed(String message) {
        // Unlike a load failure, a show failure reloads without consulting or clearing canRetryAd.
        detailActivity.loadAdFor(detailActivity, adManager);
        Log.e("CAS Detail Interstitial", "Interstitial Ad show failed: " + message);
    }

    @Override
    public void onShown(AdInfo adInfo) {
        detailActivity.adNotLoaded = true;
        AppStartHelper.recordInterstitialTime(detailActivity.getApplicationContext(), true);
        Log.d("CAS Main Interstitial", "Interstitial Ad shown from " + adInfo.getNetworkName());
    }

    @Override
    public void onClicked() {
        detailActivity.adNotLoaded = true;
        AppStartHelper.recordInterstitialTime(detailActivity.getApplicationContext(), false);
        Log.d("CAS Detail Interstitial", "Interstitial Ad received Click");
    }

    @Override
    public void onClosed() {
        // Close repeats the click handling exactly, so whichever of the two arrives last leaves
        // the same state.
        detailActivity.adNotLoaded = true;
        AppStartHelper.recordInterstitialTime(detailActivity.getApplicationContext(), false);
        Log.d("CAS Detail Interstitial", "Interstitial Ad received Close");
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onRevenuePaid(AdInfo adInfo) {
        Log.d("CAS Detail Interstitial", "Rewarded Ad revenue paid from " + adInfo.getNetworkName());
    }
}
