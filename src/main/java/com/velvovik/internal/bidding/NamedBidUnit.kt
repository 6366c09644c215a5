/*
 * A bidding unit for another mediation that never takes part in bidding: it is never available,
 * cannot create an agent, and records a cross-mediation error when given a request. displayName
 * maps known short codes to readable names.
 */
package com.velvovik.internal.bidding

import com.velvovik.internal.mediation.MediationInfo
import com.velvovik.mediation.InterstitialAdapter
import com.velvovik.mediation.bidding.BiddingRequest
import com.velvovik.mediation.bidding.BiddingUnit

class NamedBidUnit(index: Int, data: MediationInfo, mediation: String) :
    BiddingUnit(index, data, mediation) {

    val displayName = when (mediationName) {
        "is" -> "IronSource"
        "admob" -> "AdMob"
        "max" -> "AppLovin"
        else -> mediationName
    }

    override fun setRequest(request: BiddingRequest) {
        error = "Cross mediation: $mediationName"
    }

    override fun createAgent(): InterstitialAdapter {
        throw NotImplementedError()
    }

    override val isAvailable: Boolean
        get() = false
}
