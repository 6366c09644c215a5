/*
 * Builds and runs the loading pipeline for one ad placement. The constructor splits the remote
 * units into a bidding set held by a BidManager and a price-ordered waterfall held by a Waterfall,
 * and both report back to this object as their MediationCore. request() starts a bid flow task and
 * the next waterfall step together, and processResponse() acts once neither side is still busy. It
 * picks the higher-priced ready ad, sends win or loss notices, and then either signals a load or
 * schedules a retry with a growing delay; pickWinner() later hands out the chosen agent. The
 * status, retryTimer, retryCount and floor fields are shared by all these calls, while clear()
 * tears both sides down and copyWithData() swaps in a group built from new config.
 */
package com.velvovik.internal.mediation

import ads.AdSize
import ads.AdType
import ads.ManagerListener
import android.content.Context
import android.util.Log
import com.velvovik.internal.MediationCore
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.WeakTask
import com.velvovik.internal.ads_getError
import com.velvovik.internal.ads_getErrorCode
import com.velvovik.internal.bidding.BidFlowTask
import com.velvovik.internal.bidding.BidLogger
import com.velvovik.internal.bidding.BidManager
import com.velvovik.internal.bidding.BidNotice
import com.velvovik.internal.bidding.NamedBidUnit
import com.velvovik.internal.consent.AdsLogger
import com.velvovik.internal.content.AdContentUtils
import com.velvovik.internal.destroyAgent
import com.velvovik.internal.getRetryInterval
import com.velvovik.internal.impl.AdsManagerImpl
import com.velvovik.internal.services.CASHandler
import com.velvovik.mediation.MediationAdListener
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CallScheduler
import com.velvovik.sdk.base.ScheduledTask
import runtime.AdsRuntime
import support.CallbackBridge
import java.lang.ref.WeakReference

/**
 * When config is present it is appended to the type name to form the placement label used in logs,
 * and floors is read index by index against remoteData.units.
 */
