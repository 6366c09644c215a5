/*
 * Represents one bid round as a RequestQueue with a random request id: placeBid stores the floor
 * as price, schedules the unit, stamps the id on it and hands it this request.
 */
package com.velvovik.internal.bidding

import android.content.Context
import com.velvovik.internal.mediation.RequestQueue
import com.velvovik.internal.services.Session
import com.velvovik.mediation.bidding.BiddingRequest
import com.velvovik.mediation.bidding.BiddingUnit
import ads.AdSize
import java.util.UUID

internal class BidRequest(val context: Context, val settings: AdSize?) : RequestQueue(), BiddingRequest {

    val session = Session.settings()

    val requestId = UUID.randomUUID().toString()

    var price = 0.0
        private set

    override val resultPrice: Double
        get() {
            // Reading a positive price also marks the queue's current unit as bid pending.
            if (price > 0.0) {
                val unit = unit as BiddingUnit?
                unit?.isBidPending = true
            }
            return price
        }

    fun placeBid(unit: BiddingUnit, price: Double) {
        this.price = price
        unit.isBidPending = false
        schedule(unit)
        unit.bidRequestId = requestId
        unit.setRequest(this)
    }
}
