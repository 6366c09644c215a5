/*
 * Loads banners through IronSourceAdHelper and keeps whatever translator is handed back through
 * setTranslator. destroyAd releases that translator and clears it, so the banner holds at most one
 * translator at a time.
 */
package com.ironsource.adapters.custom.cas

import android.app.Activity

import com.velvovik.adapters.ironsource.core.IronSourceAdHelper
import com.velvovik.adapters.ironsource.core.IronSourceAdTranslator
import com.velvovik.adapters.ironsource.core.IronSourceAdTranslatorOwner
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings

class CASCustomBanner(settings: NetworkSettings) : BaseBanner<CASCustomAdapter>(settings), IronSourceAdTranslatorOwner {

    private var translator: IronSourceAdTranslator? = null

    public override fun loadAd(
        adData: AdData,
        activity: Activity,
        size: ISBannerSize,
        listener: BannerAdListener
    ) {
        // This object is passed as the IronSourceAdTranslatorOwner, and activity and size are not
        // used here.
        IronSourceAdHelper.loadAd(adData, this, listener)
    }

    override fun destroyAd(adData: AdData) {
        // The translator is destroyed before the reference is dropped, and a later destroy with no
        // translator does nothing.
        translator?.destroy()
        translator = null
    }

    fun getTranslator(): IronSourceAdTranslator? = translator

    override fun setTranslator(value: IronSourceAdTranslator?) {
        translator = value
    }

}
