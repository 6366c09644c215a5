/*
 * Drives the display of one fullscreen ad request for a placement group. showAd resolves an
 * activity and checks whether another ad is still visible or the app is paused. It then picks the
 * first available source in order: the cached winner, an integration adapter, a
 * rewarded-to-interstitial redirect, or a last-page ad. If none is available it reports why the
 * show failed. presentAgent records this request in static state and links the agent back to it.
 * When the agent finishes or fails, onAgentAttached or onLoadFailed clears that state, sends the
 * callbacks, and finishAgent lets the group load its next ad.
 */
package com.velvovik.internal.content

import ads.AdType
import ads.ShowCallback
import runtime.AdsRuntime
import android.app.Activity
import com.velvovik.internal.AdError
import com.velvovik.internal.bidding.BidLogger
import com.velvovik.internal.consent.AdsLogger
import com.velvovik.internal.integration.IntegrationAdapter
import com.velvovik.internal.integration.IntegrationContext
import com.velvovik.internal.lastpagead.LastPageAgent
import com.velvovik.internal.lastpagead.MediationInfoProvider
import com.velvovik.internal.mediation.PlacementGroup
import com.velvovik.internal.services.CASServices
import com.velvovik.mediation.InterstitialAdapter
import com.velvovik.sdk.base.CallScheduler
import com.velvovik.sdk.base.CallbackList
import com.velvovik.sdk.base.ScheduledTask
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

