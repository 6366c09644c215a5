/*
 * Converts between the mediation layer's integer codes and ironSource types: banner sizes, ad unit
 * formats, network names, bid precision, and error codes that are turned into failure calls.
 * trackImpression and handleError are extensions on InterstitialAdapter that are called from SDK
 * callbacks.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.BannerAdapter
import com.velvovik.mediation.InterstitialAdapter
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.ISContainerParams
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.logger.IronSourceError
import java.util.Locale

internal var ironSourceAdapter: IronSourceAdapter? = null

internal fun BannerAdapter.toBannerSize(): ISBannerSize {
    // Size code 2 maps to RECTANGLE, 1 maps to LARGE, and any other value, including 0, maps to
    // BANNER.
    val size = when (this.size) {
        2 -> ISBannerSize.RECTANGLE
        1 -> ISBannerSize.LARGE
        else -> ISBannerSize.BANNER
    }

    // An adaptive banner takes its container from adaptiveInfo, while a fixed banner reuses the
    // width and height of the size chosen above.
    if (adaptiveInfo.isAdaptive) {
        size.isAdaptive = true
        size.containerParams = ISContainerParams(
            adaptiveInfo.getAdaptiveWidth(), adaptiveInfo.getAdaptiveHeight()
        )
    } else {
        size.isAdaptive = false
        size.containerParams = ISContainerParams(size.width, size.height)
    }
    return size
}

internal fun toAdUnit(format: Int): IronSource.AD_UNIT {
    return when (format) {
        1 -> IronSource.AD_UNIT.BANNER
        2 -> IronSource.AD_UNIT.INTERSTITIAL
        4 -> IronSource.AD_UNIT.REWARDED_VIDEO
        8 -> IronSource.AD_UNIT.NATIVE_AD
        else -> TODO()
    }
}

internal fun toNetworkName(nameInLP: String): String {
    // Matching ignores case, so "UnityAds" gives "Unity", and any name not listed falls back to
    // "IronSource".
    return when (nameInLP.lowercase(Locale.ENGLISH)) {
        "ironsource" -> "IronSource"
        "admob" -> "AdMob"
        "facebook" -> "Facebook"
        "unityads" -> "Unity"
        "smaato" -> "Smaato"
        "fyber" -> "DTExchange"
        "hyprmx" -> "HyprMX"
        "vungle" -> "Vungle"
        else -> "IronSource"
    }
}

internal fun InterstitialAdapter.trackImpression(impression: ImpressionData) {
    // An impression is ignored when it has no ad unit, or when its ad unit text does not begin
    // with this adapter's type name in lowercase.
    val adUnits = impression.adUnit ?: return
    if (!adUnits.startsWith(adType.name.lowercase(Locale.ROOT))) return

    // Only network-instance agents record the network and instance id, and a missing network name
    // falls through to the default.
    if (this is NetworkInstanceAgent) {
        networkName = toNetworkName(impression.adNetwork.orEmpty())
        instanceId = impression.instanceId
    }
    // Missing revenue is reported as 0.0.
    notifyRevenue(
        impression.revenue ?: 0.0, toPrecisionCode(impression.precision)
    )
}

internal fun toPrecisionCode(precisionInLP: String): Int {
    // Only the exact uppercase text BID yields 1; any other value yields 0.
    return if (precisionInLP == "BID") 1 else 0
}

internal fun InterstitialAdapter.handleError(error: IronSourceError?) {
    // A null error is reported as a generic error without any code being checked.
    val e = error?.errorCode ?: return reportError("Null error", 0)
    when (e) {
        // No fill
        509, 1024, 1035, 606, 1058, 1158, 621, 3306 -> notifyFailed(3)

        510 -> reportError(error.errorMessage, 3)

        520 -> notifyFailed(2)

        526 -> notifyFailed(1004)

        604 -> reportError("Frequency capped", 0, 10000)

        1057 -> reportError("Expired ads", 1001, 0)

        // Not initialized
        508, 600, 601, 602, 603, 607, 1010 -> reportError("Not initialized", 0, 10000)

        // Invalid argument
        501, 502, 505, 506, 615, 616, 1020, 1021, 1029, 1031 -> reportError(error.errorMessage, 6)

        else -> reportError("${error.errorMessage} Code: ${error.errorCode}", 0)
    }
}
