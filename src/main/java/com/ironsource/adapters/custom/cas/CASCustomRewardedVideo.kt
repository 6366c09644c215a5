/*
 * Loads and shows rewarded videos for ironSource in the same way as the interstitial adapter.
 * IronSourceAdHelper loads with this object as the translator owner, showAd hands the listener to
 * the stored translator, and destroyAd destroys and clears it, so shows must follow a successful
 * load.
 */
package com.ironsource.adapters.custom.cas

import android.app.Activity
import android.content.Context

import com.velvovik.adapters.ironsource.core.IronSourceAdHelper
import com.velvovik.adapters.ironsource.core.IronSourceAdTranslator
import com.velvovik.adapters.ironsource.core.IronSourceAdTranslatorOwner
import com.cleversolutions.ads.AdError
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings

class CASCustomRewardedVideo(settings: NetworkSettings) : BaseRewardedVideo<CASCustomAdapter>(settings), IronSourceAdTranslatorOwner {

    private var translator: IronSourceAdTranslator? = null

    override fun isAdAvailable(adData: AdData): Boolean {
        // This is false when no translator is set or when the translator has no ad.
        return translator?.ad != null
    }

    override fun loadAd(adData: AdData, activity: Context, listener: RewardedVideoAdListener) {
        IronSourceAdHelper.loadAd(adData, this, listener)
    }

    override fun showAd(adData: AdData, activity: Activity, listener: RewardedVideoAdListener) {
        // With no translator, show is skipped and the listener gets error code 1 with the
        // NOT_READY description.
        translator?.show(listener) ?: listener.onAdShowFailed(1, AdError.NOT_READY.describe())
    }

    override fun destroyAd(adData: AdData) {
        translator?.destroy()
        // After this, isAdAvailable returns false until a new translator is set.
        translator = null
    }

    fun getTranslator(): IronSourceAdTranslator? = translator

    override fun setTranslator(value: IronSourceAdTranslator?) {
        translator = value
    }

}
