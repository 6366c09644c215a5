/*
 * Runs one mediation waterfall for a placement group by walking the units array from unitIndex and
 * handing at most one agent request at a time to the RequestQueue. run skips units below the
 * current priority, initializes adapters, creates agents, and stops at the first unit that must
 * wait. Agent callbacks either resume that walk through CallScheduler or end the pass.
 * dispatchRequest then lowers priority and starts a new pass from index 0 through scheduleNext, or
 * finishes the group. State shared between calls: unitIndex, with units.size meaning no pass is
 * active; the agents map of in-flight agents by request id; and the units array, whose entries
 * createAgent replaces with agents.
 */
package com.velvovik.internal.mediation

import ads.AdSize
import ads.AdType
import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import com.velvovik.internal.bidding.BiddingLog
import com.velvovik.internal.consent.ConsentLog
import com.velvovik.internal.services.CASServices
import com.velvovik.mediation.InterstitialAdReadyListener
import com.velvovik.mediation.MediationAdListener
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.SettingsListener
import com.velvovik.sdk.base.CallScheduler

internal class Waterfall(
    private val adType: AdType,
    val units: Array<MediationAdListener>,
    private var priority: Int,
    private val controller: PlacementGroup
) : Runnable, SettingsListener, MediationController, MediationCallback {

    override val settings get() = adType
    override val name get() = "${controller.name} Waterfall"
    override val context: Context?
        get() = controller.contextHolder.get()

    override val format: AdSize? get() = controller.adSize

    /**
     * Holds at most one in-flight agent per request id, so run never lets two different agents
     * with the same id load at once.
     */
    private val agents = HashMap<String, InterstitialAdReadyListener>()
    /**
     * Starts at units.size, so a first run goes straight to dispatchRequest; only scheduleNext
     * resets it to 0 to begin a real pass.
     */
    private var unitIndex = units.size
    private val requestQueue = RequestQueue()

    /**
     * Called back after adapter.initialize(this); run had returned without advancing unitIndex, so
     * the walk resumes at the unit whose adapter was initializing.
     */
    override fun onSettingsUpdated(wrapper: NetworkAdapter) {
        run()
    }

    override fun setListener(unit: MediationAdListener) {
        controller.setUnitState(unit, 2)
    }

    /**
     * Clears this agent from the in-flight map and the queue before reporting its value, so a
     * later run does not treat its request id as still busy.
     */
    override fun onAdLoaded(agent: InterstitialAdReadyListener) {
        if (agents.isNotEmpty() && agents[agent.request.id] == agent) {
            agents.remove(agent.request.id)
        }
        if (requestQueue.isSameUnit(agent)) {
            requestQueue.cancel()
        }
        controller.onAgentFinished(agent.unitValue)

        // A load during an active pass ends it early: with 5 units and unitIndex 2, unitIndex
        // becomes 5 and dispatchRequest moves on to the next priority or finishes.
        if (unitIndex < units.size) {
            unitIndex = units.size
            dispatchRequest(controller)
        } else {
            controller.onNoAgents()
        }
    }

    override fun onAdFailed(agent: InterstitialAdReadyListener) {
        if (agents.isNotEmpty() && agents[agent.request.id] == agent) {
            agents.remove(agent.request.id)
        }
        // Only a failure from the agent currently in the queue resumes the walk; failures from
        // other agents just clear their map entry.
        if (requestQueue.isActive() && requestQueue.isSameUnit(agent)) {
            requestQueue.cancel()
            // unitIndex was not advanced before schedule returned, so run resumes at this same
            // unit. It is then skipped by status or canRequest.
            CallScheduler.schedule(this)
        }
    }

    override fun run() {
        // Returning here leaves unitIndex untouched, so the next run starts again at the same
        // unit.
        if (CASServices.isPostponed(this)) {
            if (CASServices.isLogEnabled) {
                BiddingLog.log(name, ": Request was postponed", Log.VERBOSE, "CAS.AI")
            }
            return
        }
        while (unitIndex < units.size) {
            val unit = units[unitIndex]
            // Priority only drops between passes, so a unit with priority 1 is skipped in the pass
            // at priority 2 and tried in the pass at priority 1.
            if (unit.request.priority < priority) {
                unitIndex++
                continue
            }
            val floor = controller.floor
            // Ends the whole pass at the first unit below a positive floor instead of skipping
            // just that unit: floor 1.5 and unit value 1.2 sets unitIndex to units.size. A floor
            // of 0.0 or less turns the check off.
            if (floor > 0.0 && unit.unitValue < floor) {
                if (CASServices.isLogEnabled) Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    "$name [${unit.request.networkName}] Skipped with floor $floor"
                )
                unitIndex = units.size
                break
            }
            // Read before statusText is overwritten, so the controller is told about a status-text
            // unit only the first time it gets a message.
            val noMessage = unit.statusText.isEmpty()
            val adapter = CASServices.networks.getAdapter(unit.request.id)
            if (adapter == null) {
                unit.statusText = "Adapter not found"
                unit.status = 52
                if (noMessage) {
                    controller.setUnitState(unit, 2)
                }
                unitIndex++
                continue
            } else if (!adapter.isInitialized) {
                // A null message means the adapter can still be initialized, so run returns and
                // waits for onSettingsUpdated. A non-null message is stored and the unit is
                // skipped.
                val isPostponed = adapter.getErrorMessage()
                if (isPostponed == null) {
                    unit.statusText = "Initializing"
                    adapter.initialize(this)
                    if (noMessage) {
                        controller.setUnitState(unit, 2)
                    }
                    return
                }
                unit.statusText = isPostponed
                if (noMessage) {
                    controller.setUnitState(unit, 2)
                }
                unitIndex++
                continue
            } else if (unit.status == 1) {
                // On success createAgent puts the agent at units[unitIndex], so the cast below
                // finds it; if creation failed, the plain unit stays there and the cast skips it.
                createAgent(unitIndex, adapter)
            }
            val agent = units[unitIndex] as? InterstitialAdReadyListener
            if (agent == null) {
                unitIndex++
                continue
            }
            // An agent with status 2 halts the walk without advancing unitIndex.
            if (agent.status == 2) {
                return
            }
            if (agent.canRequest) {
                // The finally block runs on every exit from the try, including the returns after
                // an immediate load or a queued request, so every agent that passes canRequest is
                // reported to the controller.
                try {
                    // If the agent has shown an ad, skip request for this agent
                    if (agent.getShowingAd() != null) {
                        agent.statusText = "Agent still visible"
                    } else {
                        agent.attachWaterfall(this)

                        // Agent is already loaded before the request
                        if (agent.isReady) {
                            agent.onAdLoaded()
                            return
                        }

                        val agentID = agent.request.id
                        val sameAgent = agents[agentID]
                        // When a different agent with the same request id is still in flight, this
                        // agent only gets a status text and the walk moves on.
                        if (sameAgent != null && sameAgent != agent) {
                            agent.statusText = "Another is already processed"
                        } else {
                            if (CASServices.isLogEnabled) Log.println(
                                Log.VERBOSE,
                                "CAS.AI",
                                "$name [${agent.request.networkName}] Begin request"
                            )
                            agents[agentID] = agent
                            // Execute request to the agent and wait for onAdLoaded or onAdFailed callbacks
                            requestQueue.schedule(agent)
                            return
                        }
                    }
                } catch (error: ActivityNotFoundException) {
                    // When application have not started any Activity
                    agent.markFailed("Required Activity context", 0, 5000)
                } catch (error: Throwable) {
                    agent.markFailed(error.toString(), 0, 360000)
                } finally {
                    // Here agent have new status and need update unit state in controller
                    controller.setUnitState(agent, 2)
                }
            }
            unitIndex++
        }
        dispatchRequest(controller)
    }

    /**
     * Picks the init method by adType.id and loads the agent with the unit's value and request. On
     * success it replaces units[index] with the agent. Every outcome except a missing adapter ends
     * by destroying the original unit's request and reporting the entry now at index.
     */
    fun createAgent(index: Int, adapter: NetworkAdapter?) {
        val unit = units[index]
        if (adapter == null) {
            Log.println(
                Log.WARN,
                "CAS.AI",
                "$name [${unit.request.networkName}] Try create agent with lost adapter"
            )
            return
        }
        try {
            val agent = when (adType.id) {
                2 -> {
                    adapter.initInterstitial(unit.request)
                }
                4 -> {
                    adapter.initRewarded(unit.request)
                }
                1 -> {
                    // A null adSize makes !! throw NullPointerException, which the Throwable
                    // branch turns into status 51.
                    adapter.initBanner(unit.request, controller.adSize!!)
                }
                else -> throw NotImplementedError()
            }
            agent.load(this, unit.unitValue, unit.request)
            units[index] = agent
            if (CASServices.isLogEnabled) Log.println(
                Log.VERBOSE,
                "CAS.AI",
                "$name [${unit.request.networkName}] Agent created"
            )
        } catch (error: NotImplementedError) {
            if (CASServices.isLogEnabled) Log.println(
                Log.DEBUG,
                "CAS.AI",
                "$name [${unit.request.networkName}] Create for not supported format"
            )
            unit.statusText = "Format not supported"
            unit.status = 51
        } catch (error: ActivityNotFoundException) {
            if (CASServices.isLogEnabled) Log.println(
                Log.DEBUG,
                "CAS.AI",
                "$name [${unit.request.networkName}] Init Agent delayed: $error"
            )
            // Keeping status 1 lets a later pass try to create the agent again.
            unit.statusText = "Wait of Activity"
            unit.status = 1
        } catch (error: Throwable) {
            unit.statusText = error.localizedMessage ?: ""
            Log.println(
                Log.WARN,
                "CAS.AI",
                "$name [${unit.request.networkName}] Create failed: ${unit.statusText}"
            )
            unit.status = 51
        }
        unit.request.destroy()
        setListener(units[index])
    }

    /**
     * Ends the current pass by setting unitIndex to units.size. With logging on it prints one
     * character per unit: statuses 0, 3 and 52 give "name: *+-".
     */
    fun dispatchRequest(group: PlacementGroup) {
        unitIndex = units.size
        if (CASServices.isLogEnabled) {
            if (units.isNotEmpty()) {
                val text = StringBuilder(name)
                text.append(": ")
                // One character per unit status
                units.forEach { unit ->
                    text.append(
                        when (unit.status) {
                            0 -> '*'
                            1, 51 -> '_'
                            2 -> '~'
                            3 -> '+'
                            30, 32, 33, 36, 52 -> '-'
                            40 -> 'T'
                            71, 72, 73 -> '>'
                            else -> '?'
                        }
                    )
                }
                Log.println(Log.VERBOSE, "CAS.AI", "$text")
            }
        }
        // Each pass lowers priority by one: starting at 2, passes run at 2, 1 and 0, and the next
        // dispatch finishes the group.
        if (priority > 0) {
            priority--
            if (units.firstOrNull { it is InterstitialAdReadyListener && it.isReady } != null) {
                group.onNoAgents()
            }
            scheduleNext(group)
        } else {
            group.finish()
        }
    }

    fun scheduleNext(controller: PlacementGroup) {
        // When no pass is active it starts a new pass at index 0. Mid-pass it instead reports the
        // first showable ready agent. Either way it schedules run.
        if (unitIndex >= units.size) {
            unitIndex = 0
            if (CASServices.isLogEnabled) {
                ConsentLog.log(name, ": ", "Begin request with priority $priority", Log.VERBOSE, "CAS.AI")
            }
        } else {
            findReadyAgent()?.let { readyAgent ->
                controller.onAgentFinished(readyAgent.unitValue)
            }
        }
        CallScheduler.schedule(this)
    }

    /**
     * Returns the first ready agent in array order that may show now. While offline, ready agents
     * without canShowOffline are passed over with a log line, and null means none qualifies.
     */
    fun findReadyAgent(): InterstitialAdReadyListener? {
        val connected = CASServices.connectivity.isConnected
        units.forEach { unit ->
            if (unit is InterstitialAdReadyListener && unit.isReady) {
                if (connected || unit.canShowOffline) {
                    return unit
                } else if (CASServices.isLogEnabled) {
                    Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "$name [${unit.request.networkName}] Ready but show are not allowed without network connection"
                    )
                }
            }
        }
        return null
    }
}
