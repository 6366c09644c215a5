/*
 * A bidding unit that creates the IronSource adapter for its ad unit, applies the bid floor to the
 * SDK waterfall and starts the load. When the adapter loads, its ad info becomes a CPM bid result
 * before the base class is told. The network name and instance ID found in that info are copied
 * onto both this unit and the adapter.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.InterstitialAdapter
import com.velvovik.mediation.MediationRequest
import com.velvovik.mediation.bidding.BiddingRequest
import com.velvovik.mediation.bidding.BiddingResult
import com.velvovik.mediation.bidding.BiddingUnit
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.WaterfallConfiguration
import kotlin.math.max

internal class BiddingAgent(adUnit: Int, data: MediationRequest, placementId: String) :
	BiddingUnit(adUnit, data, placementId) {

	private var floor: Double = 0.0

	override fun requestBid(request: BiddingRequest) {
		setNetworkName("IronSource")

		// Banner unit 1 uses the view agent for 16-character placement IDs and the layout agent
		// otherwise. Unit 2 is interstitial and 4 is rewarded; any other unit throws.
		val agent: InterstitialAdapter = when (adUnit) {
			1 -> if (placementId.length == 16)
				BannerViewAgent(placementId) else LevelPlayBannerAgent(placementId)

			2 -> LevelPlayInterstitialAgent(placementId)

			4 -> IronSourceRewardedAdapter(placementId)
			else -> throw NotImplementedError()
		}
		setAgent(agent)
		attachAgent(agent)

		this.floor = request.floor
		// A positive floor becomes a waterfall floor; zero or a negative value sends an empty
		// configuration.
		IronSource.setWaterfallConfiguration(
			if (floor > 0.0)
				WaterfallConfiguration.builder().setFloor(floor).build()
			else WaterfallConfiguration.empty(),
			IronSourceUtils.toAdUnit(adUnit)
		)
		agent.load()
	}

	override fun requireAgent(): InterstitialAdapter = agent!!

	override fun isReady(): Boolean {
		return super.isReady() && agent?.isReady() ?: false
	}

	override fun onAgentLoaded(agent: InterstitialAdapter) {
		// Callbacks from an agent that is no longer current are ignored. AdInfo is read first, and
		// LevelPlayAdInfo only if AdInfo is null.
		if (this.agent != agent) return

		(agent as? AdInfoHolder)?.let { holder ->
			val cpm: Double? = holder.adInfo?.let { ad ->
				setNetworkName(IronSourceUtils.toNetworkName(ad.adNetwork))
				holder.setNetworkName(networkName)
				holder.setInstanceId(ad.instanceId)
				val revenue = ad.revenue
				if (revenue != null && revenue > 0.0) {
					setPrecision(IronSourceUtils.toPrecisionCode(ad.precision))
					// Revenue is multiplied by 1000 to give the CPM, so 0.0025 becomes 2.5.
					revenue * 1000
				} else {
					agent.logInfo("Loaded with unknown price from ${ad.adNetwork} with encrypted CPM ${ad.encryptedCPM}")
					setPrecision(2)
					// Without revenue, Facebook uses an estimated price, and others use the last
					// price if it is positive, else 0.001. The result is raised to the floor:
					// 0.001 with a floor of 0.5 bids 0.5.
					val estimation = if (networkName == "Facebook")
						getEstimatedPrice("Facebook", adUnit)
					else if (lastPrice > 0.0)
						lastPrice
					else 0.001
					max(estimation, floor)
				}
			} ?: holder.levelPlayAdInfo?.let { ad ->
				setNetworkName(IronSourceUtils.toNetworkName(ad.adNetwork))
				holder.setNetworkName(networkName)
				holder.setInstanceId(ad.instanceId)
				val revenue = ad.revenue
				if (revenue > 0.0) {
					setPrecision(IronSourceUtils.toPrecisionCode(ad.precision))
					revenue * 1000
				} else {
					agent.logInfo("Loaded with unknown price from ${ad.adNetwork} with encrypted CPM ${ad.encryptedCPM}")
					setPrecision(2)
					val estimation = if (networkName == "Facebook")
						getEstimatedPrice("Facebook", adUnit)
					else if (lastPrice > 0.0)
						lastPrice
					else 0.001
					max(estimation, floor)
				}
			}

			// A null CPM means neither info was present, so no result is set and the load is
			// reported instead.
			if (cpm != null) {
				result = BiddingResult(cpm)
				super.onAgentLoaded(agent)
			} else agent.report("Loaded but ad info is null", 0)
		} ?: agent.report("Loaded but ad info is null", 0)
	}
}
