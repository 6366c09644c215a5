// Stand-in for the ad SDK's load callback (the ad SDK is not served here).
package ads;

public interface AdLoadCallback {
    void onAdLoaded(AdType type);

    void onAdError(AdType type, String error);
}
