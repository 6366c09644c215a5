// Stand-in for the ad SDK's consent manager (the ad SDK is not served here): with no ads, there is no consent to ask.
package ads;

public class ConsentManager {
}
