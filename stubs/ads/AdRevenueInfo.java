// Stand-in for the ad SDK's impression details (the ad SDK is not served here).
package ads;

public interface AdRevenueInfo {
    String getNetwork();

    String getCreativeId();
}
