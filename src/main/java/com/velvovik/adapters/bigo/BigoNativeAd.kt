/*
 * Wraps a Bigo native ad for the mediation native layer. The constructor copies its text assets,
 * registerView tags the asset views and hands them to the Bigo SDK, and the factory methods create
 * the Bigo ad-options and media views. release destroys the Bigo ad, after which registerView
 * throws.
 */
package com.velvovik.adapters.bigo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import com.velvovik.mediation.NativeAdapter
import com.velvovik.sdk.nativead.CASNativeView
import sg.bigo.ads.api.AdOptionsView
import sg.bigo.ads.api.MediaView
import sg.bigo.ads.api.NativeAd
import kotlin.math.roundToInt

internal class BigoNativeAd(nativeAd: NativeAd) : NativeAdapter() {

    private var nativeAd: NativeAd? = nativeAd

    init {
        setHeadline(nativeAd.getTitle())
        setBody(nativeAd.getDescription())
        setCallToAction(nativeAd.getCallToAction())
        val warning = nativeAd.getWarning()
        // Advertiser text is the warning when it is non-empty, else the advertiser name, else
        // null; e.g. an empty warning and advertiser "X" gives "X".
        setAdvertiser(if (warning.isEmpty()) {
            val advertiser = nativeAd.getAdvertiser()
            if (advertiser.isEmpty()) {
                null
            } else advertiser
        } else nativeAd.getWarning())
        setHasVideoContent(nativeAd.getCreativeType() == NativeAd.CreativeType.VIDEO)
        // Only a transparent drawable is set here; the icon view itself goes to
        // registerViewForInteraction.
        if (nativeAd.hasIcon()) {
            setIcon(ColorDrawable(Color.TRANSPARENT))
        }
        setAdChoicesPlacement(0)
    }

    override fun registerView(view: CASNativeView) {
        val nativeAd = nativeAd ?: throw UnsupportedOperationException()
        if (nativeAd.isExpired) {
            throw IllegalStateException()
        }
        // Tags mark the asset views for the Bigo SDK
        view.getHeadlineView()?.let {
            it.setTag(2)
        }
        view.getBodyView()?.setTag(6)
        view.getCallToActionView()?.setTag(7)
        // The tag follows which text the advertiser view shows: 10 for the advertiser name, 8 for
        // the warning.
        view.getAdvertiserView()?.setTag(
            if (nativeAd.getWarning().isEmpty()) 10
            else 8
        )
        // Media and ad-options children that are not Bigo views are passed as null.
        nativeAd.registerViewForInteraction(
            view,
            view.getMediaView()?.getChildAt(0) as? MediaView,
            view.getIconView(),
            view.getAdChoicesView()?.getChildAt(0) as? AdOptionsView,
            view.getClickableViews()
        )
    }

    override fun createAdChoicesView(context: Context): View {
        return AdOptionsView(context).apply {
            // Makes a 20 dp square, e.g. density 2.75 gives 55 px.
            val size = (context.getResources().getDisplayMetrics().density * 20f).roundToInt()
            setLayoutParams(FrameLayout.LayoutParams(size, size))
        }
    }

    override fun createMediaView(context: Context): View {
        return MediaView(context)
    }

    override fun release() {
        nativeAd?.destroy()
        nativeAd = null
    }

}
