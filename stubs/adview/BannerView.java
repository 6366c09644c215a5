// Stand-in for the ad SDK's banner view (the ad SDK is not served here): an empty view; no banner ever loads.
package adview;

import android.content.Context;
import android.widget.FrameLayout;

import ads.BannerSize;
import ads.ConsentManager;

public class BannerView extends FrameLayout {
    private BannerSize size;
    private AdViewListener listener;

    public BannerView(Context context, ConsentManager consentManager) {
        super(context);
    }

    public void setSize(BannerSize size) {
        this.size = size;
    }

    public void setAdListener(AdViewListener listener) {
        this.listener = listener;
    }
}