internal open class PlacementGroup(
    val type: AdType,
    remoteData: RemoteConfig,
    floors: FloatArray,
    val config: AdSize?
) : MediationCore {

    /**
     * Set from outside the class. While it is null, request() returns at once and no listener
     * callbacks are sent.
     */
    var manager: AdsManagerImpl? = null

    // Main tasks
    val bidding: BidManager
    val waterfall: Waterfall

    /**
     * Holds the highest price seen in the current round. applyFloor only raises it, and both
     * request() and processResponse() reset it to 0.0.
     */
    var floor = 0.0

    /**
     * Holds the single pending delayed action, which is either a retry or a delayed onLoaded. Each
     * new schedule cancels the previous one before replacing it.
     */
    var retryTimer: ScheduledTask? = null
    /**
     * Goes up by one for each round in processResponse that ends with no ad, and it scales the
     * retry delay. loadWithDelay resets it to 0.
     */
    var retryCount = 0

    val contextRef = WeakTask(null)
    val listenerRef = WeakTask(null)

    /**
     * As used here, 1 is set by onLoaded and 4 means a request was skipped because the manager was
     * not initialized. 2 and 3 block onAdStatusChanged from changing it.
     */
    var status = 0

    init {
        val placementName = config?.let { type.name + it } ?: type.name
        // Starts at 3 when appState is 5 and at 0 otherwise. canServe and loadWithDelay test the
        // same pair of values.
        status = if (AdsRuntime.settings.appState != 5) 0 else 3

        val floorsList = ArrayList<Pair<MediationInfo, Float>>()
        // Floors and units are paired by index. Floors past the end of the unit list are dropped,
        // and a price of -0.1 or lower drops its unit. For example, floors [1.5, -1.0, 0.3] with
        // three units keeps units 0 and 2.
        if (remoteData.enabled) {
            val remoteUnits = remoteData.units
            var i = 0
            floors.forEach { price ->
                if (i < remoteUnits.size && price > -0.1f) {
                    floorsList += remoteUnits[i] to price
                }
                i++
            }
        }

        if (floorsList.size > 1) floorsList.sortWith(Comparator(FloorComparator.compareFloors))

        val bidders = arrayListOf<BiddingUnit>()
        val bidType = type.bidType
        // The bid type with bit 8 set, for example 1 or 8 = 9. It is used only for the second
        // agent that is tried when bidType is 1.
        val bannerBidType = bidType or 8

        // A list iterator is used so that a unit which gets a bidding agent can be marked in place
        // with price -1. The waterfall pass below skips entries marked this way.
        val floorsListIterator = floorsList.listIterator()
        while (floorsListIterator.hasNext()) {
            val item = floorsListIterator.next()
            val unit = item.first

            // Units with no adapter, units whose adapter is in state 52, and units whose adapter
            // returns 0 from supportBidding() are left unchanged in floorsList and can still join
            // the waterfall.
            val adapter = CASHandler.mediationManager.findAdapter(unit.label) ?: continue
            if (adapter.state == 52) continue

            if (adapter.supportBidding() == 0) continue

            try {
                var biddingAgent: BiddingUnit? = null
                val mediation = unit.settings.optString("mediation")

                // A non-empty "mediation" setting other than "cas", compared in lowercase, routes
                // the unit through a NamedBidUnit. If that unit's displayName equals the unit
                // label, the named agent is discarded and the normal path below is taken.
                if (mediation.isNotEmpty()) {
                    val mediationName = mediation.lowercase()
                    if (mediationName != "cas") {
                        biddingAgent = NamedBidUnit(bidType, unit, mediationName)
                        if (biddingAgent.displayName != unit.label) {
                            // Migration and connection each have their own try block, so a throw
                            // in one still lets the other run. Both kinds of failure are only
                            // logged as warnings.
                            try {
                                val mediationDisplayName =
                                    biddingAgent.unitName.uppercase()
                                adapter.log("Migrate to '$mediationDisplayName' mediation")
                                adapter.migrateToMediation(
                                    biddingAgent.displayName,
                                    bidType,
                                    unit
                                )
                            } catch (e: Throwable) {
                                adapter.warning("Migrate to mediation: $e")
                            }
                            try {
                                CASHandler.mediationManager.findAdapter(biddingAgent.displayName)
                                    ?.connectToOwnMediation(biddingAgent)
                            } catch (e: Throwable) {
                                adapter.warning("Connect to mediation: $e")
                            }
                        } else biddingAgent = null
                    }
                }

                // This is the normal path, which calls adapter.initBidding for bidType. For
                // bidType 1 a second agent is also built with bannerBidType and no size; it
                // becomes the main agent when the first is null and is added alongside it
                // otherwise.
                if (biddingAgent == null) {
                    CASHandler.mediationManager.prepare(unit)

                    biddingAgent = adapter.initBidding(bidType, unit, config)
                    if (bidType == 1) {
                        val fallbackAgent = adapter.initBidding(bannerBidType, unit, null)
                        if (biddingAgent == null) biddingAgent = fallbackAgent
                        else if (fallbackAgent != null) bidders += fallbackAgent
                    }
                }

                if (biddingAgent != null) {
                    bidders += biddingAgent
                    // Price -1 marks the unit as taken by bidding, so this entry is not added to
                    // the waterfall as well.
                    floorsListIterator.set(unit to -1f)
                }
            } catch (e: Throwable) {
                // A throw for one unit is logged and the loop moves on. That unit keeps its price,
                // so it may still reach the waterfall.
                Log.println(Log.ERROR, "CAS.AI", "$placementName [${unit.label}] $e")
            }
        }

        val waterfallAgents = arrayListOf<MediationAdListener>()

        var needEndless = false
        var maxPriority = 0

        floorsList.forEach { item ->
            if (item.second < 0) return@forEach // Skip used network
            val unit = item.first
            val adapter = CASHandler.mediationManager.findAdapter(unit.label)
            if (adapter != null && adapter.state != 52) {
                // A unit whose label already has a bidder joins the waterfall only when its
                // adapter allows waterfall alongside bidding.
                if (adapter.isWaterfallAllowedWithBidding
                    || !containsNetwork(bidders, unit.label)
                ) {
                    if (unit.priority > maxPriority) maxPriority = unit.priority
                    if (!needEndless && unit.label == "PSVTarget") needEndless = true
                    waterfallAgents += BidUnit(unit, item.second.toDouble())
                }
            }
        }

        // The endless unit is appended last with price 0.0 and priority 12. This happens only when
        // a PSVTarget unit was added and remoteData.endlessMode is not zero.
        if (needEndless && remoteData.endlessMode != 0) {
            val endlessInfo = MediationInfo("PSVTarget", "Endless", 12)
            waterfallAgents += BidUnit(endlessInfo, 0.0)
        }

        // Rewarded placements and waterfalls with fewer than six agents always pass priority 0.
        // For example, five agents with priority 3 still pass 0.
        if (type == AdType.Rewarded || waterfallAgents.size < 6) maxPriority = 0

        // Named bidding units are kept out of the bid manager
        val biddingUnits = bidders.filter { it !is NamedBidUnit }

        // NamedBidUnit agents were still counted by containsNetwork above, so their networks stay
        // out of the waterfall unless the adapter allows both.
        bidding = BidManager(
            type,
            biddingUnits.toTypedArray<BiddingUnit>(),
            this
        )

        waterfall = Waterfall(
            type,
            waterfallAgents.toTypedArray<MediationAdListener>(),
            maxPriority,
            this
        )

        // Listeners are wired only after both managers exist, so each unit reports to its own
        // manager.
        bidding.units.forEach { it.setListener(bidding) }

        waterfall.units.forEach { it.setListener(waterfall) }

        if ((biddingUnits.isNotEmpty() || waterfallAgents.isNotEmpty()) && CASHandler.isTestEnabled()) {
            AdsLogger.log(
                placementName,
                ": ",
                "Init Bidding[${biddingUnits.size}] and Waterfall[${waterfallAgents.size}] networks",
                Log.DEBUG,
                "CAS.AI"
            )
        }
    }

    override val name: String
        get() = type.name

    /**
     * Returns false in the same status 3 and appState 5 case that the constructor sets up.
     * Otherwise it is true when there is a last-page ad, a ready waterfall agent or a ready bid,
     * checked in that order.
     */
    fun canServe(manager: AdsManagerImpl): Boolean {
        if (status == 3
            && AdsRuntime.settings.appState == 5
        ) return false
        return manager.lastPageAd != null
                || waterfall.findReadyAgent() != null
                || bidding.findBestReady() != null
    }

    /**
     * Only raises the floor. For example, with a floor of 2.0 a price of 1.5 leaves the floor at
     * 2.0.
     */
    fun applyFloor(price: Double) {
        if (floor < price) {
            floor = price
            if (CASHandler.isDebug)
                AdsLogger.log(
                    name,
                    ": ",
                    "Apply request floor ${CASHandler.formatForPrice.format(price)}",
                    Log.DEBUG,
                    "CAS.AI"
                )
        }
    }

    /**
     * Cancels the previous timer first, so only one retry is ever pending. The callback holds only
     * a weak reference, so a group that is gone before the timer fires is skipped.
     */
    fun scheduleRetry(timeout: Int) {
        if (CASHandler.isDebug)
            AdsLogger.log(name, ": ", "Wait of automatic request after $timeout ms", Log.DEBUG, "CAS.AI")
        retryTimer?.cancel()
        val ref = WeakReference(this)
        retryTimer = CallScheduler.postDelayed(timeout) {
            ref.get()?.let {
                if (CASHandler.isDebug)
                    AdsLogger.log(it.name, ": ", "Automatic request retry ${it.retryCount}", Log.DEBUG, "CAS.AI")
                // retryIfAllowed calls request() only when appState is not 5.
                it.retryIfAllowed()
            }
        }
    }

    /**
     * Status 3 ignores the update entirely, and status 2 logs it but keeps the status and sends
     * nothing. Otherwise status takes the given value, and for types other than banner each
     * ManagerListener in the manager's callback list gets onAdError with the ads_getError text.
     */
    open fun onAdStatusChanged(adError: Int, status: Int) {
        if (this.status == 3) return
        if (CASHandler.isDebug)
            AdsLogger.log(name, ": ", "Ads status: " + adError.ads_getError(), Log.DEBUG, "CAS.AI")
        if (this.status == 2) return
        this.status = status
        if (type != AdType.Banner) {
            val message = adError.ads_getError()
            manager?.callbacks?.let { callbacks ->
                var node = callbacks.head
                while (node != null) {
                    // next is read before the callback, so the walk does not rely on the node
                    // after its listener has run. A listener that throws is logged and the
                    // remaining listeners still run.
                    val next = node.next
                    try {
                        (node.value as ManagerListener).onAdError(type, message)
                    } catch (e: Throwable) {
                        Log.e("CAS", "From event", e)
                    }
                    node = next
                }
            }
        }
    }

    /**
     * Passes the listener held in listenerRef to CallbackBridge.dispatch, or null when none is
     * held.
     */
    fun onUnitShown(unit: MediationAdListener, code: Int) {
        val loader = listenerRef.ref
        CallbackBridge.dispatch(loader?.get())
    }

    /**
     * Logs every failure with the network label. For the LastPage network it also clears the
     * manager's last-page ad and stops there.
     */
    fun onUnitFailed(unit: MediationAdListener, error: Throwable) {
        val networkName = unit.networkInfo.label
        val message = "$name The Ad from $networkName was failed with"
        Log.e("CAS.AI", message + ": " + error.javaClass.name, error)
        if (networkName == "LastPage") {
            manager?.setLastPage(null)
            return
        }
        if (error.message == null) {
            error.toString()
        }
    }

    /**
     * Acts once per change to status 1, so repeated calls while already loaded do nothing. Banner
     * placements change status here but send no onAdLoaded.
     */
    open fun onLoaded() {
        if (status == 1) return
        status = 1

        if (type != AdType.Banner) {
            manager?.callbacks?.let { callbacks ->
                var node = callbacks.head
                while (node != null) {
                    // Uses the same walk as onAdStatusChanged: next is read first, and a listener
                    // that throws is logged without stopping the rest.
                    val next = node.next
                    try {
                        (node.value as ManagerListener).onAdLoaded(type)
                    } catch (e: Throwable) {
                        Log.e("CAS", "From event", e)
                    }
                    node = next
                }
            }
        }
    }

    /**
     * Stops the timer and drops the manager. It then cancels the bid timeout, cuts the pending bid
     * request off from its owner and releases every bidding unit, while waterfall agents lose
     * their listener and are destroyed.
     */
    fun clear() {
        retryTimer?.cancel()
        retryTimer = null
        manager = null

        val bidding = bidding
        bidding.timeoutTask.cancel()
        val bidRequest = bidding.request
        if (bidRequest != null) {
            bidRequest.owner.ref = null
            bidding.request = null
        }
        bidding.units.forEach { it.release() }

        val waterfall = waterfall
        waterfall.requestTask.cancel()
        waterfall.units.forEach {
            if (it is MediationAgent) {
                it.setListener(null)
                destroyAgent(it)
            }
        }
        // Moving the position to the end marks the waterfall as finished, which is the condition
        // processResponse checks.
        waterfall.position = waterfall.units.size
    }

    /**
     * A bid wins only when its floor is strictly higher than the waterfall agent's floor, so equal
     * floors go to the waterfall. For example, a bid of 1.2 against a waterfall agent at 1.2
     * returns the waterfall agent.
     */
    fun pickWinner(): MediationAgent? {
        val waterfall = waterfall
        val networkAgent = waterfall.findReadyAgent()

        val bidding = bidding
        val biddingAgent = bidding.findBestReady()

        if (biddingAgent != null
            && (networkAgent == null || networkAgent.floor < biddingAgent.floor)
        ) {
            if (CASHandler.isDebug)
                Log.println(
                    Log.VERBOSE,
                    "CAS.AI",
                    "${bidding.name} [${biddingAgent.networkInfo.identifier}] Prepare to present"
                )
            // The returned agent is taken out of the bidding unit that holds it, and then that
            // unit is told through onAgentDetached.
            val owner = bidding.units.firstOrNull { it.agent == biddingAgent }
            if (owner != null) {
                owner.setAgent(null)
                owner.onAgentDetached()
            }
            return biddingAgent
        }

        if (networkAgent != null) {
            if (CASHandler.isDebug)
                Log.println(
                    Log.VERBOSE,
                    "CAS.AI",
                    "${waterfall.name} [${networkAgent.networkInfo.identifier}] Prepare to present"
                )
            // For banners the chosen agent's slot is refilled with a new agent resolved by label
            // from CASHandler.networks, and that slot is requested at once. An agent not found in
            // the list only logs a warning.
            if (waterfall.type == AdType.Banner) {
                val index = waterfall.units.indexOf(networkAgent)
                if (index < 0) {
                    Log.println(
                        Log.WARN,
                        "CAS.AI",
                        "${waterfall.name} [${networkAgent.networkInfo.identifier}] Try Free detached agent from waterfall"
                    )
                } else {
                    waterfall.replaceAgent(index, CASHandler.networks.resolve(networkAgent.networkInfo.label))
                    waterfall.requestAgent(waterfall.units[index])
                }
            }
            return networkAgent
        }

        return null
    }

    /**
     * Resets retryCount and any timer, then calls onLoaded either now or after a delay. Banners
     * use bannerDelay, interstitials use the refresh delay and other types use 0, and any delay
     * under 100 ms fires at once. For example, 50 ms calls onLoaded directly while 3000 ms waits.
     */
    fun loadWithDelay() {
        retryCount = 0
        retryTimer?.cancel()
        retryTimer = null
        if (status == 3
            && AdsRuntime.settings.appState == 5
        ) return
        if (CASHandler.isDebug) BidLogger.log(name, ": Ads status: Loaded", Log.DEBUG, "CAS.AI")
        val time = when (type) {
            AdType.Banner -> CASHandler.bannerDelay
            AdType.Interstitial -> AdContentUtils.getRefreshDelay()
            else -> 0
        }
        if (time < 100) onLoaded()
        else {
            if (CASHandler.isDebug)
                AdsLogger.log(name, ": ", "Wait of loaded callback after $time ms", Log.DEBUG, "CAS.AI")
            val ref = WeakReference(this)
            retryTimer = CallScheduler.postDelayed(time) {
                // The weak reference means no callback runs if the group is gone by then.
                ref.get()?.onLoaded()
            }
        }
    }

    // Returns true when the request is postponed
    fun requestAfterWait(time: Int, limit: Int): Boolean {
        // A wait below the limit is not postponed. At or above it, when appState is not 5 a retry
        // is scheduled for time - limit ms; otherwise the status changes with 2001 and 2. For
        // example, a time of 90000 with a limit of 60000 retries in 30000 ms, and the log shows 0
        // minutes because of integer division.
        if (time < limit) return false
        if (AdsRuntime.settings.appState != 5) {
            scheduleRetry(time - limit)
        } else {
            if (CASHandler.isDebug)
                AdsLogger.log(
                    name,
                    ": ",
                    "Request will be available in ${(time - limit) / 60000} minutes",
                    Log.DEBUG,
                    "CAS.AI"
                )
            onAdStatusChanged(2001, 2)
        }
        return true
    }

    // Runs the Bidding request and starts the Waterfall request
    open fun request() {
        // Cancel any delayed requests
        retryTimer?.cancel()
        retryTimer = null
        val manager = manager ?: return

        // Status 4 records that a request was skipped, and copyWithData requests again when it
        // sees it.
        if (!manager.initialized) {
            status = 4
            return
        }

        if (!manager.isEnabled(type)) {
            BidLogger.log(name, ": Request was rejected due to a disabled manager", Log.WARN, "CAS.AI")
            onAdStatusChanged(1002, 2)
            return
        }

        // Request if allowed loading by timer for banner
        if (type == AdType.Banner
            && requestAfterWait(CASHandler.bannerDelay, 60000)
        ) return

        if (type == AdType.Interstitial) {
            if (requestAfterWait(AdContentUtils.getRefreshDelay(), 180000))
                return
        }

        // The floor is reset before any bids are gathered in this round.
        floor = 0.0
        var bidRequest = bidding.request

        // A new BidFlowTask starts only when no request is pending, the timeout is not running and
        // there are bidding units. Its context comes from contextRef, falling back to the shared
        // context service.
        if (bidRequest == null && !bidding.timeoutTask.isActive) {
            if (bidding.units.isEmpty()) {
                if (CASHandler.isDebug)
                    BidLogger.log(bidding.name, ": Skip empty request", Log.VERBOSE, "CAS.AI")
            } else {
                if (CASHandler.isDebug)
                    BidLogger.log(bidding.name, ": Begin request", Log.VERBOSE, "CAS.AI")

                val context = contextRef.ref?.get() as Context? ?: CASHandler.contextService.context
                bidRequest = BidFlowTask(bidding, context).also {
                    bidding.request = it
                }
            }
        } else {
            // Otherwise a bidding round is already running, so the ready unit with the highest
            // floor raises the floor. On equal floors the later unit wins.
            var best: BiddingUnit? = null
            bidding.units.forEach {
                if (it.isReady() && (best == null || !(best!!.floor > it.floor))) {
                    best = it
                }
            }
            best?.let { applyFloor(it.floor) }
        }
        // The task is handed to CallScheduler.post rather than run here, and the waterfall step
        // below is scheduled in the same call.
        bidRequest?.let { CallScheduler.post(it) }

        // Request Waterfall to run simultaneously with Bidding
        waterfall.scheduleNext(this)
    }

    open fun retryIfAllowed() {
        if (AdsRuntime.settings.appState != 5)
            request()
    }

    /**
     * Acts only when bidding has no pending request or active timeout and the waterfall position
     * has reached its end. Otherwise it only logs which side is still pending.
     */
    fun processResponse() {
        if (bidding.request == null && !bidding.timeoutTask.isActive) {
            if (waterfall.position >= waterfall.units.size) {
                floor = 0.0
                var biddingAgent: BiddingUnit? = null
                bidding.units.forEach {
                    // Finds the highest ready bid, and on equal floors the later unit wins.
                    if (it.isReady() && (biddingAgent === null || !(biddingAgent!!.floor > it.floor)))
                        biddingAgent = it
                }
                var waterfallAgent: MediationAgent? = null
                // Takes the first ready waterfall agent in list order, not the highest-priced one.
                for (unit in waterfall.units) {
                    if (unit is MediationAgent) {
                        if (unit.isAdReady()) {
                            waterfallAgent = unit
                            break
                        }
                    }
                }

                val biddingResult = biddingAgent
                // Uses the same strict rule as pickWinner, so the bid needs a higher floor than
                // the waterfall agent.
                if (biddingResult != null
                    && (waterfallAgent === null
                            || waterfallAgent.floor < biddingResult.floor)
                ) {
                    val loser = waterfallAgent
                    if (loser != null && CASHandler.isDebug) {
                        Log.println(
                            Log.DEBUG,
                            "CAS.AI",
                            "${waterfall.name} [${loser.networkInfo.identifier}] Loss with ${
                                CASHandler.formatForPrice.format(loser.floor)
                            }"
                        )
                    }
                    val price = biddingResult.floor
                    if (CASHandler.isDebug) {
                        Log.println(
                            Log.DEBUG,
                            "CAS.AI",
                            "${bidding.name} [${biddingResult.networkInfo.identifier}] Won with ${
                                CASHandler.formatForPrice.format(price)
                            }"
                        )
                    }
                    // A bid that is already loaded gets sendNotice. Otherwise a win notice is
                    // built with a clearing price and the name of the network that set it.
                    if (biddingResult.isBidLoaded()) bidding.sendNotice(biddingResult)
                    else {
                        var clearingName: String
                        var clearingPrice: Double
                        if (loser != null) {
                            clearingName = loser.networkName
                            val loserPrice = loser.floor
                            // The clearing price sits 10% of the way from the waterfall price up
                            // to the bid. For example, a bid of 2.0 against a waterfall price of
                            // 1.0 gives 1.1.
                            clearingPrice = (price - loserPrice) * 0.1 + loserPrice
                        } else {
                            clearingName = ""
                            clearingPrice = 0.0
                        }

                        // Any other bid strictly between the clearing price and the winning price
                        // replaces it. For example, a 1.5 bid lifts the clearing price from 1.1 to
                        // 1.5 under that network's name.
                        bidding.units.forEach {
                            if (it != biddingResult
                                && clearingPrice < it.floor && it.floor < price
                            ) {
                                clearingPrice = it.floor
                                clearingName = it.networkName
                            }
                        }

                        // With no loser and no other bid the price is still 0, so 80% of the
                        // winning price is used instead; a bid of 2.0 gives 1.6.
                        if (clearingPrice < 0.0001) clearingPrice = price * 0.8

                        if (CASHandler.isDebug)
                            Log.println(
                                Log.VERBOSE,
                                "CAS.AI",
                                "${bidding.name} [${biddingResult.networkInfo.identifier}] " +
                                        "Send Win notice, clearing price: ${
                                            CASHandler.formatForPrice.format(clearingPrice)
                                        }"
                            )

                        BidNotice(
                            bidding,
                            biddingResult,
                            0,
                            clearingPrice,
                            clearingName
                        ).notifyWinner(biddingResult)
                    }
                    return
                }

                if (waterfallAgent != null) {
                    val loser = biddingAgent
                    if (loser != null && CASHandler.isDebug) {
                        Log.println(
                            Log.DEBUG,
                            "CAS.AI",
                            "${bidding.name} [${loser.networkInfo.identifier}] Loss with ${
                                CASHandler.formatForPrice.format(loser.floor)
                            }"
                        )
                    }
                    // Here the waterfall has won, so every bidding unit is notified with code 103,
                    // the waterfall price and the network name. After that,
                    // waterfall.controller.loadWithDelay reports the load.
                    BidNotice(
                        bidding,
                        null,
                        103,
                        waterfallAgent.floor,
                        waterfallAgent.networkName
                    ).notifyUnits(bidding.units)

                    if (CASHandler.isDebug) {
                        Log.println(
                            Log.DEBUG,
                            "CAS.AI",
                            "${waterfall.name} [${waterfallAgent.networkInfo.identifier}] Won with ${
                                CASHandler.formatForPrice.format(waterfallAgent.floor)
                            }"
                        )
                    }

                    waterfall.controller.loadWithDelay()
                    return
                }

                // Neither side has an ad at this point. The highest statusCode strictly between 30
                // and 40 across both lists is picked, starting from 30; for example, codes 12, 33
                // and 37 give 37, and none in range leaves 30.
                var maxAdError = 30
                waterfall.units.forEach { unit ->
                    if (maxAdError < unit.statusCode && unit.statusCode < 40)
                        maxAdError = unit.statusCode
                }
                bidding.units.forEach { unit ->
                    if (maxAdError < unit.statusCode && unit.statusCode < 40)
                        maxAdError = unit.statusCode
                }

                val adStatus = maxAdError.ads_getErrorCode()
                val manager = manager
                if (manager != null) {
                    // A last-page ad still counts as a load. retryCount is saved and restored
                    // around loadWithDelay because that method resets it, so the backoff keeps
                    // growing.
                    if (manager.lastPageAd != null) {
                        val previousCount = retryCount
                        loadWithDelay()
                        retryCount = previousCount
                    } else if (status == 0)
                        onAdStatusChanged(adStatus, 2)

                    val settings = AdsRuntime.settings
                    if (settings.appState != 5
                        && (waterfall.units.isNotEmpty() || bidding.units.isNotEmpty())
                    ) {
                        // The delay is getRetryInterval / 5 × retryCount, and the count starts
                        // over once it passes 200. For example, an interval of 30000 gives a first
                        // retry at 6000 ms and a second at 12000 ms.
                        if (retryCount > 200) retryCount = 0
                        retryCount += 1
                        scheduleRetry(getRetryInterval(settings) / 5 * retryCount)
                    }
                }
            } else if (CASHandler.isDebug)
                BidLogger.log(name, ": Wait of Waterfall response", Log.DEBUG, "CAS.AI")
        } else if (CASHandler.isDebug)
            BidLogger.log(name, ": Wait of Bidding response", Log.DEBUG, "CAS.AI")
    }

    /**
     * The manager is set before copy.request() because request returns without one. This group is
     * cleared only after that, so callers must keep the returned copy.
     */
    open fun copyWithData(data: RemoteConfig, floors: FloatArray): PlacementGroup {
        val copy = PlacementGroup(type, data, floors, config)
        copy.manager = manager
        val oldStatus = status
        if (oldStatus == 4
            || AdsRuntime.settings.appState != 5
        ) copy.request()

        clear()
        return copy
    }

    companion object {
        /**
         * Matches each bidder's networkName against the given network label.
         */
        fun containsNetwork(
            list: ArrayList<BiddingUnit>,
            networkName: String
        ): Boolean {
            for (old in list) {
                if (old.networkName == networkName) return true
            }
            return false
        }
    }
}
