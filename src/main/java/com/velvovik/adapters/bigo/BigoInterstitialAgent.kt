/*
 * Loads and shows a Bigo interstitial on the main thread. requestAd starts the load with the
 * shared extras, and onAdLoaded stores the ad and signals completion. showAd attaches the
 * interaction listener just before showing, which routes open, impression and show-error callbacks
 * to this agent. destroy releases the ad.
 */
package com.velvovik.adapters.bigo

import android.app.Activity
import com.velvovik.mediation.InterstitialAdapter
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.InterstitialAdLoader
import sg.bigo.ads.api.InterstitialAdRequest

internal class BigoInterstitialAgent(placementId: String) : InterstitialAdapter(placementId),
    AdLoadListener<InterstitialAd>, AdInteractionListener, BigoAdProvider {

    init {
        setLoadOnMainThread(true)
    }

    override var ad: Ad? = null

    /**
     * Ready only while the base check passes and an ad is held.
     */
    override fun isAdReady(): Boolean = super.isAdReady() && ad != null

    override fun disposeTarget(target: Any) {
        if (target is Ad) {
            target.destroy()
        }
    }

    override fun requestAd() {
        val adRequest = InterstitialAdRequest.Builder()
            .withSlotId(getPlacementId())
            .build()

        val adLoader = InterstitialAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(BigoAdapterUtils.getAdRequestExtras())
            .build()

        adLoader.loadAd(adRequest)
    }

    override fun destroy() {
        super.destroy()
        releaseTarget(ad)
        ad = null
    }

    override fun showAd(activity: Activity) {
        val ad = this.ad as? InterstitialAd
        // A missing, non-interstitial or expired ad reports not ready instead of showing.
        if (ad == null || ad.isExpired) {
            onAdNotReady()
            return
        }

        ad.setAdInteractionListener(this)
        ad.show(activity)
    }

    override fun onAdError(error: AdError) {
        // Show errors with code 1003 are passed as Error, and all others as Exception.
        onAdFailedToShow(if (error.getCode() == 1003) Error(error.getMessage())
        else Exception(error.getMessage()))
    }

    override fun onAdImpression() {
        onImpression()
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        onInterstitialLoaded(ad)
    }

    private fun onInterstitialLoaded(ad: InterstitialAd) {
        setCreativeId(ad.getCreativeId())
        // Stored before onAdLoadCompleted so the ad is held when completion is signalled.
        this.ad = ad
        onAdLoadCompleted()
    }

    override fun onAdOpened() {
        onAdShown()
    }

    /**
     * Load errors go through the shared Bigo error mapping.
     */
    override fun onError(error: AdError) {
        BigoAdapterUtils.reportBigoError(this, error)
    }

}
