/*
 * Builds AdMob requests and turns AdMob results into mediation callbacks. createAdRequest gathers
 * privacy extras from the listener's privacy settings and targeting from AdsRuntime. reportAdValue
 * turns paid-event values into impression reports, and reportLoadError maps load error codes onto
 * adapter failure calls.
 */
package com.velvovik.adapters.admob

import android.os.Bundle
import com.velvovik.mediation.InterstitialAdapter
import com.velvovik.mediation.MediationAdListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import runtime.AdsRuntime

internal fun MediationAdListener.createAdRequest(): AdManagerAdRequest.Builder {
    val adRequest = AdManagerAdRequest.Builder()
    val extras = Bundle(2)
    // Compared with false, so a null consent answer adds no "npa" extra; only an explicit false
    // adds it.
    if (getPrivacySettings().hasUserConsent("AdMob") == false) {
        extras.putString("npa", "1")
    }
    val tagForUnderAgeOfConsent = getPrivacySettings().isDataProcessingRestricted("AdMob")
    if (tagForUnderAgeOfConsent == true) {
        extras.putInt("rdp", 1)
    }
    // The extras bundle is attached only when at least one flag was set.
    if (extras.size() > 0) {
        adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
    }
    AdsRuntime.targeting.getKeywords()?.let {
        for (keyword in it) {
            adRequest.addKeyword(keyword)
        }
    }
    val contentUrl = AdsRuntime.targeting.getContentUrl()
    // Empty URLs and URLs of 512 characters or more are skipped.
    if (contentUrl?.isNotEmpty() == true && contentUrl.length < 512) {
        adRequest.setContentUrl(contentUrl)
    }
    adRequest.setHttpTimeoutMillis(15000)
    return adRequest
}

internal fun InterstitialAdapter.reportAdValue(value: AdValue) {
    // Values not in USD, or with unknown precision, report a plain impression without revenue.
    if (value.getCurrencyCode() != "USD" || value.getPrecisionType() == AdValue.PrecisionType.UNKNOWN) {
        onImpression()
        return
    }

    val cpm = value.getValueMicros()
    // Micros are divided by one million, e.g. 2_500_000 becomes 2.5; the second argument is 1 only
    // for PRECISE.
    onImpressionWithRevenue(
        cpm.toDouble() / 1_000_000,
        if (value.getPrecisionType() == AdValue.PrecisionType.PRECISE) 1 else 0
    )
}

internal fun InterstitialAdapter.reportLoadError(error: LoadAdError) {
    when (error.getCode()) {
        1, 8, 10, 11 -> onAdFailure(error.getMessage(), 6)
        2 -> onAdFailedToLoad(2)
        3, 9 -> onAdFailedToLoad(3)
        else -> onAdFailure(error.getMessage(), 0)
    }
}

internal fun InterstitialAdapter.hasSlashPrefix(): Boolean {
    return getPlacementId().startsWith('/')
}
