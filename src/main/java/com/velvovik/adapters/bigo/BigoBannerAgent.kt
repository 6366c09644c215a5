/*
 * Loads a Bigo banner on the main thread and exposes its view to the banner mediation layer.
 * requestAd picks the size from getSizeId and passes the shared extras. onAdLoaded stores the ad
 * and view and signals completion, while SDK errors go through BigoAdapterUtils. destroy releases
 * the ad and clears both references.
 */
package com.velvovik.adapters.bigo

import android.view.View
import com.velvovik.mediation.BannerAdapter
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.BannerAdLoader
import sg.bigo.ads.api.BannerAdRequest

internal class BigoBannerAgent(placementId: String) : BannerAdapter(placementId), BigoAdProvider,
    AdLoadListener<BannerAd>, AdInteractionListener {

    init {
        setLoadOnMainThread(true)
    }

    override var view: View? = null

    override var ad: Ad? = null

    override fun checkExpired() {
        val ad = this.ad
        // Reports failure code 1001 only when an ad is held and the SDK marks it expired; with no
        // ad nothing happens.
        if (ad != null && ad.isExpired) {
            onAdFailure("Ad is expired", 1001)
        }
    }

    override fun disposeTarget(target: Any) {
        // Only Bigo Ad targets are destroyed; other types are ignored.
        if (target is Ad) {
            target.destroy()
        }
    }

    override fun requestAd() {
        // Size id 2 is the medium rectangle
        val adRequest = BannerAdRequest.Builder()
            .withSlotId(getPlacementId())
            .withAdSizes(if (getSizeId() == 2) AdSize.MEDIUM_RECTANGLE else AdSize.BANNER)
            .build()

        val adLoader = BannerAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(BigoAdapterUtils.getAdRequestExtras())
            .build()

        adLoader.loadAd(adRequest)
    }

    override fun destroy() {
        super.destroy()
        releaseTarget(ad)
        ad = null
        view = null
    }

    override fun onAdError(error: AdError) {
        BigoAdapterUtils.reportBigoError(this, error)
    }

    override fun onAdImpression() {
        onImpression()
    }

    override fun onAdLoaded(ad: BannerAd) {
        val adView = ad.adView()
        // A loaded ad without a view counts as a failure, and nothing is stored.
        if (adView == null) {
            onAdFailure("AdView is null", 0)
            return
        }
        adView.setLayoutParams(createLayoutParams())
        setCreativeId(ad.getCreativeId())
        // Ad and view are stored before onAdLoadCompleted so they are available when completion is
        // signalled.
        this.ad = ad
        this.view = adView
        ad.setAdInteractionListener(this)
        onAdLoadCompleted()
    }

    override fun onAdOpened() {}

    override fun onError(error: AdError) {
        BigoAdapterUtils.reportBigoError(this, error)
    }

}
