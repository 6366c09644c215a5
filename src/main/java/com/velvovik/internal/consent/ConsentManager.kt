/*
 * Runs the consent flow and tracks its result. After remote config loads, onConfigLoaded takes the
 * one pending flow. In mode 0 it reports a status at once; in other modes it schedules
 * requestConsent on the main thread. requestConsent picks a platform, preferring UMP in mode 2 and
 * otherwise using ConsentDialogFlow, stores it in platform and runs it on the main thread. The
 * platform reports back through finishWithStatus, which clears platform and runs onFlowResult on a
 * background thread to update privacy state and notify the listener on the main thread. While
 * platform is set, any new request fails with 13.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.util.Log
import com.velvovik.internal.AdError
import com.velvovik.internal.MediationCore
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.impl.AdsManagerImpl
import com.velvovik.internal.services.CASServices
import com.velvovik.sdk.base.CallScheduler
import com.cleversolutions.ads.ConsentFlow

class ConsentManager : MediationCore {

    override val logTag: String
        get() = "Consent Flow"

    /**
     * The flow is presented automatically once config loads. Any explicit requestConsent clears
     * it, so the automatic presentation is skipped after that.
     */
    var pendingFlow: ConsentFlow? = ConsentFlow()
    /**
     * While this is non-null, a flow is in progress. ConsentPlatform methods compare themselves
     * against this field and ignore their callbacks once they have been replaced.
     */
    var platform: ConsentPlatform? = null
    var isPresenting = false

    /**
     * In mode 0 no UI is shown, and in mode 2 UMP is tried first. Any other value, such as the 1
     * set by switchToSimplePlatform, goes straight to the simple dialog.
     */
    var mode = 2
    /**
     * Holds the last result code, using the codes labelled in notifyStatus.
     */
    var status = 3

    fun onConfigLoaded(data: RemoteConfig) {
        // A negative remote value keeps the current mode; for example, -1 leaves the default 2.
        if (data.mediationManagerMode > -1) {
            mode = data.mediationManagerMode
        }
        // Only the first config load consumes the flow. Later loads, or loads after an explicit
        // request, return here.
        val flow = pendingFlow ?: return
        pendingFlow = null
        if (!flow.isEnabled) {
            return
        }
        // Mode 0: consent flow is disabled
        if (mode == 0) {
            // In mode 0 no dialog is shown, and the result comes only from the stored privacy
            // state.
            status = when {
                CASServices.privacy.isConsentObtained() -> 5
                else -> 4
            }
            notifyStatus(status, flow.callback)
        } else {
            if (CASServices.isAnyDemoAdsEnabled()) {
                flow.testMode = true
            }

            if (CASServices.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Presented automatically")
            }
            // This is set before the posted presentFlow runs, so the flow counts as presenting
            // from this point.
            isPresenting = true
            CallScheduler.runOnMainThread {
                presentFlow(this, flow)
            }
        }
    }

    fun requestConsent(flow: ConsentFlow, allowDismiss: Boolean, withRetries: Boolean) {
        pendingFlow = null
        // Only one platform may run at a time, so a request during an active flow fails with 13
        // and leaves that flow untouched.
        if (platform != null) {
            notifyStatus(13, flow.callback)
        } else if (mode == 0) {
            // In mode 0, onFlowResult runs synchronously with status 5 and a null listener, so it
            // only updates privacy and the consent reset. The status is then recomputed and
            // delivered to the flow's own callback.
            onFlowResult(5, this, null)
            status = when {
                CASServices.privacy.isConsentObtained() -> 5
                else -> 4
            }
            notifyStatus(status, flow.callback)
        } else {
            // Initialize the UI context from the flow's activity before presenting
            if ((CASServices.stateFlags and 1) != 1) {
                val activity = flow.activity
                if (activity != null) {
                    CallScheduler.runOnBackground {
                        showFlow(activity, flow, allowDismiss, withRetries)
                    }
                    return
                }
            }
            val ctx = CASServices.contextService.findContext()
            if (ctx != null) {
                var platform: ConsentPlatform? = null
                // Mode 2: prefer Google User Messaging Platform
                if (mode == 2) {
                    // The class is checked before createPlatform so UMP code runs only when the
                    // library is present. If construction throws, the error is logged and the
                    // simple platform is used instead.
                    if (AdError.findClass("com.google.android.ump.UserMessagingPlatform") != null) {
                        if (CASServices.debugMode) {
                            Log.println(
                                Log.DEBUG,
                                "CAS.AI",
                                "Consent Flow: Create Google User Messaging platform"
                            )
                        }
                        try {
                            platform = ConsentDialogs.createPlatform(ctx)
                        } catch (e: Exception) {
                            Log.println(
                                Log.ERROR,
                                "CAS.AI",
                                "Consent Flow: Failed: $e"
                            )
                        }
                    }
                    if (platform == null) {
                        if (CASServices.debugMode) {
                            Log.println(
                                Log.DEBUG,
                                "CAS.AI",
                                "Consent Flow: Google User Messaging platform not included in build"
                            )
                        }
                    }
                }

                if (platform == null) {
                    if (CASServices.debugMode) {
                        Log.println(
                            Log.DEBUG,
                            "CAS.AI",
                            "Consent Flow: Create Simple GDPR platform"
                        )
                    }
                    platform = ConsentDialogFlow()
                }
                platform.allowDismiss = allowDismiss
                platform.activity = flow.activity
                platform.callback = flow.callback
                platform.sourceName = flow.debugSource
                platform.debugGeography = flow.debugGeography
                platform.testMode = flow.testMode
                // With retries, status 11 reruns the platform up to 3 times, 1000 ms apart.
                // Without retries, canRetry is true only when no activity was given, so a 12
                // leaves the platform waiting instead of finishing.
                if (withRetries) {
                    platform.retryCount = 3
                } else {
                    platform.canRetry = flow.activity == null
                }
                this.platform = platform
                isPresenting = true
                // The platform is a Runnable, and its run() acts only while it is still stored in
                // platform.
                CallScheduler.runOnMainThread(platform)
                return
            }
            // onFlowResult gets a null listener here, so the caller is told 12 once, directly,
            // rather than the status returned by privacy.
            finishWithStatus(12, null)
            notifyStatus(12, flow.callback)
        }
    }

    /**
     * platform and isPresenting are cleared at once, so a new request can start before the
     * background result processing finishes.
     */
    fun finishWithStatus(status: Int,  callback: ConsentFlow.Listener?) {
        platform = null
        isPresenting = false
        CallScheduler.runOnBackground {
            onFlowResult(status, this, callback)
        }
    }

    fun notifyStatus(status: Int,  callback: ConsentFlow.Listener?) {
        if (CASServices.debugMode) Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Status: " + when (status) {
            3 -> "obtained"
            4 -> "not required"
            5 -> "unavailable"
            11 -> "no internet connection"
            12 -> "failed without UI Context"
            13 -> "failed due to another dialog already shown"
            else -> "failed internal"
        })

        // With no listener, the status is only logged.
        if (callback == null) return

        CallScheduler.runOnMainThread {
            notifyDismiss(callback, status, this)
        }
    }

    private companion object {
        /**
         * Present Consent Flow automatically.
         */
        private fun presentFlow(manager: ConsentManager,  flow: ConsentFlow) {
            // Automatic presentation never allows dismissal and always retries on status 11.
            manager.requestConsent(flow, false, true)
        }

        /**
         * Show Consent Flow at specified Activity.
         */
        private fun showFlow(activity: Activity,  flow: ConsentFlow, allowDismiss: Boolean, withRetries: Boolean) {
            if ((CASServices.stateFlags and 1) != 1) {
                CASServices.applyContext(CASServices.createContext(activity))
            }
            CASServices.consentManager.requestConsent(flow, allowDismiss, withRetries)
        }

        private fun onFlowResult(status: Int,  manager: ConsentManager,  callback: ConsentFlow.Listener?) {
            // The privacy service may map the raw status; the value it returns is stored and
            // reported instead.
            val newStatus = CASServices.privacy.updateConsentStatus(status)
            manager.status = newStatus
            manager.isPresenting = false
            manager.notifyStatus(newStatus, callback)
            // Unless the reset is skipped, consent is reset from CASServices.consentState after
            // every result.
            if (!CASServices.skipConsentReset()) {
                AdError.resetConsent(CASServices.consentState)
                for (entry in CASServices.adsManagers.entries) {
                    val adsManager: AdsManagerImpl? = entry.value.get()
                }
            }
        }

        private fun notifyDismiss(callback: ConsentFlow.Listener?,  status: Int,  manager: ConsentManager) {
            // Any Throwable thrown by the listener is caught and logged, so it does not escape the
            // main-thread task.
            try {
                callback?.onConsentFlowFinished(status)
            } catch (e: Throwable) {
                Log.e("CAS.AI", "Consent Flow on dismiss listener error: ${e.javaClass.name}", e)
            }
        }
    }
}
