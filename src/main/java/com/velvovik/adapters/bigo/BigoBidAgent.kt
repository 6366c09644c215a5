/*
 * Runs a Bigo bidding unit. requestBid creates the agent for the ad type, binds it and starts its
 * load. onAgentLoaded reads the bid price from the loaded ad, and notifyBidResult reports a win or
 * loss back to that ad's bid object. Callbacks from an agent that is no longer the current one are
 * ignored.
 */
package com.velvovik.adapters.bigo

import com.velvovik.mediation.InterstitialAdapter
import com.velvovik.mediation.MediationRequest
import com.velvovik.mediation.bidding.BidNotice
import com.velvovik.mediation.bidding.BidPrice
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingUnit
import org.json.JSONObject

internal class BigoBidAgent(
    flags: Int,
    data: MediationRequest,
    placementId: String
) : BiddingUnit(flags, data, placementId) {

    /**
     * Tests bit 8 of flags, e.g. flags 9 gives true and flags 4 gives false; it selects the native
     * agent for banners.
     */
    private val hasInstanceBidding = (flags and 8) == 8

    override fun requestBid(request: BidRequest) {
        // Ad types: 1 banner, 2 interstitial, 4 rewarded
        val agent: InterstitialAdapter = when (getAdType()) {
            1 -> if (hasInstanceBidding) {
                BigoNativeAgent(getPlacementId())
            } else {
                BigoBannerAgent(getPlacementId())
            }
            2 -> BigoInterstitialAgent(getPlacementId())
            4 -> BigoRewardedAgent(getPlacementId())
            else -> throw NotImplementedError()
        }
        // The agent is bound and set before startLoading so that load callbacks find it as the
        // current agent.
        bindAgent(agent)
        setAgent(agent)
        agent.startLoading()
    }

    override fun getWinningAgent(): InterstitialAdapter {
        // Throws if no agent was set, so callers need a ready bid first.
        return getAgent()!!
    }

    override fun isBidReady(): Boolean {
        return getAgent() != null && super.isBidReady()
    }

    override fun onAgentLoaded(agent: InterstitialAdapter) {
        if (getAgent() != agent) return

        val ad = (agent as? BigoAdProvider)?.ad
        if (ad == null) {
            agent.onAdFailure("Ad is null", 0)
            return
        }

        val bid = ad.bid
        if (bid == null) {
            agent.onAdFailure("Not bidding placement", 6)
            return
        }

        setBid(BidPrice(bid.price))
        super.onAgentLoaded(agent)
    }

    override fun notifyBidResult(notice: BidNotice) {
        val ad = (getAgent() as? BigoAdProvider)?.ad
        val bid = ad?.bid
        if (bid == null) {
            notice.complete(JSONObject().put("error", "Bid client is null"))
            return
        }

        // Normalizes mediation network names to the spelling passed to Bigo, e.g. AppLovin becomes
        // Applovin.
        val network = when (notice.getNetwork()) {
            "AppLovin" -> "Applovin"
            "IronSource" -> "ironSource"
            "Vungle" -> "Liftoff"
            else -> notice.getNetwork()
        }

        if (notice.isWin()) {
            bid.notifyWin(notice.getPrice(), network)
            notice.complete(null)
        } else {
            // The loss is reported and the agent destroyed only while active; the notice is
            // completed either way.
            if (isActive()) {
                // Maps the mediation loss reason to the Bigo loss code
                val lossReason = when (notice.getLossReason()) {
                    100 -> 100
                    // E.g. reason 102 becomes 101, and reason 5 becomes 1.
                    101, 102, 103 -> 101
                    else -> 1
                }
                bid.notifyLoss(notice.getPrice(), network, lossReason)
                destroy()
            }
            notice.complete(null)
        }
    }
}
