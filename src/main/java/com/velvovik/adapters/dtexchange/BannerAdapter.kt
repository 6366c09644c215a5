/*
 * Loads and holds a DT Exchange banner. g0 creates a view unit controller and an ad spot,
 * registers this object as both the request listener and the events listener, and starts the load.
 * When the request succeeds and the spot is ready, the controller is bound to a new
 * RelativeLayout, which becomes the container that x0 returns. Later SDK callbacks are forwarded
 * to inherited j_2 members or to reportRevenue and reportError. k releases the spot, the
 * controller and the container.
 */
package com.velvovik.adapters.dtexchange

import android.view.ViewGroup
import android.widget.RelativeLayout
import com.velvovik.mediation.j_2
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveUnitController

internal class BannerAdapter(
    spotId: String,
    private val adMarkup: String?
) : j_2(spotId),
    InneractiveAdSpot.RequestListener,
    InneractiveAdViewEventsListenerWithImpressionData {

    private var spot: InneractiveAdSpot? = null
    private var container: ViewGroup? = null
    private var unitController: InneractiveAdViewUnitController? = null

    init {
        m0(true)
    }

    override fun x0(): ViewGroup? = container

    fun setContainer(container: ViewGroup?) {
        this.container = container
    }

    /**
     * Readiness needs a live spot as well as the inherited check, so this returns false once k has
     * cleared spot.
     */
    override fun O(): Boolean = super.O() && spot != null

    override fun g0() {
        val controller = InneractiveAdViewUnitController()
        controller.eventsListener = this
        unitController = controller
        val adSpot = InneractiveAdSpotManager.get().createSpot()
        adSpot.addUnitController(controller)
        adSpot.requestListener = this
        // Supplied markup is loaded directly; only when adMarkup is null is a fresh request built
        // from r().
        adMarkup?.let { adSpot.loadAd(it) } ?: adSpot.requestAd(InneractiveAdRequest(r()))
        spot = adSpot
    }

    /**
     * Clearing unitController here means that a success callback arriving after teardown takes the
     * null branch in onInneractiveSuccessfulAdRequest instead of binding a view.
     */
    override fun k() {
        super.k()
        unitController = null
        setContainer(null)
        spot?.destroy()
        spot = null
    }


    override fun onAdImpression(spot: InneractiveAdSpot?) {
        // Report by impression data callback
    }

    override fun onAdImpression(
        spot: InneractiveAdSpot?,
        data: ImpressionData
    ) = data.let {
        // The creative id goes to z before revenue is reported, and reportRevenue passes a value
        // only for USD pricing.
        z(it.creativeId)
        reportRevenue(it)
    }

    override fun onAdClicked(spot: InneractiveAdSpot?) = onAdClicked()

    override fun onAdEnteredErrorState(
        spot: InneractiveAdSpot?,
        e: InneractiveUnitController.AdDisplayError?
    ) {
        W(e?.localizedMessage, 0)
    }

    override fun onAdWillOpenExternalApp(spot: InneractiveAdSpot?) {}
    override fun onAdWillCloseInternalBrowser(spot: InneractiveAdSpot?) {}
    override fun onAdResized(spot: InneractiveAdSpot?) {}

    override fun onAdExpanded(spot: InneractiveAdSpot?) = B0(true)

    override fun onAdCollapsed(spot: InneractiveAdSpot?) = B0(false)

    override fun onInneractiveFailedAdRequest(
        spot: InneractiveAdSpot?,
        code: InneractiveErrorCode?
    ) = reportError(code)

    override fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot?) {
        val controller = unitController
        // A missing controller occurs after k; either null case is passed to W with code 0, and no
        // view is built.
        if (spot == null || controller == null) {
            W("Request successful but ad is null", 0)
            return
        }
        if (spot.isReady) {
            // The view is bound to the controller before setContainer, so x0 only ever exposes a
            // container that already holds the ad; Y is called last.
            val bannerView = RelativeLayout(l().context)
            bannerView.layoutParams = s0()
            controller.bindView(bannerView)
            setContainer(bannerView)
            this.spot = spot
            Y()
        } else {
            W("Request successful but ad is not ready", 1001)
        }
    }

}
