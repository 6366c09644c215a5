/*
 * Serves a Bigo native ad through the banner mediation layer. requestAd starts a native load with
 * the shared extras. On load the ad and interaction listener are set, and a scheduled call wraps
 * the ad in BigoNativeAd and builds the view at getSize(). destroy releases the wrapper and clears
 * the references.
 */
package com.velvovik.adapters.bigo

import android.view.View
import com.velvovik.mediation.BannerAdapter
import com.velvovik.sdk.base.CallScheduler
import com.velvovik.sdk.nativead.NativeAd2
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.NativeAd
import sg.bigo.ads.api.NativeAdLoader
import sg.bigo.ads.api.NativeAdRequest

internal class BigoNativeAgent(placementId: String) : BannerAdapter(placementId),
    BigoAdProvider, AdLoadListener<NativeAd>, AdInteractionListener {

    init {
        setLoadOnMainThread(true)
    }

    override var ad: Ad? = null

    override var view: View? = null

    /**
     * Holds the BigoNativeAd wrapper whose view was built, so destroy can release it.
     */
    private var nativeView: NativeAd2? = null

    override fun disposeTarget(target: Any) {
        // Only NativeAd2 wrappers are released here; BigoNativeAd.release destroys the Bigo ad it
        // holds.
        if (target is NativeAd2) {
            target.release()
        }
    }

    override fun requestAd() {
        val adRequest = NativeAdRequest.Builder()
            .withSlotId(getPlacementId())
            .build()

        val adLoader = NativeAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(BigoAdapterUtils.getAdRequestExtras())
            .build()

        adLoader.loadAd(adRequest)
    }

    override fun destroy() {
        super.destroy()
        releaseTarget(nativeView)
        nativeView = null
        view = null
        ad = null
    }

    /**
     * Both SDK error callbacks use the shared Bigo mapping.
     */
    override fun onAdError(error: AdError) {
        BigoAdapterUtils.reportBigoError(this, error)
    }

    override fun onAdImpression() {
        onImpression()
    }

    override fun onAdLoaded(ad: NativeAd) {
        onNativeLoaded(ad)
    }

    private fun onNativeLoaded(ad: NativeAd) {
        setCreativeId(ad.getCreativeId())
        this.ad = ad
        ad.setAdInteractionListener(this)

        // The callback re-reads this.ad, so nothing is built if destroy cleared it before the call
        // runs.
        CallScheduler.instance.schedule(10) {
            val nativeAd = this.ad as? NativeAd
            if (nativeAd != null) {
                val nativeView = BigoNativeAd(nativeAd)
                this.view = nativeView.createView(this, getSize())
                // The wrapper is kept only when it produced a view.
                if (this.view != null) {
                    this.nativeView = nativeView
                }
            }
        }
    }

    override fun onAdOpened() {}

    override fun onError(error: AdError) {
        BigoAdapterUtils.reportBigoError(this, error)
    }

}
