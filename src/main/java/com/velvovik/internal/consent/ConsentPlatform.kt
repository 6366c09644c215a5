/*
 * Base class for consent platforms, which ConsentManager runs as a Runnable. run() acts only while
 * this instance is the manager's current platform: it calls startRequest the first time and
 * loadAndShow once isLoaded is set. Subclasses report results through completeWithStatus, which
 * retries status 11 after a delay, keeps waiting on status 12 when canRetry is set, and otherwise
 * finishes through the manager. switchToSimplePlatform hands the settings over to a
 * ConsentDialogFlow.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.util.Log
import com.velvovik.internal.content.InterstitialAd
import com.velvovik.internal.services.CASServices
import com.velvovik.sdk.base.CallScheduler
import com.cleversolutions.ads.ConsentFlow

abstract class ConsentPlatform : Runnable {
    var activity: Activity? = null
    /**
     * This counts the remaining delayed reruns after status 11. It is set to 3 when the manager
     * requests retries.
     */
    var retryCount = 0
    var isLoaded = false

    var canRetry = true
    var allowDismiss = false
    var testMode = false
    /**
     * This is passed to the UMP debug settings as the debug geography.
     */
    var debugGeography = 1
    var sourceName: String? = null

    var callback: ConsentFlow.Listener? = null

    /**
     * The explicit activity is tried first, then the context service. A missing, window-less or
     * destroyed activity reports 12, and so does a visible fullscreen ad or AdActivity. Each of
     * these paths returns null.
     */
    fun resolveActivity(): Activity? {
        val activity = activity ?: CASServices.contextService.findActivity()
        if (activity == null) {
            Log.println(Log.ERROR, "CAS.AI", "Consent Flow: Activity is null")
            completeWithStatus(12)
            return null
        } else if (activity.window == null) {
            Log.println(Log.ERROR, "CAS.AI", "Consent Flow: Activity with null windows is passed in.")
            completeWithStatus(12)
            return null
        } else if (activity.isDestroyed) {
            Log.println(Log.ERROR, "CAS.AI", "Consent Flow: Activity is destroyed")
            completeWithStatus(12)
            return null
        } else if (InterstitialAd.showingAd != null ||
            activity.javaClass.name == "com.google.android.gms.ads.AdActivity") {
            Log.println(Log.WARN, "CAS.AI", "Consent Flow: Fullscreen Ad is visible")
            completeWithStatus(12)
            return null
        }
        // The activity that passed the checks is cached for later reruns and for the handover in
        // switchToSimplePlatform.
        this.activity = activity
        return activity
    }

    open fun completeWithStatus(status: Int) {
        val manager = CASServices.consentManager
        if (manager.platform != this) return
        // For example, with retryCount 3, three 11s each rerun after 1000 ms, and the fourth 11
        // finishes the flow.
        if (status == 11) {
            if (retryCount > 0) {
                retryCount--
                CallScheduler.runDelayed(1000, this)
                return
            }
        } else if (status == 12 && canRetry) {
            activity = null
            return
        }
        manager.finishWithStatus(status, callback)
        activity = null
        callback = null
    }

    fun switchToSimplePlatform() {
        val manager = CASServices.consentManager
        if (manager.platform != this) return
        // A platform that is already the simple dialog has nothing to fall back to, so it finishes
        // with 10.
        if (this is ConsentDialogFlow) {
            manager.finishWithStatus(10, callback)
            return
        }
        val callback = callback
        // Mode 1 makes later requests skip UMP.
        manager.mode = 1
        if (CASServices.debugMode) {
            Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Create Simple GDPR platform")
        }
        val platform = ConsentDialogFlow()
        platform.callback = callback
        platform.activity = activity
        platform.sourceName = sourceName
        platform.canRetry = canRetry
        platform.allowDismiss = allowDismiss
        platform.testMode = testMode
        platform.debugGeography = debugGeography
        platform.retryCount = retryCount
        // The new platform is installed before run(), so its check against the current platform
        // passes, and the old platform's remaining callbacks are ignored.
        manager.platform = platform
        platform.run()
    }

    final override fun run() {
        val manager = CASServices.consentManager
        if (manager.platform != this) return
        if (isLoaded) loadAndShow()
        else startRequest()
    }

    abstract fun startRequest()

    abstract fun loadAndShow()

}
