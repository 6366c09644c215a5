// Stand-in for the ad SDK's test-screen widget setup (the ad SDK is not served here): there is nothing to set up.
package widget;

import android.app.Activity;

public class AdWidgetManager {
    public static void setup(Activity activity) {
    }
}
