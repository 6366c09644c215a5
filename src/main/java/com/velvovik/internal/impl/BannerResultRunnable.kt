/*
 * Posted task that delivers a banner load outcome to its view: it releases any replaced ad, then
 * reloads, reports the error to the listener, or announces the new ad or else the view's current
 * one.
 */
package com.velvovik.internal.impl

import com.cleversolutions.ads.AdError
import com.velvovik.internal.content.BannerRefreshLoop
import com.cleversolutions.ads.android.CASBannerView

class BannerResultRunnable(
    val banner: BannerViewBase,
    val oldAd: BannerRefreshLoop? = null,
    val error: AdError? = null,
    val failed: Boolean = false,
    val newAd: BannerRefreshLoop? = null,
) : Runnable {

    override fun run() {
        oldAd?.releaseAd(banner)
        val error = error
        if (error != null) {
            // With failed set, the error stands for a reload request from destroyAd rather than a
            // failure to report.
            if (failed) {
                banner.loadNextAd()
            } else {
                banner.getAdListener()?.onAdViewFailed(banner as CASBannerView, error)
            }
        } else (newAd ?: banner.getCurrentAd())?.let {
            banner.notifyBannerLoaded(it)
        }
    }
}
