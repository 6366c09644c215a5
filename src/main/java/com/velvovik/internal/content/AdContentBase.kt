/*
 * Base class for ad content shown for a PlacementGroup. It records show progress in bit flags and
 * forwards show events to a ShowCallback through AdEventDispatcher. notifyShown runs once per
 * content and, unless the impression was already handled, reports the price first. sendAnalytics
 * logs ad actions, gated by the enabled event bits of the analytics service.
 */
package com.velvovik.internal.content

import ads.ShowCallback
import android.os.Bundle
import android.util.Log
import com.velvovik.internal.mediation.PlacementGroup
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.BannerAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.AdEventTracker
import kotlin.math.roundToLong

internal abstract class AdContentBase(
    @JvmField val controller: PlacementGroup,
    @JvmField var listener: ShowCallback?
) {

    /**
     * Bit 1 marks shown, bit 2 marks price reported and bit 4 marks impression marked.
     * onContentError sets 3, which blocks any later notifyShown and price report.
     */
    @JvmField
    var flags: Int = 0

    fun setListener(b: ShowCallback?) {
        listener = b
    }

    open fun onAgentAttached(agent: MediationAgent) {}

    /**
     * Only the first call acts. If the agent has not handled the impression and no price was
     * reported, the price is reported and event 7 is dispatched; otherwise event 5 is dispatched.
     */
    fun notifyShown(agent: MediationAgent) {
        if ((flags and 1) == 1) return
        flags = flags or 1

        val info = AdInfo(agent)
        info.creativeId?.let {
            agent.logInfo("Shown creative: $it")
        } ?: agent.logInfo("Shown")
        val dispatcher = AdEventDispatcher(listener)
        if (!agent.isImpressionHandled() && (flags and 2) != 2) {
            reportPrice(agent, info)
            dispatcher.dispatch(7, info)
        } else {
            dispatcher.dispatch(5, info)
        }
    }

    fun reportPrice(agent: MediationAgent, info: AdInfo) {
        // Bit 2 is set first, so a later notifyShown dispatches 5 instead of reporting again.
        flags = flags or 2
        val message = "Impression: ${SdkServices.formatForPrice.format(info.cpm)}"
        agent.logInfo(message)
        SdkServices.trackImpression(info, controller.adType.name)
    }

    open fun onContentError(agent: MediationAgent, error: Throwable) {
        flags = 3
    }

    /**
     * Sets bit 4 once; subclasses may override this with other behaviour.
     */
    open fun markImpression() {
        if ((flags and 4) == 4) return
        flags = flags or 4
    }

    fun sendAnalytics(action: String, agent: MediationAgent) {
        if (SdkServices.isRestricted() || agent.getNetwork().isEmpty()) return

        val manager = controller.manager ?: return
        val waterfall = manager.settings.waterfallId
        val analytics = SdkServices.analytics
        // The event is sent only if its bit is enabled. For example, with enabledEvents 3, a
        // "LastPage" agent (bit 4) is skipped, while banners (2) and other agents (1) pass.
        val requiredFlag = when {
            agent.getNetwork() == "LastPage" -> 4
            agent is BannerAdapter -> 2
            else -> 1
        }
        if ((analytics.enabledEvents and requiredFlag) != requiredFlag) return

        val params = Bundle()
        params.putString("ad", agent.getAdType().name)
        params.putString("action", action)
        params.putString("adapter", agent.getNetworkInfo().getAdapterName())

        // Price is added only for "TryShow", as cpm × 1000 rounded; a cpm of 1.2345 gives 1235.
        // Accuracy 2 sends 0, and a failure here is logged while the event is still sent without a
        // price.
        if (action == "TryShow") {
            try {
                if (agent.getPriceAccuracy() == 2) {
                    params.putLong("price", 0L)
                } else {
                    params.putLong(
                        "price",
                        (agent.getCpm() * 1000.0).roundToLong()
                    )
                }
            } catch (e: Throwable) {
                Log.e("AdsSdk", "Analytics cpm failed: " + e.javaClass.name, e)
            }
        }

        if (!waterfall.isNullOrEmpty()) {
            params.putString("waterfall", waterfall)
        }

        analytics.logEvent(AdEventTracker.adAction, params)
    }

}
