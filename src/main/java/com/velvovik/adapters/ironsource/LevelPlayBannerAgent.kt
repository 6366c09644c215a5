/*
 * Banner adapter on the older IronSource banner layout, where one agent at a time owns the SDK
 * banner, tracked in IronSourceUtils.listener. Before loading, canStartLoad decides whether the
 * current owner's layout may be torn down. The agent that wins becomes the owner, builds a layout
 * sized from its banner settings and loads it. The first load reports ready and starts impression
 * tracking, and each impression turns off SDK auto-refresh on the layout.
 */
package com.velvovik.adapters.ironsource

import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.BannerAdapter
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.unity3d.mediation.LevelPlayAdInfo

@Suppress("DEPRECATION")
internal class LevelPlayBannerAgent(id: String) : BannerAdapter(id),
	LevelPlayBannerListener, AdInfoHolder, ImpressionDataListener {

	/**
	 * True from loadAd until a load callback, a failure or destroyLayout. A new agent checks it so
	 * it does not take over a banner that is still loading.
	 */
	private var loading = false
	private var layout: IronSourceBannerAdLayout? = null
	private var instanceId: String? = null
	private var networkName: String? = null
	override var adInfo: AdInfo? = null
	override val levelPlayAdInfo: LevelPlayAdInfo? = null

	init {
		autoReload = true
	}

	private fun destroyLayout() {
		loading = false
		getLayout()?.let { layout ->
			setLayout(null)
			IronSource.removeImpressionDataListener(this)

			// Only the agent currently bound to the shared banner destroys it
			if (!layout.isDestroyed && IronSourceUtils.listener == this) {
				IronSource.destroyBanner(layout)
			}
		}
	}

	private fun canStartLoad(): Boolean {
		val previous = IronSourceUtils.listener
		if (previous != null) {
			val previousLayout = previous.getLayout()
			if (previousLayout != null) {
				val reason: String
				if (previous.loading) reason = "Instance already loading"
				else {
					// A previous owner with the same size, or with a layout that is destroyed or
					// has no parent, is torn down and the load goes ahead. A live, attached layout
					// of a different size is refused.
					val isAnySize = previous.bannerSize == bannerSize
					if (isAnySize || previousLayout.isDestroyed || previousLayout.parent == null) {
						previous.destroyLayout()
						// The old owner is told of the size change only when it was replaced for
						// being destroyed or detached while its size differs.
						if (!isAnySize) {
							previous.report("Instance changed size", 0, 5000)
						}
						return true
					} else {
						reason = "Instance already used"
					}
				}
				report(reason, 0, 5000)
				return false
			}
		}
		return true
	}

	fun setLayout(layout: IronSourceBannerAdLayout?) {
		this.layout = layout
	}

	override fun getLayout(): IronSourceBannerAdLayout? = layout

	override fun getInstanceId(): String? = instanceId ?: super.getInstanceId()

	override fun setInstanceId(id: String?) {
		instanceId = id
	}

	override fun getNetworkName(): String {
		return networkName ?: "IronSource"
	}

	override fun setNetworkName(name: String?) {
		networkName = name
	}

	override fun loadAd() {
		// Cleared before the ownership check, so the next onAdLoaded counts as the first one and
		// notifies.
		adInfo = null
		if (!canStartLoad()) return

		loading = true
		IronSourceUtils.listener = this
		(container.activity)?.let { activity ->
			ContextProvider.getInstance().updateActivity(activity)
		}
		val bannerLayout = IronSourceBannerAdLayout(container.context, container)
		bannerLayout.setBannerSize(IronSourceUtils.toBannerSize(this))
		bannerLayout.setLevelPlayBannerListener(this)

		val layoutParams: ViewGroup.LayoutParams =
			if (bannerSize.isAdaptive()) adaptiveLayoutParams else fixedLayoutParams
		bannerLayout.layoutParams = FrameLayout.LayoutParams(layoutParams.width, layoutParams.height)

		IronSource.loadBanner(bannerLayout)
		setLayout(bannerLayout)
	}

	override fun destroy() {
		super.destroy()
		destroyLayout()
		adInfo = null
		instanceId = null
		networkName = null
	}

	override fun onAdLoaded(ad: AdInfo) {
		// Only the first load after loadAd reports ready; refreshes only update adInfo.
		val first = adInfo == null
		loading = false
		adInfo = ad
		if (first) {
			// Impressions are tracked only once the first ad has loaded
			IronSource.addImpressionDataListener(this@LevelPlayBannerAgent)
			notifyReady()
		}
	}

	override fun onAdLoadFailed(error: IronSourceError?) {
		loading = false
		IronSourceUtils.handleError(this, error)
	}

	override fun onImpressionSuccess(ad: ImpressionData) {
		getLayout()?.setFlagToDisableAutoRefreshByISMediation(true)
		IronSourceUtils.trackImpression(this, ad)
	}

	override fun onAdClicked(ad: AdInfo) = onAdClicked()
	override fun onAdScreenPresented(ad: AdInfo) {}
	override fun onAdScreenDismissed(ad: AdInfo) {}
	override fun onAdLeftApplication(ad: AdInfo) {}
}
