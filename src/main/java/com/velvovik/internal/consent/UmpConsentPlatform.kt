/*
 * Runs consent through the Google User Messaging Platform, with this instance acting as every UMP
 * listener. startRequest asks for a consent info update. On success, isLoaded is set and
 * loadAndShow either finishes from the consent status or loads and shows the form. Form dismissal
 * and errors are turned into status codes through completeWithStatus, and some error messages
 * switch to the simple dialog platform instead.
 */
package com.velvovik.internal.consent

import adsettings.AdsSettings
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.velvovik.internal.services.CASServices

class UmpConsentPlatform(context: Context)
    : ConsentPlatform(),
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ConsentForm.OnConsentFormDismissedListener {

    val consentInfo: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * This blocks a second info request while one is still outstanding.
     */
    var isLoading = false

    /**
     * This holds a loaded form that could not be shown because no activity was usable. A later run
     * shows it from loadAndShow.
     */
    var form: ConsentForm? = null

    override fun startRequest() {
        if (isLoading) return
        val activity = resolveActivity() ?: return
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(CASServices.privacy.taggedAudience == 1)
        val testDevices = AdsSettings.current.testDeviceIds
        // Debug settings are added only in test mode or when test devices are configured. Forced
        // testing follows testMode alone.
        if (testMode || testDevices.isNotEmpty()) {
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(debugGeography)
                .setForceTesting(testMode)
            for (deviceId in testDevices) {
                debugSettings.addTestDeviceHashedId(deviceId)
            }
            params.setConsentDebugSettings(debugSettings.build())
        }
        isLoading = true
        consentInfo.requestConsentInfoUpdate(activity, params.build(), this, this)
    }

    override fun onConsentInfoUpdateSuccess() {
        isLoading = false
        // Because isLoaded is now set, later run() calls skip the info request and go straight to
        // loadAndShow.
        isLoaded = true
        loadAndShow()
    }

    override fun onConsentInfoUpdateFailure(p0: FormError) {
        isLoading = false
        handleError(p0)
    }

    override fun onConsentFormLoadFailure(p0: FormError) {
        handleError(p0)
    }

    override fun loadAndShow() {
        val consentStatus = consentInfo.consentStatus
        // The checks run in order. For example, OBTAINED with allowDismiss true reaches the last
        // branch, so the form is shown again.
        when {
            consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                completeWithStatus(4)
            }
            !consentInfo.isConsentFormAvailable -> {
                completeWithStatus(5)
            }
            !allowDismiss && consentStatus == ConsentInformation.ConsentStatus.OBTAINED -> {
                completeWithStatus(3)
            }
            else -> {
                val form = this.form
                if (form != null) {
                    resolveActivity()?.let {
                        this.form = null
                        if (CASServices.debugMode) {
                            Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Show Google UMP form")
                        }
                        form.show(it, this)
                    }
                } else {
                    UserMessagingPlatform.loadConsentForm(
                        CASServices.contextService.context,
                        this,
                        this
                    )
                }
            }
        }
    }

    override fun onConsentFormLoadSuccess(p0: ConsentForm) {
        // The form is stored first. If no activity is usable, resolveActivity reports 12 and the
        // form waits for a later run; it is cleared just before it is shown.
        form = p0
        resolveActivity()?.let {
            form = null
            if (CASServices.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Show Google UMP form")
            }
            p0.show(it, this)
        }
    }

    override fun onConsentFormDismissed(p0: FormError?) {
        // OBTAINED finishes as 3 even when an error came with the dismissal. allowDismiss is
        // cleared at that point.
        if (consentInfo.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            p0?.let {
                Log.println(Log.ERROR, "CAS.AI", "Consent Flow: Dismissed with error: " + it.message)
            }
            allowDismiss = false
            completeWithStatus(3)
        } else if (p0 == null) {
            completeWithStatus(4)
        } else {
            handleError(p0)
        }
    }


    fun handleError(error: FormError) {
        Log.println(Log.ERROR, "CAS.AI", "Consent Flow: " + error.message)
        // Codes 2 and 4 become 11, which triggers the retry path. Code 3 becomes 12 only for a
        // destroyed activity. Two specific messages switch to the simple platform and return. All
        // other cases become 10.
        completeWithStatus(when(error.errorCode) {
            1 -> {
                if (error.message.startsWith("Invalid response from server")) {
                    switchToSimplePlatform()
                    return
                }
                10
            }
            2 -> 11
            3 -> {
                if (error.message == "Activity is destroyed.")
                    12
                else if (error.message.startsWith("Publisher misconfiguration: ")) {
                    switchToSimplePlatform()
                    return
                } else {
                    10
                }
            }
            4 -> 11
            else -> 10
        })
    }
}
