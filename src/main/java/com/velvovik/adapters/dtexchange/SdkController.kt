/*
 * Wraps InneractiveAdManager for DTExchangeAdapter. initialize sets the mediation name and
 * version, the child-audience privacy flag, and an optional age and gender, then starts the SDK
 * with the adapter's context, its app id and the adapter itself. updateUserPrivacy pushes the user
 * id and consent values only after the SDK reports that it was initialized. The remaining methods
 * set the log level and video muting.
 */
package com.velvovik.adapters.dtexchange

import android.util.Log
import com.velvovik.adapters.DTExchangeAdapter
import com.velvovik.mediation.n_2
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveUserConfig
import a0.a_2

internal class SdkController : SdkDelegate {

    override fun isInitialized(): Boolean {
        return InneractiveAdManager.wasInitialized()
    }

    override fun initialize(adapter: DTExchangeAdapter) {
        InneractiveAdManager.setMediationName("CAS")
        InneractiveAdManager.setMediationVersion(a_2.b())
        // applyPrivacy is the only privacy step that runs before the SDK is initialized;
        // updateUserPrivacy returns early until then.
        applyPrivacy(adapter.privacySettings)

        val config = InneractiveUserConfig().apply {
            val options = a_2.c
            val age = options.a()
            // Age is only passed on when ageIsValid accepts it, so an out-of-range value leaves
            // age unset.
            if (InneractiveUserConfig.ageIsValid(age)) {
                setAge(age)
            }

            // 0 - unknown, 1 - male, other - female
            val gender = options.c()
            if (gender != 0) {
                setGender(
                    if (gender == 1) InneractiveUserConfig.Gender.MALE
                    else InneractiveUserConfig.Gender.FEMALE
                )
            }
        }

        InneractiveAdManager.setUserParams(config)
        InneractiveAdManager.initialize(
            adapter.contextService.context,
            adapter.appID,
            adapter
        )
    }

    override fun updateUserPrivacy(adapter: DTExchangeAdapter) {
        if (!InneractiveAdManager.wasInitialized()) return
        with(adapter) {
            if (userID.isNotEmpty()) {
                InneractiveAdManager.setUserId(userID)
            }

            privacySettings.run {
                e("DTExchange")?.let {
                    // The value from e is passed to setGdprConsent only when f() is true. The
                    // consent string is set whenever it is non-null, and the US privacy string is
                    // passed even when it is null.
                    if (f()) {
                        InneractiveAdManager.setGdprConsent(it)
                    }
                }
                d("DTExchange")?.let {
                    InneractiveAdManager.setGdprConsentString(it)
                }
                InneractiveAdManager.setUSPrivacyString(a("DTExchange"))
                // g returns a nullable Boolean here, and null is treated like false.
                if (g("DTExchange") == true) {
                    InneractiveAdManager.currentAudienceAppliesToCoppa()
                }
            }
        }
    }

    override fun applyPrivacy(privacy: n_2) {
        if (privacy.g("DTExchange") == true) {
            InneractiveAdManager.currentAudienceIsAChild()
        }
    }

    override fun setDebugLogging(isLoggingEnabled: Boolean) {
        // When logging is disabled, verbosity drops to Log.INFO; the SDK is not silenced.
        InneractiveAdManager.setLogLevel(
            if (isLoggingEnabled) Log.DEBUG
            else Log.INFO
        )
    }

    override fun setMuted(muted: Boolean) {
        InneractiveAdManager.setMuteVideo(muted)
    }
}
