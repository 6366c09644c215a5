/*
 * Casts each result object to DeveloperAdsResult and passes it with the held Developer_Ads_Test to
 * onStateUpdate. A result of any other type throws ClassCastException.
 */
package in.valletor.torrent.implemented;

public final class DeveloperAdsLoadListener implements ads.DeveloperAdsCallback {
    public final Developer_Ads_Test adsTest;

    public DeveloperAdsLoadListener(Developer_Ads_Test adsTest) {
        this.adsTest = adsTest;
    }

    @Override
    public final void onResult(Object obj) {
        Developer_Ads_Test.DownloadClickListener.onStateUpdate(adsTest, (ads.DeveloperAdsResult) obj);
    }
}
