// Stand-in for the ad SDK's banner sizes (the ad SDK is not served here).
package ads;

public enum BannerSize {
    BANNER
}
