/*
 * Holds the ad settings. Each interval and the load mode is kept as a raw field where a negative
 * number means "use the default", and a property swaps in a fixed default for it.
 * applyRemoteSettings copies non-negative remote intervals into these raw fields and records each
 * change as a bit in updatedFlags. It also persists or restores the load mode through private
 * shared preferences. setTaggedAudience checks an audience code and writes it into the shared
 * settings holder.
 */
package com.velvovik.internal.impl

import ads.AdsSettings
import android.content.Context
import android.util.Log
import com.velvovik.internal.ErrorLogger
import com.velvovik.internal.MediationCore
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.consent.AdsLogger
import com.velvovik.internal.services.CASServices

class AdsSettingsImpl : AdsSettings, MediationCore {

    override val logTag: String get() = "AdsSettings"
    override val blockedNetworks = HashSet<String>()

    /**
     * Bit set of remote overrides: 1 is banner refresh, 2 is interstitial, 4 is trial ad-free.
     * applyRemoteSettings sets these bits, and nothing here clears them.
     */
    var updatedFlags = 0 // Keeps track of updated params
    var initialized = false

    // null or true - Enabled, false - Disabled
    var enabledOverride: Boolean? = null
    /**
     * Only an explicit false disables; null is treated as enabled.
     */
    override val isCustomEnabled get() = enabledOverride != false
    override val debugMode: Boolean inline get() = CASServices.debugMode
    override val isInitialized: Boolean get() = initialized

    // If < 0 value is default
    var bannerRefreshRaw = -1
    /**
     * A raw value of -1 gives 30, but a raw value of 0 is kept as 0 rather than replaced by the
     * default.
     */
    override val bannerRefreshInterval get() = if (bannerRefreshRaw < 0) 30 else bannerRefreshRaw

    // If < 0 value is default
    var interstitialRaw = -1
    override val interstitialInterval get() = if (interstitialRaw < 0) 0 else interstitialRaw

    // If < 0 value is default
    var trialAdFreeRaw = -1
    override val trialAdFreeInterval get() = if (trialAdFreeRaw < 0) 0 else trialAdFreeRaw

    // If < 0 value is default
    var loadModeRaw = -1
    /**
     * Falls back to 2 only when the raw value is negative, for example before applyRemoteSettings
     * restores a stored value.
     */
    override val loadMode get() = if (loadModeRaw < 0) 2 else loadModeRaw

    override fun setTaggedAudience(code: Int) {
        if (CASServices.debugMode) {
            AdsLogger.log(
                "AdsSettings", ": ",
                "Tagged Audience = " + when (code) {
                    0 -> "Undefined"
                    1 -> "Children"
                    2 -> "NOT Children"
                    else -> "$code (Invalid value ignored)"
                },
                Log.DEBUG, "CAS.AI"
            )
        }
        // Codes outside 0..2 are only logged in debug mode, and the stored audience stays
        // unchanged.
        if (code in 0..2) CASServices.settingsHolder.taggedAudience = code
    }

    fun applyRemoteSettings(data: RemoteConfig) {
        // Without a context the method returns at once, so no raw value, flag or preference is
        // touched.
        val context = CASServices.contextProvider.contextOrNull ?: return
        try {
            val settingsHolder = context.getSharedPreferences(
                "com.cleversolutions.ads.file", Context.MODE_PRIVATE
            )
            val editor = settingsHolder.edit()

            // A negative remote value keeps the current raw value and its flag bit; 0 is accepted
            // and overrides the default.
            data.bannerRefreshInterval.let {
                if (it > -1) {
                    bannerRefreshRaw = it
                    updatedFlags = updatedFlags or 1
                    if (CASServices.debugMode) {
                        val message = "Banner Ads refresh interval changed to ${data.bannerRefreshInterval} sec"
                        Log.println(Log.DEBUG, "CAS.AI", "AdsSettings [Remote Settings] $message")
                    }
                }
            }

            data.interstitialInterval.let {
                if (it > -1) {
                    interstitialRaw = it
                    updatedFlags = updatedFlags or 2
                    if (CASServices.debugMode) {
                        val message = "Interstitial Ads interval changed to ${data.interstitialInterval} sec"
                        Log.println(Log.DEBUG, "CAS.AI", "AdsSettings [Remote Settings] $message")
                    }
                }
            }

            data.trialAdFreeInterval.let {
                if (it > -1) {
                    trialAdFreeRaw = it
                    updatedFlags = updatedFlags or 4
                    if (CASServices.debugMode) {
                        val message = "Trial Ad Free interval changed to ${data.trialAdFreeInterval} sec"
                        Log.println(Log.DEBUG, "CAS.AI", "AdsSettings [Remote Settings] $message")
                    }
                }
            }

            // The load mode flows the other way: a non-negative local value is saved, otherwise
            // the saved value is read, and a missing key yields -1 so the default 2 stays.
            if (loadModeRaw > -1) {
                editor.putInt("pref_load_mode", loadModeRaw)
            } else {
                loadModeRaw = settingsHolder.getInt("pref_load_mode", -1)
            }
            // On the restore path the editor holds no changes, so apply writes nothing.
            editor.apply()
        } catch (e: Throwable) {
            // Any failure is logged and swallowed, and intervals assigned before it stay changed.
            ErrorLogger.log(e, "Edit CAS Prefs failed: ", "CAS.AI", e)
        }
    }

}
