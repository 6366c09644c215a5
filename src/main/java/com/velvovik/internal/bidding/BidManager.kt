/*
 * Coordinates bidding for one PlacementGroup: it orders units by descending sortPrice for
 * BidFlowTask and listens to the winning unit's agent. Bid responses rerun the current task. A win
 * notice from BidNotice calls loadWinner, which reuses or creates the agent and then waits,
 * reports it loaded, or queues its load in cancelable. On load, the queue is cancelled, the other
 * available units get loss notices and the controller loads with delay. On failure, the unit is
 * restarted or retried and the controller requests again.
 */
package com.velvovik.internal.bidding

import android.content.Context
import android.util.Log
import com.velvovik.internal.AdError
import com.velvovik.internal.mediation.MediationCallback
import com.velvovik.internal.mediation.MediationController
import com.velvovik.internal.mediation.PlacementGroup
import com.velvovik.internal.mediation.RequestQueue
import com.velvovik.internal.services.Session
import com.velvovik.mediation.InterstitialAdapter
import com.velvovik.mediation.MediationAdListener
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CallScheduler
import ads.AdSize
import ads.AdType

internal class BidManager(
    override val type: AdType,
    val units: Array<BiddingUnit>,
    val controller: PlacementGroup
) : MediationController, MediationCallback, Comparator<BiddingUnit> {

    override fun getFormat(): AdSize = controller.config

    override val title: String
        get() = "${controller.title} Bidding"

    override val context: Context?
        get() = controller.context

    val cancelable = RequestQueue()

    /**
     * The flow currently allowed to finish; BidFlowTask compares itself to this value and clears
     * it when done.
     */
    var task: BidFlowTask? = null

    fun loadWinner(winner: BiddingUnit) {
        try {
            // An existing agent is reused, and the listener is set before the state checks so
            // callbacks from any branch reach this manager.
            val agent = winner.agent ?: winner.createAgent()

            agent.setAdListener(this)

            // State 2 returns without scheduling again and leaves the result to the listener set
            // above.
            if (agent.state == 2) {
                if (Session.isDevelopmentMode) {
                    Log.println(
                        Log.VERBOSE,
                        "CAS.AI",
                        "$title [${winner.networkInfo.identifier}] Wait of Ad content loaded"
                    )
                }
                return
            } else if (agent.isReady) {
                if (Session.isDevelopmentMode) {
                    Log.println(
                        Log.VERBOSE,
                        "CAS.AI",
                        "$title [${winner.networkInfo.identifier}] Ready to present Ad content"
                    )
                }
                onAdLoaded(agent)
            } else {
                winner.attach(agent, this)
                if (Session.isDevelopmentMode) {
                    Log.println(
                        Log.VERBOSE,
                        "CAS.AI",
                        "$title [${winner.networkInfo.identifier}] Begin load Ad content"
                    )
                }
                cancelable.schedule(agent)
            }
        } catch (e: Throwable) {
            // Any failure drops the queued load, reports the unit and asks the controller for a
            // fresh request.
            cancelable.cancel()
            controller.onUnitFailed(winner, e)
            controller.request()
        }
    }

    override fun compare(o1: BiddingUnit, o2: BiddingUnit): Int {
        // Reversed arguments give descending order: o1 with sortPrice 2.0 against o2 with 1.0
        // yields -1, so 2.0 sorts first.
        return o2.sortPrice.compareTo(o1.sortPrice)
    }

    fun onBidResponse(unit: BiddingUnit) {
        // Runs before the task check, so the unit reaches the controller even when no flow is
        // active.
        setListener(unit)

        val task = task ?: return

        CallScheduler.execute(task)

        // The in-flight request is cancelled only when it belongs to this unit; the rescheduled
        // task then continues the pass.
        if (task.request.isSameUnit(unit)) {
            task.request.cancel()
        } else {
            val manager = task.managerRef()
            if (manager != null && Session.isDevelopmentMode) {
                Log.println(
                    Log.VERBOSE,
                    "CAS.AI",
                    "${manager.title} [${unit.networkInfo.identifier}] Bid response is not actual"
                )
            }
        }
    }

    fun findBestReady(): InterstitialAdapter? {
        var readyUnitMax: InterstitialAdapter? = null
        val isConnected = Session.connectivity.isConnected
        for (unit in units) {
            if (!unit.isAvailable) continue

            val price = unit.price

            // A unit is skipped only when the best agent's price is strictly higher, so on equal
            // prices a later unit replaces an earlier one.
            if (readyUnitMax != null && readyUnitMax.price > price) {
                continue
            }

            val agent = unit.agent
            if (agent == null || !agent.isReady) continue

            if (!isConnected && !agent.isOfflineAllowed()) {
                if (Session.isDevelopmentMode) {
                    Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "$title [${unit.networkInfo.identifier}] Ready but show are not allowed without network connection"
                    )
                }
                continue
            }

            readyUnitMax = agent
        }
        // Null when no available unit has a ready agent that current connectivity allows to show.
        return readyUnitMax
    }

    override fun setListener(unit: MediationAdListener) {
        controller.onUnitShown(unit, 1)
    }

    override fun onAdLoaded(agent: InterstitialAdapter) {
        if (Session.isDevelopmentMode) {
            Log.println(
                Log.DEBUG,
                "CAS.AI",
                "$title [${agent.networkInfo.identifier}] Winner content loaded"
            )
        }

        cancelable.cancel()

        agent.setAdListener(null)

        // Matched by agent. With no match, no loss notices go out, but the controller is still
        // asked to load.
        val winner = units.find { it.agent == agent }
        if (winner != null) {
            val notice = BidNotice(
                this,
                winner,
                102,
                winner.price,
                winner.network)
            notice.sendLoss(units)
        }

        controller.loadWithDelay()
    }

    override fun onAdFailed(agent: InterstitialAdapter) {
        if (Session.isDevelopmentMode) {
            Log.println(
                Log.DEBUG,
                "CAS.AI",
                "$title [${agent.networkInfo.identifier}] Winner content failed to load: ${agent.status}"
            )
        }

        cancelable.cancel()

        agent.setAdListener(null)

        val winner = units.find { it.agent == agent }
        if (winner != null) {
            val state = agent.state
            // State 40 reattaches the unit as listener and restarts it; any other state retries
            // with the mapped status code and 360000.
            if (state == 40) {
                agent.setAdListener(winner)
                winner.restart()
            } else {
                winner.retry(agent.status, AdError.statusToCode(state), 360000)
            }
        }

        // Reached after both branches and also when no unit matches.
        controller.request()
    }
}
