/*
 * Loads and shows ironSource rewarded video through the SDK's global manual-load API, with this
 * FullScreenAgent as the listener. loadAd clears the ad info first, and the impression listener is
 * added only when an ad is available at show time.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.IronSource

internal class IronSourceRewardedAdapter(id: String) : FullScreenAgent(id) {

    override fun loadAd() {
        setAdInfo(null)
        IronSource.setLevelPlayRewardedVideoManualListener(this)
        IronSource.loadRewardedVideo()
    }

    override fun showAd(activity: Activity) {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.addImpressionDataListener(this)
            IronSource.showRewardedVideo(activity)
        } else {
            notifyShowFailed()
        }
    }
}
