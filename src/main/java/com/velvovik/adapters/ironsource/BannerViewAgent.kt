/*
 * Wraps a LevelPlay banner view as a banner adapter that reloads automatically. loadAd builds a
 * new view sized from the adapter's banner settings, listens to it and starts loading with
 * auto-refresh paused. The first successful load reports ready and starts impression tracking, and
 * destroy tears the view down on the main thread. A network name and instance ID set from outside
 * override the defaults until destroy clears them.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.BannerAdapter
import com.velvovik.sdk.base.CallScheduler
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener

internal class BannerViewAgent(id: String) : BannerAdapter(id), AdInfoHolder,
	ImpressionDataListener, LevelPlayBannerAdViewListener {

	private var bannerView: LevelPlayBannerAdView? = null
	override var adInfo: AdInfo? = null
		private set
	override var levelPlayAdInfo: LevelPlayAdInfo? = null
	private var networkName: String? = null
	private var instanceId: String? = null

	init {
		autoReload = true
	}

	private fun destroyView(view: LevelPlayBannerAdView) {
		view.destroy()
	}

	override fun getLayout(): LevelPlayBannerAdView? {
		return bannerView
	}

	override fun getInstanceId(): String? {
		return instanceId ?: super.getInstanceId()
	}

	override fun setInstanceId(id: String?) {
		this.instanceId = id
	}

	override fun getNetworkName(): String {
		return networkName ?: "IronSource"
	}

	override fun setNetworkName(name: String?) {
		networkName = name
	}

	override fun loadAd() {
		// Clearing the info makes the next onAdLoaded count as the first one, so ready is reported
		// again for this request.
		levelPlayAdInfo = null

		(container.activity)?.let { activity ->
			ContextProvider.getInstance().updateActivity(activity)
		}

		val context = container.context
		// Adaptive sizes use the banner width. Otherwise bannerType 1 maps to LARGE, 2 to
		// MEDIUM_RECTANGLE, and any other value, such as 0, to BANNER.
		val size: LevelPlayAdSize = if (bannerSize.isAdaptive()) {
			LevelPlayAdSize.createAdaptiveAdSize(context, bannerSize.width)!!
		} else when (bannerType) {
			1		-> LevelPlayAdSize.LARGE
			2		-> LevelPlayAdSize.MEDIUM_RECTANGLE
			else	-> LevelPlayAdSize.BANNER
		}

		val view = LevelPlayBannerAdView(context, placementId)
		view.setAdSize(size)
		view.setBannerListener(this)

		bannerView = view

		view.loadAd()
		view.pauseAutoRefresh()
	}

	override fun destroy() {
		super.destroy()
		getLayout()?.let { view ->
			bannerView = null
			// The field is cleared at once, but the view itself is destroyed through the
			// main-thread scheduler. The impression listener is removed only when a view existed.
			CallScheduler.Main.post { destroyView(view) }
			IronSource.removeImpressionDataListener(this)
		}
		levelPlayAdInfo = null
		instanceId = null
		networkName = null
	}

	override fun onAdLoaded(ad: LevelPlayAdInfo) {
		// Later loads on the same view only replace the stored info and do not notify again.
		val first = levelPlayAdInfo == null
		levelPlayAdInfo = ad
		if (first) {
			// Impressions are tracked only once the first ad has loaded
			IronSource.addImpressionDataListener(this@BannerViewAgent)
			notifyReady()
		}
	}

	override fun onAdLoadFailed(error: LevelPlayAdError) {
		IronSourceUtils.handleError(this, IronSourceError(error.errorCode, error.errorMessage))
	}

	override fun onImpressionSuccess(ad: ImpressionData) {
		IronSourceUtils.trackImpression(this, ad)
	}

	override fun onAdClicked(ad: LevelPlayAdInfo) = onAdClicked()
}