internal class InterstitialAd(
    controller: PlacementGroup,
    listener: ShowCallback?
) : AdContentBase(controller, listener) {

    /**
     * Shared by all instances, so at most one request is tracked as visible at a time across every
     * placement group.
     */
    companion object {
        /**
         * Request of the ad that is visible now.
         */
        @JvmField
        var currentRequest: InterstitialAd? = null

        @JvmField
        var pendingTimeout: ScheduledTask? = null

        /**
         * Time when the last interstitial ad was closed.
         */
        @JvmField
        val lastInterstitialShownTime = AtomicLong(0)
    }

    @JvmField
    var currentAgent: InterstitialAdapter? = null

    @JvmField
    var shownTimeMillis = 0L

    @JvmField
    var retryCount = 0

    @JvmField
    val timeoutHandler = CallbackList()

    /**
     * Reached through finishAgent, and acts only for the visible request. resetState clears
     * currentRequest before the closing finishAgent call, so the nested call into this method
     * returns at the guard instead of looping. Interstitials always schedule Completed before
     * Closed; other types schedule it only when flag bit 4 is set.
     */
    override fun onAgentAttached(agent: InterstitialAdapter) {
        if (this != currentRequest) return

        CASServices.showGuard?.blockedUntil = System.currentTimeMillis() + 10000L

        if (controller.type === AdType.Interstitial) {
            lastInterstitialShownTime.set(System.currentTimeMillis())
        }

        resetState()
        if ((flags and 4) == 4 || controller.type == AdType.Interstitial) {
            agent.logEvent("Completed")
            CallbackTask(listener).schedule(1, Unit)
        }
        agent.logEvent("Closed")
        sendAnalytics("Closed", agent)
        CallbackTask(listener).schedule(2, Unit)
        finishAgent(agent)
    }

    /**
     * flags is set even when this is not the visible request. Only Exception subclasses are passed
     * to the group. Afterwards a fresh request with the same retryCount calls showAd(null), which
     * reuses the stored activity reference.
     */
    override fun onLoadFailed(agent: InterstitialAdapter, error: Throwable) {
        flags = 3
        if (this != currentRequest) return

        agent.logDebug("Show failed: $error")
        agent.reportFailure(error.message.toString(), 30, -1)
        resetState()
        sendAnalytics("Fail:$error", agent)
        if (error is Exception) {
            controller.onUnitFailed(agent, error)
        }
        finishAgent(agent)

        // Try to show the ad again with a new request
        InterstitialAd(controller, listener).apply {
            retryCount = this@InterstitialAd.retryCount
        }.showAd(null)
    }

    /**
     * Always schedules onShowFailed with the described code, even for code 0. The debug log is
     * skipped for code 0, and a tracking event is sent only when extra is present.
     */
    fun reportShowResult(code: Int, extra: String?) {
        val describe = AdError.describe(code)
        if (code != 0 && CASServices.debugMode) {
            AdsLogger.log(controller.logTag, ": ", "Show Failed: $describe", 3, "CAS.AI")
        }

        CallbackTask(listener).schedule(3, describe)

        if (extra != null) {
            CASServices.trackingSettings.sendFailEvent(controller.type.name, "ShowSkipped", extra)
        }
    }

    /**
     * An explicit activity is stored as a weak reference for later retries. Without one, the
     * stored reference or the current activity is used, and when neither exists the show fails
     * with NoContext.
     */
    fun showAd(activity: Activity?) {
        val manager = controller.manager ?: return
        val activityToShow =
            if (activity != null) {
                controller.contextRef.declaredRef = WeakReference(activity)
                activity
            } else {
                val currentActivity =
                    controller.contextRef.declaredRef?.get() as? Activity
                        ?: CASServices.activityHolder.current()
                        ?: run {
                            BidLogger.log(
                                controller.logTag,
                                ": Activity to present ads are lost",
                                6,
                                "CAS.AI"
                            )
                            reportShowResult(0, "NoContext")
                            return
                        }
                currentActivity
            }
        val startTime = System.currentTimeMillis()
        shownTimeMillis = startTime

        // Timeout guard for visible ads
        val oldRequest = currentRequest
        if (oldRequest != null) {
            // A visible ad shown less than 10 seconds ago blocks this show. For example, a
            // previous show at 1000 ms blocks any new show until 11000 ms. An older ad is assumed
            // stuck, so its own listener gets a failure.
            if (oldRequest.shownTimeMillis + 10000L >= startTime) {
                reportShowResult(
                    2002, "Displayed:" + oldRequest.currentAgent?.describe()
                )
                return
            }
            AdsLogger.log(
                controller.logTag,
                ": ",
                "Visible ads skipped after timeout: ${startTime - oldRequest.shownTimeMillis}",
                6,
                "CAS.AI"
            )
            // Timeout for visible ads reached.
            oldRequest.reportShowResult(0, null)
        }

        if (CASServices.isAppPaused()) {
            reportShowResult(2003, "AppPaused")
            return
        }

        // Sources are tried in a fixed order, and the first one that succeeds returns.
        val cached = controller.pickWinner()
        if (cached != null) {
            presentAgent(cached, activityToShow)
            return
        }

        if (CASServices.hasParentActivity()) {
            val ctx = IntegrationContext(activityToShow.applicationContext, manager)
            presentAgent(IntegrationAdapter(
                ctx, controller.waterfall,
                MediationInfoProvider.create()
            ), activityToShow)
            return
        }

        if (controller.type === AdType.Rewarded && AdsRuntime.canRedirectToInterstitial()) {
            // Redirect to interstitial group if allowed.
            if (CASServices.debugMode) {
                BidLogger.log(
                    controller.logTag,
                    ": Ad not ready. But impression redirected to Interstitial Ad",
                    3,
                    "CAS.AI"
                )
            }
            InterstitialAd(manager.interstitialGroup, listener).apply {
                retryCount = this@InterstitialAd.retryCount
            }.showAd(activityToShow)
            return
        }

        val waterfall = controller.waterfall
        val bidding = controller.bidding
        val lastPageAd = manager.lastPageAd
        if (lastPageAd != null) {
            presentAgent(
                LastPageAgent(
                    lastPageAd,
                    waterfall,
                    MediationInfoProvider.create()
                ),
                activityToShow
            )
            return
        }

        // No ad is available at this point. The failure reason is chosen as follows: no network
        // gives NoNet; no waterfall or bidding units gives NoConfig; an exhausted waterfall with
        // no bidding task or active bidding gives NoFill; any other case is treated as still
        // loading.
        resetState()

        if (!CASServices.connectivity.isConnected()) {
            reportShowResult(2, "NoNet")
        } else {
            val units = waterfall.units
            if (units.isEmpty() && bidding.units.isEmpty()) {
                reportShowResult(6, "NoConfig")
            } else if (
                waterfall.unitIndex >= units.size &&
                bidding.task == null && !bidding.cancelable.isActive
            ) {
                reportShowResult(1001, "NoFill")
            } else {
                reportShowResult(1001, "Loading")
            }
        }

        finishAgent(null)
    }

    /**
     * Sets agent.controller to this request so that the agent's finish and failure callbacks come
     * back here.
     */
    fun presentAgent(agent: InterstitialAdapter, activity: Activity) {
        if (AdsRuntime.state() == 5) {
            controller.status = 3
        }

        currentRequest = this
        currentAgent = agent
        sendAnalytics("TryShow", agent)
        agent.logAttempt("Try show", true)
        agent.state = 0
        agent.controller = this
        // retryCount is passed as the delay. Any exception thrown by present goes to the agent's
        // own error handling.
        CallScheduler.postDelayed(retryCount) {
            try {
                agent.present(activity)
            } catch (e: Throwable) {
                agent.onError(e)
            }
        }
    }

    /**
     * Clears the shared visible-request state and cancels both the global pending timeout and this
     * request's timeout callbacks.
     */
    fun resetState() {
        currentRequest = null
        currentAgent = null
        pendingTimeout?.cancel()
        pendingTimeout = null
        AdError.cancelAll(timeoutHandler)
    }

    /**
     * A null agent skips release and notification. Unless the runtime is in state 5, the group is
     * unlocked (status 4 is kept) and asked to load the next ad.
     */
    fun finishAgent(agent: InterstitialAdapter?) {
        agent?.let {
            AdError.release(it)
            it.controller?.onAgentAttached(it)
        }
        if (AdsRuntime.state() != 5) {
            if (controller.status != 4) {
                controller.status = 0 // Unlock
            }
            controller.requestAd()
        }
    }
}
