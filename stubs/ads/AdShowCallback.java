// Stand-in for the ad SDK's show callback with paid-impression events (the ad SDK is not served here).
package ads;

public interface AdShowCallback extends AdCallback {
    void onAdRevenue(AdRevenueInfo info);
}
