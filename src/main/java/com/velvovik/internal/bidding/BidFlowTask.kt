/*
 * Runs one bidding pass: it walks the manager's units in descending sortPrice order and skips
 * inactive ones. It feeds prices of units that already hold a bid into the controller floor. It
 * then starts a bid or an adapter initialization for the first unit that needs one and returns.
 * Reruns through CallScheduler start again from the top. A pass that ends with no pending work
 * clears manager.task and lets the controller process the response.
 */
package com.velvovik.internal.bidding

import android.content.ActivityNotFoundException
import android.util.Log
import com.velvovik.internal.WeakTask
import com.velvovik.internal.services.Session
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.SettingsListener
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CallScheduler
import android.content.Context
import java.lang.ref.WeakReference

internal class BidFlowTask(
    manager: BidManager,
    context: Context
) : Runnable, SettingsListener {

    val request = BidRequest(context, manager.getFormat())

    val logRequest = StringBuilder()

    /**
     * Sorted once at construction with the manager as comparator, so a unit with sortPrice 3.0
     * comes before one with 1.5; later price changes do not reorder this copy.
     */
    val units = manager.units.sortedArrayWith(manager)

    /**
     * Held weakly so a pending task does not keep the manager alive; every run exits once
     * managerRef() yields null.
     */
    val managerRef = WeakTask(WeakReference(manager))

    /**
     * requestUnit passes this task as the listener for adapter initialization, so a settings
     * update reschedules a full pass.
     */
    override fun onSettingsUpdated(wrapper: NetworkAdapter) = CallScheduler.execute(this)

    init {
        // Units in state 41 are rescheduled with their current status before the first pass.
        for (unit in units) {
            if (unit.state == 41)
                unit.reschedule(unit.status, 0, 0)
        }
    }

    fun logUnitStatus(unit: BiddingUnit, status: String) {
        if (Session.isDevelopmentMode) {
            logRequest.append("\u251C\u2500\u2500 ").append(unit.networkInfo.identifier)
                .append(": ").append(status).appendLine()
        }
    }

    override fun run() {
        val manager = managerRef() ?: return
        if (Session.isPostponed(this)) {
            if (Session.isDevelopmentMode) {
                Log.println(Log.VERBOSE, "CAS.AI", "${manager.title}: Flow was postponed")
            }
            return
        }

        // A bid already in flight blocks a second pass; the pass resumes when the response reruns
        // the task.
        if (request.isActive) {
            if (Session.isDevelopmentMode) {
                Log.println(Log.VERBOSE, "CAS.AI", "${manager.title}: Flow is already running")
            }
            return
        }

        if (Session.isDevelopmentMode) {
            logRequest.clear().append("Flow state").appendLine()
        }

        for (unit in units) {
            // A unit in state 2 halts the whole pass, so lower-ordered units wait for a later run.
            if (unit.state == 2) {
                if (Session.isDevelopmentMode) {
                    Log.println(
                        Log.VERBOSE,
                        "CAS.AI",
                        "${manager.title} [${unit.networkInfo.identifier}] Loading"
                    )
                }
                return
            }

            if (!unit.isActive) {
                if (unit.status.isEmpty()) {
                    logUnitStatus(unit, "Penalty")
                } else {
                    logUnitStatus(unit, unit.status)
                }
                continue
            }

            if (unit.hasBidResponse) {
                // Current unit already have bid response
                logUnitStatus(unit, "Received")
                // The bid price goes to the controller floor, which requestUnit reads when it
                // places bids for later units.
                managerRef()?.controller?.applyFloor(unit.price)
                continue
            }

            // Only the first unit that schedules async work is requested per pass; the next run
            // skips units that already hold a response.
            if (requestUnit(manager, unit)) {
                return
            }
        }

        if (Session.isDevelopmentMode) {
            Log.println(Log.VERBOSE, "CAS.AI", "${manager.title}: $logRequest")
            logRequest.clear()
        }

        // Only the task still stored in manager.task finishes the flow, and it clears the field
        // before processResponse.
        if (this == manager.task) {
            manager.task = null
            manager.controller.processResponse()
        } else {
            // Dead task
            if (Session.isDevelopmentMode) {
                Log.println(Log.VERBOSE, "CAS.AI", "${manager.title}: Request Task mismatch")
            }
        }
    }

    /**
     * May throw an exception.
     * @return true if some async work was scheduled
     */
    private fun requestUnit(
        manager: BidManager,
        unit: BiddingUnit
    ): Boolean {
        // The finally block hands the unit to manager.setListener on every exit, including early
        // returns and caught errors.
        try {
            val adapter = Session.adapters.find(unit.network)
            if (adapter == null) {
                unit.status = "Adapter not found"
                logUnitStatus(unit, unit.status)
                return false
            }
            if (adapter.isInitialized) {
                if (Session.isDevelopmentMode) {
                    Log.println(
                        Log.VERBOSE,
                        "CAS.AI",
                        "${manager.title} [${unit.networkInfo.identifier}] Begin request"
                    )
                }
                // Continue request
                unit.startRequest(manager)
                val floor = manager.controller.floor
                request.placeBid(unit, floor)
                return true
            }
            // A null error means initialization can still succeed, so the unit waits and the task
            // reruns through onSettingsUpdated. A non-null error is recorded and the pass moves on
            // to the next unit.
            val error = adapter.errorMessage
            if (error == null) {
                if (Session.isDevelopmentMode) {
                    Log.println(
                        Log.VERBOSE,
                        "CAS.AI",
                        "${manager.title} [${unit.networkInfo.identifier}] Wait of network initialization"
                    )
                }
                unit.status = "Initialize"
                unit.state = 1
                adapter.initialize(this) // Return to request start
                return true
            }
            logUnitStatus(unit, "Init error: $error")
            unit.status = error
            return false
        } catch (e: ActivityNotFoundException) {
            // This catch comes before Throwable, which would otherwise absorb it, and retries with
            // 5000 instead of the 360000 used for other errors.
            unit.retry("Required Activity context", 0, 5000)
            return false
        } catch (e: Throwable) {
            unit.retry(e.toString(), 0, 360000)
            return false
        } finally {
            manager.setListener(unit)
        }
    }
}
