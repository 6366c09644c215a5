// Stand-in for the ad SDK's show callback (the ad SDK is not served here).
package ads;

public interface AdCallback {
    void onAdShown(AdRevenueInfo info);

    void onAdShowFailed(String message);

    void onAdClicked();

    void onComplete();

    void onClosed();
}
