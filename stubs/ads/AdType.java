// Stand-in for the ad SDK's ad formats (the ad SDK is not served here).
package ads;

public enum AdType {
    Interstitial
}
