// Stand-in for the ad SDK's banner listener (the ad SDK is not served here): no banner loads, so none is called.
package adview;

public interface AdViewListener {
}
