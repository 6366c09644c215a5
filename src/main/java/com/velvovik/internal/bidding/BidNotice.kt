/*
 * Carries a bid result for BidManager: onResponse turns a BidResponse into JSON, or into an error
 * object with message and code, and passes it to onWin, which loads the winner through the
 * handler. sendLoss gives this notice to every other available unit.
 */
package com.velvovik.internal.bidding

import android.util.Log
import com.velvovik.internal.services.BidResponse
import com.velvovik.internal.services.Session
import com.velvovik.mediation.bidding.BidResponseHandler
import com.velvovik.mediation.bidding.BiddingUnit
import org.json.JSONObject

internal class BidNotice(

    val handler: BidManager,

    val winner: BiddingUnit?,

    code: Int,

    price: Double,

    network: String

) : BidResponseHandler(code, price, network) {

    override fun onResponse(response: BidResponse) {
        onWin(response.json ?: JSONObject().apply {
            put("error", response.message.toString())
            put("code", response.code)
        })
    }

    override fun onWin(json: JSONObject?) {
        // Nothing happens unless the inherited isWinnable is true; a null winner also skips
        // loading.
        if (!isWinnable) return

        if (winner != null) {
            if (Session.isDevelopmentMode) {
                Log.println(
                    Log.VERBOSE,
                    "CAS.AI",
                    "${handler.title} [${winner.networkInfo.identifier}] Response Win notice"
                )
            }
            handler.loadWinner(winner)
        }
    }

    fun BiddingUnit.sendNotice() {
        try {
            notice = this@BidNotice
        } catch (e: Throwable) {
            Log.println(
                Log.WARN,
                "CAS.AI",
                "${handler.title} [${networkInfo.identifier}] Send notice failed: $e"
            )
            // If assigning the notice throws, the failure is logged and the win path runs with
            // null JSON.
            onWin(null)
        }
    }

    fun sendLoss(units: Array<BiddingUnit>) {
        val logMessage = StringBuilder("Send Loss notice, clearing price ")
            .append(Session.formatForPrice.format(price)).append(':')
        for (unit in units) {
            // The winner and unavailable units, such as every NamedBidUnit, get no notice; the log
            // text is always built but printed only in development mode.
            if (unit != winner && unit.isAvailable) {
                logMessage.append(' ').append(unit.network)
                unit.sendNotice()
            }
        }
        if (Session.isDevelopmentMode) {
            Log.println(Log.VERBOSE, "CAS.AI", "${handler.title}: $logMessage")
        }
    }
}
