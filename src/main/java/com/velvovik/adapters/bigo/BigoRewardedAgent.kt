/*
 * Loads and shows a Bigo rewarded video on the main thread. It follows the interstitial flow: load
 * stores the ad and signals completion, and showAd attaches the reward interaction listener before
 * showing. That listener forwards open, impression, reward and show-error callbacks to the
 * adapter.
 */
package com.velvovik.adapters.bigo

import android.app.Activity
import com.velvovik.mediation.InterstitialAdapter
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.RewardAdInteractionListener
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.RewardVideoAdLoader
import sg.bigo.ads.api.RewardVideoAdRequest

internal class BigoRewardedAgent(placementId: String) : InterstitialAdapter(placementId),
    AdLoadListener<RewardVideoAd>, RewardAdInteractionListener,
    BigoAdProvider {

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
        val adRequest = RewardVideoAdRequest.Builder()
            .withSlotId(getPlacementId())
            .build()

        val adLoader = RewardVideoAdLoader.Builder()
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
        val ad = this.ad as? RewardVideoAd
        // A missing, non-rewarded or expired ad reports not ready instead of showing.
        if (ad == null || ad.isExpired) {
            onAdNotReady()
            return
        }

        ad.setAdInteractionListener(this)
        ad.show(activity)
    }

    override fun onAdError(error: AdError) {
        // Code 1003 is passed as Error, and all other codes as Exception.
        onAdFailedToShow(if (error.getCode() == 1003) Error(error.getMessage())
        else Exception(error.getMessage()))
    }

    override fun onAdImpression() {
        onImpression()
    }

    override fun onAdLoaded(ad: RewardVideoAd) {
        onRewardVideoLoaded(ad)
    }

    private fun onRewardVideoLoaded(ad: RewardVideoAd) {
        setCreativeId(ad.getCreativeId())
        // Stored before onAdLoadCompleted so the ad is held when completion is signalled.
        this.ad = ad
        onAdLoadCompleted()
    }

    override fun onAdOpened() {
        onAdShown()
    }

    override fun onError(error: AdError) {
        BigoAdapterUtils.reportBigoError(this, error)
    }

    /**
     * The SDK reward callback is forwarded as the earned reward.
     */
    override fun onAdRewarded() {
        onUserEarnedReward()
    }
}
