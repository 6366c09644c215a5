/*
 * Loads a Unity Ads banner for one placement and relays the SDK's banner callbacks to the
 * mediation base class. requestAd hands off to requestMainThread, and the onRequestMainThread
 * override builds a BannerView sized from sizeId, stores it as the single view, registers itself
 * as listener and loads it. Disposal and load failure both clear the stored view and pass the old
 * one to destroyMainThread, whose override destroys it when it is a BannerView.
 */
package com.velvovik.adapters.unity

import com.velvovik.mediation.MediationBannerAgent
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import java.util.UUID

class UBannerAgent(placement: String) : MediationBannerAgent(placement), BannerView.IListener {

    init {
        setWaitForPayments(true)
    }

    private var view: BannerView? = null

    override fun getView() = view

    fun setView(view: BannerView?) {
        this.view = view
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        // Size id 1 is a leaderboard, 2 a medium rectangle, anything else a standard banner
        val size: UnityBannerSize = when (sizeId) {
            1 -> UnityBannerSize.leaderboard
            2 -> UnityBannerSize(300, 250)
            else -> UnityBannerSize.standard
        }
        val adView = BannerView(findActivity(), placementId, size)
        // The view is stored before the listener is set and the load starts, so later callbacks
        // and disposeAd find it through getView.
        setView(adView)
        adView.setListener(this)
        // Each load is tagged with a new UUID, kept in creativeIdentifier and sent as the load
        // object id.
        creativeIdentifier = UUID.randomUUID().toString()
        val options = UnityAdsLoadOptions()
        options.objectId = creativeIdentifier
        adView.load(options)
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? BannerView)?.destroy()
    }

    override fun disposeAd() {
        super.disposeAd()
        // The view is read before it is cleared so the old instance still reaches
        // destroyMainThread, while getView returns null from then on.
        val view = getView()
        setView(null)
        destroyMainThread(view)
    }

    override fun onBannerLoaded(bannerAdView: BannerView?) {
        onAdLoaded()
    }

    override fun onBannerShown(p0: BannerView?) {
        // Revenue is reported when the banner is shown, not when it loads.
        onAdRevenuePaid()
    }

    override fun onBannerClick(bannerAdView: BannerView?) {
        // Called when an ad is clicked.
        onAdClicked()
    }

    override fun onBannerFailedToLoad(bannerAdView: BannerView?, errorInfo: BannerErrorInfo?) {
        destroyMainThread(getView())
        setView(null)
        // A missing error info is reported as a generic message with code 0.
        if (errorInfo == null) {
            onAdFailedToLoad("Unknown error", 0)
            return
        }
        when (errorInfo.errorCode) {
            // 3: no fill
            BannerErrorCode.NO_FILL -> onAdFailedToLoad(3)
            else -> onAdFailedToLoad(errorInfo.errorMessage, 0)
        }
    }

    override fun onBannerLeftApplication(p0: BannerView?) {
        // Called when an ad causes the user to leave the application.
    }
}
