/*
 * Wraps the ironSource banner layout so that it takes its activity from the injected
 * AppContextProvider and so that its visibility checks can be switched off with a flag. The
 * override of b() builds another instance of this same subclass and copies over the banner size
 * and placement name.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import com.velvovik.mediation.AppContextProvider
import com.ironsource.mediationsdk.IronSourceBannerLayout

class IronSourceBannerAdLayout(
    context: Context,
    private val contextService: AppContextProvider
) : IronSourceBannerLayout(context) {

    /**
     * This flag is public and mutable, and it starts as false, so the normal visibility result is
     * reported until a caller sets it.
     */
    var flagToDisableAutoRefreshByISMediation = false

    override fun b(): IronSourceBannerLayout {
        return IronSourceBannerAdLayout(context, contextService).also {
            it.setBannerSize(size)
            it.placementName = placementName
        }
    }

    override fun getActivity(): Activity {
        return contextService.currentActivity
    }

    override fun getGlobalVisibleRect(rect: Rect?, offset: Point?): Boolean {
        // While the flag is set, the layout reports itself as not visible.
        return if (flagToDisableAutoRefreshByISMediation) {
            false
        } else super.getGlobalVisibleRect(rect, offset)
    }
}
