/*
 * Describes one mediation network entry by its id, label, raw settings string and priority, built
 * directly or from a JSON object. It derives a display name and per-ad-type lookup keys from these
 * fields. Settings are parsed into MediationData on first use and cached until destroy clears
 * them. Equality and hashing use only id and label.
 */
package com.velvovik.internal.mediation

import ads.AdSize
import com.velvovik.mediation.MediationData
import com.velvovik.mediation.MediationRequest
import org.json.JSONException
import org.json.JSONObject

internal class MediationInfo(
    override val id: String = "",
    val label: String = "",
    val settings: String = "",
    override val priority: Int = 0
) : MediationRequest {

    /**
     * Holds the settings parsed on first use; destroy resets it to null, so the next call parses
     * the settings again.
     */
    @Transient
    @JvmField
    var parsedSettings: MediationData? = null

    /**
     * Missing JSON keys fall back to optString's empty string and optInt's zero.
     */
    constructor(json: JSONObject) : this(
        id = json.optString("net"),
        label = json.optString("label"),
        settings = json.optString("settings"),
        priority = json.optInt("lvl")
    )

    override fun destroy() {
        parsedSettings = null
    }

    /**
     * An empty label leaves just the id; otherwise the label is joined to the id with an
     * underscore.
     */
    override val networkName: String
        get() = if (label.isEmpty()) id else "${id}_$label"

    @Throws(JSONException::class)
    override fun toMediationData(): MediationData {
        // A parse failure throws JSONException and leaves the cache empty, so a later call tries
        // again.
        return parsedSettings ?: MediationData(settings).also {
            parsedSettings = it
        }
    }

    override fun toString(): String = networkName

    /**
     * Settings and priority are ignored, so two entries with the same id and label are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is MediationInfo && id == other.id && label == other.label
    }

    override fun hashCode(): Int = id.hashCode() * 31 + label.hashCode()

    // Ad type flags: 1 banner, 2 interstitial, 4 rewarded, 8 native, 64 app open
    override fun buildKey(
        name: String,
        adType: Int,
        bannerSize: AdSize?,
        forceMREC: Boolean,
        preferLeaderTablet: Boolean
    ): String? {
        // Banner sizes are checked in order: with forceMREC, a height of 250 gives "banner_xMREC";
        // with preferLeaderTablet, a height of 90 at leaderboard width gives the LEAD key; any
        // other height over 49 gives the plain key; smaller sizes or a null size give null.
        val normalized = when (adType) {
            1 -> {
                when {
                    bannerSize == null -> return null
                    forceMREC && bannerSize.height > 249 -> "banner_${name}MREC"
                    preferLeaderTablet && bannerSize.height > 89 && bannerSize.width >= AdSize.LEADERBOARD.width ->
                        "banner_${name}LEAD"
                    bannerSize.height > 49 -> "banner_${name}"
                    else -> return null
                }
            }
            2 -> "inter_${name}"
            4 -> "reward_${name}"
            8 -> "native_${name}"
            64 -> "openapp_${name}"
            else -> {
                // This matches only 9, the banner flag plus the native flag, which gives
                // "banner_native_x".
                if ((adType and 8) == 8 && (adType and 8.inv()) == 1) {
                    "banner_native_${name}"
                } else {
                    return null
                }
            }
        }
        return normalized
    }
}
