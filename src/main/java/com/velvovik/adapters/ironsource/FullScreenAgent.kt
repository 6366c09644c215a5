/*
 * Base for automatically reloading full-screen ads; it takes both LevelPlay interstitial and
 * manual rewarded-video callbacks and forwards them to the adapter's notifications. The AdInfo
 * from the ready and opened callbacks is kept for pricing, while levelPlayAdInfo is always null
 * here. Impression tracking is removed when the ad closes or fails to show.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.InterstitialAdapter
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener
import com.unity3d.mediation.LevelPlayAdInfo

internal abstract class FullScreenAgent(id: String) : InterstitialAdapter(id),
	LevelPlayRewardedVideoManualListener, LevelPlayInterstitialListener, AdInfoHolder,
	ImpressionDataListener {

	init {
		autoReload = true
	}

	override var adInfo: AdInfo? = null

	override val levelPlayAdInfo: LevelPlayAdInfo? = null

	private var instanceId: String? = null

	private var networkName: String? = null

	override fun getInstanceId(): String? = instanceId ?: super.getInstanceId()

	override fun setInstanceId(id: String?) {
		instanceId = id
	}

	override fun getNetworkName(): String = networkName ?: "IronSource"

	override fun setNetworkName(name: String?) {
		networkName = name
	}

	override fun destroy() {
		super.destroy()
		adInfo = null
		instanceId = null
		networkName = null
	}

	override fun onAdLoadFailed(error: IronSourceError?) {
		IronSourceUtils.handleError(this, error)
	}

	/**
	 * The info is stored before notifying, so code that reacts to ready, such as bid pricing, can
	 * read it.
	 */
	override fun onAdReady(ad: AdInfo) {
		adInfo = ad
		notifyReady()
	}

	override fun onAdOpened(ad: AdInfo) {
		adInfo = ad
		notifyOpened()
	}

	override fun onImpressionSuccess(data: ImpressionData) {
		IronSourceUtils.trackImpression(this, data)
	}

	override fun onAdClosed(ad: AdInfo) {
		IronSource.removeImpressionDataListener(this)
		// Calls the adapter's own no-argument close handler, not this overload.
		onAdClosed()
	}

	/**
	 * Show success is not forwarded, because onAdOpened already notifies.
	 */
	override fun onAdShowSucceeded(ad: AdInfo) {}

	override fun onAdShowFailed(error: IronSourceError?, ad: AdInfo) {
		IronSource.removeImpressionDataListener(this)
		notifyShowFailed(Exception(error?.errorMessage))
	}

	override fun onAdClicked(ad: AdInfo) = onAdClicked()

	override fun onAdClicked(placement: Placement, ad: AdInfo) = onAdClicked()

	override fun onAdRewarded(placement: Placement, ad: AdInfo) {
		notifyRewarded()
	}
}
