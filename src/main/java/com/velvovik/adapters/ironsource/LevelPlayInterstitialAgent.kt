/*
 * Loads through the SDK's LevelPlay interstitial with this agent as listener, and adds impression
 * tracking only just before it shows an ad.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.IronSource

internal class LevelPlayInterstitialAgent(id: String) : FullScreenAgent(id) {

	override fun loadAd() {
		adInfo = null
		IronSource.setLevelPlayInterstitialListener(this)
		IronSource.loadInterstitial()
	}

	override fun showAd(activity: Activity) {
		if (IronSource.isInterstitialReady()) {
			IronSource.addImpressionDataListener(this)
			IronSource.showInterstitial(activity)
		} else {
			notifyNotReady()
		}
	}
}
