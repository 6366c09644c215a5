/*
 * Loads Unity banner views for a mediation banner slot. performLoad builds a BannerView sized from
 * the slot's size code, sets this adapter as its listener, and loads it with a fresh object id.
 * The SDK's loaded, shown, click and failure callbacks are turned into base-class notifications.
 * The current view is released both on release and on load failure, and destroyTarget also
 * destroys any target that is a BannerView.
 */
package com.velvovik.adapters.unity

import com.velvovik.mediation.BannerAdapter
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import java.util.UUID

internal class UnityBannerAdapter(placement: String) :
    BannerAdapter(placement), BannerView.IListener {

    override var bannerView: BannerView? = null

    init {
        autoReload = true
    }

    override fun destroyTarget(target: Any) {
        super.destroyTarget(target)
        if (target is BannerView) {
            target.destroy()
        }
    }

    override fun performLoad() {
        // Size code 1 gives the leaderboard size, 2 gives a 300 by 250 rectangle, and any other
        // value gives the standard banner.
        val bannerSize = when (size) {
            1 -> UnityBannerSize.leaderboard
            2 -> UnityBannerSize(300, 250)
            else -> UnityBannerSize.standard
        }
        val view = BannerView(activity, placementId, bannerSize)
        bannerView = view
        view.listener = this
        // A new random object id is generated for each load, stored, and passed in the load
        // options.
        val id = UUID.randomUUID().toString()
        objectId = id
        val options = UnityAdsLoadOptions()
        options.objectId = objectId
        view.load(options)
    }

    override fun loadAd() {
        requestLoad()
    }

    override fun release() {
        super.release()
        releaseTarget(bannerView)
        bannerView = null
    }

    override fun onBannerLoaded(banner: BannerView?) {
        notifyLoaded()
    }

    override fun onBannerShown(view: BannerView?) {
        notifyShown()
    }

    override fun onBannerClick(view: BannerView?) {
        onAdClicked()
    }

    override fun onBannerLeftApplication(view: BannerView?) {

    }

    override fun onBannerFailedToLoad(view: BannerView?, errorInfo: BannerErrorInfo?) {
        // The failed view is released and cleared first, so bannerView is null by the time the
        // failure is reported.
        releaseTarget(bannerView)
        bannerView = null
        // A missing error info becomes a generic error, and NO_FILL maps to failure code 3, the
        // same no-fill code that handleError uses for ironSource.
        if (errorInfo == null) {
            reportError("Unknown error", 0)
        } else if (errorInfo.errorCode == BannerErrorCode.NO_FILL) {
            notifyFailed(3)
        } else {
            reportError(errorInfo.errorMessage, 0)
        }
    }
}
