/*
 * When run, calls Developer_Ads_Test.runShowInterstitial on the instance captured at construction,
 * so the call can be posted as a Runnable.
 */
package in.valletor.torrent.implemented;

public final class DeveloperAdsRunnable implements Runnable {
    public final Developer_Ads_Test adsTest;

    public DeveloperAdsRunnable(Developer_Ads_Test adsTest) {
        this.adsTest = adsTest;
    }

    @Override
    public final void run() {
        Developer_Ads_Test.runShowInterstitial(adsTest);
    }
}
