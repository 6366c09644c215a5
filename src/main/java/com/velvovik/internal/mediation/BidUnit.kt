/*
 * Represents a bid as a listener whose price is the fixed bid, starting in status 1 and never
 * cached.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationAdListener

internal class BidUnit(
    info: MediationInfo,
    @JvmField val bidPrice: Double
) : MediationAdListener("", info) {

    init {
        status = 1
    }

    override val priceValue: Double
        get() = bidPrice

    override fun isCached(): Boolean = false
}
