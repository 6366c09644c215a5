package com.velvovik.sdk.nativead

import com.velvovik.sdk.AdContentInfo
import com.cleversolutions.ads.AdError

/**
 * Only onNativeAdLoaded is abstract. The other callbacks default to no-ops, so subclasses override
 * only the events they need.
 */
public abstract class NativeAdContentCallback {

    /**
     * Called when a native ad has been successfully loaded.
     *
     * @param ad the loaded native ad.
     */
    public abstract fun onNativeAdLoaded(ad: NativeAdContent, info: AdContentInfo)

    /**
     * Called when a native ad is clicked.
     */
    public open fun onNativeAdClicked(ad: NativeAdContent, info: AdContentInfo) {}

    /**
     * Called when ad fails to show.
     */
    public open fun onNativeAdFailedToShow(ad: NativeAdContent, e: AdError) {}

    /**
     * Called when a native ad fails to load.
     *
     * @param e the error describing why the ad failed to load.
     */

    public open fun onNativeAdFailedToLoad(e: AdError) {}
}
