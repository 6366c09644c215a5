/*
 * A singleton that is the shared demand-only banner listener and routes its callbacks through the
 * dispatcher to the private banner agents made by createAgent. Each agent registers under its
 * placement ID before it creates and loads a banner layout. On destroy or after an impression, the
 * agent unregisters and destroys the SDK banner.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.BannerAdapter
import com.velvovik.mediation.InterstitialAdapter
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal class DemandOnlyBannerController private constructor() : AgentDispatcher(),
	ISDemandOnlyBannerListener {

	companion object {
		@JvmField
		val instance = DemandOnlyBannerController()
	}

	private class DemandOnlyBannerAgent(id: String) : BannerAdapter(id) {

		private var layout: ISDemandOnlyBannerLayout? = null

		init {
			autoReload = true
		}

		private fun destroyLayout() {
			layout?.let { layout ->
				if (instance.removeAgent(this)) {
					if (layout.bannerView != null && !layout.isDestroyed) {
						IronSource.destroyISDemandOnlyBanner(placementId)
					}
				}
			}
		}

		override fun getLayout(): ISDemandOnlyBannerLayout? {
			return layout
		}

		override fun loadAd() {
			// A placement ID held by another agent stops this load; registerAgent has already
			// reported it.
			if (!instance.registerAgent(this)) return

			val activity = activity
			val bannerLayout = IronSource.createBannerForDemandOnly(activity, IronSourceUtils.toBannerSize(this))
			bannerLayout.layoutParams = fixedLayoutParams
			bannerLayout.setBannerDemandOnlyListener(instance)
			IronSource.loadISDemandOnlyBanner(activity, bannerLayout, placementId)
			layout = bannerLayout
		}

		override fun destroy() {
			super.destroy()
			destroyLayout()
			layout = null
		}

		override fun onImpressionDone() {
			destroyLayout()
			// After an impression the banner is released and unregistered, so a later load must
			// register again.
			report("Impression done", 1001, 0)
		}
	}

	fun createAgent(id: String): InterstitialAdapter {
		return DemandOnlyBannerAgent(id)
	}

	override fun onBannerAdClicked(id: String) = dispatchClick(id)

	override fun onBannerAdLeftApplication(id: String) {}

	override fun onBannerAdLoadFailed(id: String, error: IronSourceError?) = dispatchLoadFailed(id, error)

	override fun onBannerAdLoaded(id: String) = dispatchReady(id)

	override fun onBannerAdShown(id: String) = dispatchShown(id)
}
