// Stand-in for the ad SDK's manager (the ad SDK is not served here). No ad ever loads: nothing is ever ready, load
// callbacks are kept but never called, and a show request fails later on the main thread.
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager {
    private final List<AdLoadCallback> adLoadEvents = new CopyOnWriteArrayList<>();

    public List<AdLoadCallback> getAdLoadEvents() {
        return adLoadEvents;
    }

    public boolean isInterstitialReady() {
        return false;
    }

    public void showInterstitial(Activity activity, AdCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdShowFailed("No ads: the ad SDK is not available"));
        }
    }
}
