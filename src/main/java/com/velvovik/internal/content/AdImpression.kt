/*
 * Holds one ad impression built from an ad's status, taking identity fields from the ad or from
 * explicit arguments and converting revenue with the current currency rate when it is constructed.
 */
package com.velvovik.internal.content

import ads.AdStatusHandler
import ads.AdType
import com.velvovik.internal.services.CASServices
import kotlin.math.round

internal class AdImpression(
    final override val adType: AdType,
    networkName: String,
    final override val identifier: String,
    final override val adUnitId: String?,
    final override val priority: Int,
    revenue: Double
) : AdStatusHandler {

    constructor(ad: AdStatusHandler) : this(ad, ad.revenueMillis / 1000.0, ad.priority)

    constructor(ad: AdStatusHandler, revenue: Double, priority: Int) : this(
        ad.adType, ad.networkName,
        ad.identifier, ad.adUnitId, priority,
        revenue
    )

    final override val networkName = when {
        // Compares the constructor parameter, so an AdMob impression whose identifier starts with
        // '/' is reported under the network name DSPExchange.
        networkName == "AdMob" && identifier.startsWith('/') -> "DSPExchange"
        else -> networkName
    }

    /**
     * Priority 2 always yields zero revenue; otherwise the revenue is scaled by the rate and
     * rounded to six decimals, so 0.0012345678 at rate 1.0 becomes 0.001235, and revenueMillis
     * becomes 1.235.
     */
    private val revenue: Double = if (priority == 2) 0.0 else {
        round(revenue * CASServices.currencyRates().rate() * 1000000.0) / 1000000.0
    }

    override val revenueMillis get() = revenue * 1000

    @Suppress("unused")
    val extraInfo: String = ""

    @Suppress("unused")
    val extraData: String = ""

}
