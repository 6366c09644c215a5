/*
 * Loads and shows a DT Exchange rewarded video. g0 wires a fullscreen unit controller with a video
 * content controller, registers this object for request, event and reward callbacks, and starts
 * the load. A successful request calls Y at once, while n0 checks the spot's selected controller
 * and its readiness before showing. Impression, click, dismiss, reward and error callbacks are
 * forwarded to inherited i_2 members and to the EventHelper functions.
 */
package com.velvovik.adapters.dtexchange

import android.app.Activity
import com.velvovik.mediation.i_2
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController
import com.fyber.inneractive.sdk.external.InneractiveUnitController

internal class RewardedAdapter(
    spotId: String,
    private val adMarkup: String?
) : i_2(spotId),
    InneractiveAdSpot.RequestListener,
    InneractiveFullscreenAdEventsListenerWithImpressionData,
    InneractiveFullScreenAdRewardedListener {

    private var spot: InneractiveAdSpot? = null

    init {
        m0(true)
    }

    override fun O(): Boolean = super.O() && spot != null

    override fun g0() {
        val content = InneractiveFullscreenVideoContentController()

        val controller = InneractiveFullscreenUnitController()
        controller.addContentController(content)
        controller.eventsListener = this
        controller.rewardedListener = this

        val adSpot = InneractiveAdSpotManager.get().createSpot()
        // Unlike in the banner adapter, spot is stored before the request starts, so it is
        // non-null while the load is pending; n0 therefore still checks isReady.
        spot = adSpot
        adSpot.addUnitController(controller)
        adSpot.requestListener = this

        adMarkup?.let { adSpot.loadAd(it) }
            ?: adSpot.requestAd(InneractiveAdRequest(r()))
    }

    override fun k() {
        super.k()
        spot?.run {
            destroy()
            spot = null
        }
    }

    /**
     * Falls back to Z() when the spot was destroyed, when the selected controller is not the
     * fullscreen type, or when the ad is not ready.
     */
    override fun n0(activity: Activity) {
        val controller = spot?.selectedUnitController
        if (controller is InneractiveFullscreenUnitController && spot?.isReady == true) {
            controller.show(activity)
        } else Z()
    }

    /**
     * Y is called without checking isReady; readiness is only checked later, in n0.
     */
    override fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot?) = Y()

    override fun onInneractiveFailedAdRequest(
        spot: InneractiveAdSpot?,
        code: InneractiveErrorCode?
    ) = reportError(code)

    override fun onAdImpression(spot: InneractiveAdSpot?) {
        // Report by impression data callback
    }

    override fun onAdImpression(
        spot: InneractiveAdSpot?,
        data: ImpressionData
    ) = data.let {
        // Unlike the banner adapter, this calls c0 between z and revenue reporting.
        z(it.creativeId)
        c0()
        reportRevenue(it)
    }

    override fun onAdWillOpenExternalApp(spot: InneractiveAdSpot?) {}
    override fun onAdWillCloseInternalBrowser(spot: InneractiveAdSpot?) {}

    override fun onAdDismissed(spot: InneractiveAdSpot?) = onAdClosed()

    override fun onAdClicked(spot: InneractiveAdSpot?) = onAdClicked()

    override fun onAdRewarded(spot: InneractiveAdSpot?) = T()

    /**
     * A null display error is replaced by a plain Exception, so X always receives a non-null
     * value.
     */
    override fun onAdEnteredErrorState(
        spot: InneractiveAdSpot?,
        e: InneractiveUnitController.AdDisplayError?
    ) = X(e ?: Exception())

}
