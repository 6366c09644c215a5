package com.velvovik.mediation.api

import android.app.Activity

import com.velvovik.mediation.ContextService
import com.velvovik.mediation.DebugUnit
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.cleversolutions.ads.AdError

/**
 * Listener of mediation ad events.
 */
interface MediationAdListener: DebugUnit {

    /**
     * The context service to use for loading the ad.
     */
    val contextService: ContextService?

    fun onAdLoaded(ad: MediationAd)

    /**
     * Placement and format let event handlers tell apart ads that share this listener.
     */
    val placement: String

    val format: AdFormat

    /**
     * Notify that ad has been shown.
     */
    fun onAdShown(ad: MediationAd)

    /**
     * Notify that ad have failed to be displayed.
     */
    fun onAdFailedToShow(ad: MediationAd, error: AdError)

    /**
     * Notify that ad will be closed.
     */
    fun onAdHidden(ad: MediationAd)

    /**
     * Notify that ad impression has been recorded.
     */
    fun onAdImpression(ad: MediationAd)

    /**
     * Notify that ad have been clicked.
     */
    fun onAdClicked(ad: MediationAd)

    /**
     * Notify that the user should be rewarded.
     */
    fun onAdRewarded(ad: MediationAd)

    /**
     * The activity to use for showing the ad or `null` if not available.
     */
    fun getActivity(ad: MediationAd): Activity?
}
