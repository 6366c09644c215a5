/*
 * Loads and shows a Unity Ads full-screen ad for one placement through the static UnityAds API,
 * acting as its own load and show listener. onRequestMainThread tags each load with a fresh UUID
 * in creativeIdentifier, and showAd passes that same id, so a show carries the id of the latest
 * load. The SDK's load and show outcomes are translated into the base class's loaded, failed,
 * shown, clicked, completed and closed events.
 */
package com.velvovik.adapters.unity

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.UnityAdsShowOptions
import java.util.UUID

class UInterstitialAgent(placementId: String) : MediationAgent(placementId),
    IUnityAdsLoadListener, IUnityAdsShowListener {
    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {
        // A finishing activity cannot host the ad, so the failure is reported without calling the
        // SDK.
        if (activity.isFinishing) {
            onAdFailedToShow(Error("Target activity is finishing"))
            return
        }
        val options = UnityAdsShowOptions()
        options.objectId = creativeIdentifier
        UnityAds.show(activity, placementId, options, this)
    }

    override fun onRequestMainThread() {
        creativeIdentifier = UUID.randomUUID().toString()
        val options = UnityAdsLoadOptions()
        options.objectId = creativeIdentifier
        UnityAds.load(placementId, options, this)
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        onAdLoaded()
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        // Error codes: 3 no fill, 6 invalid ad unit, 2 timeout
        when {
            error === UnityAds.UnityAdsLoadError.NO_FILL -> onAdFailedToLoad(3)
            error === UnityAds.UnityAdsLoadError.INVALID_ARGUMENT -> onAdFailedToLoad(
                message,
                6
            )
            error === UnityAds.UnityAdsLoadError.INITIALIZE_FAILED -> onAdFailedToLoad(
                "Not initialized",
                0
            )
            error === UnityAds.UnityAdsLoadError.TIMEOUT -> onAdFailedToLoad(2)
            else -> onAdFailedToLoad(message, 0)
        }
    }

    override fun onUnityAdsShowClick(placementId: String?) {
        onAdClicked()
    }

    override fun onUnityAdsShowComplete(
        placementId: String?,
        state: UnityAds.UnityAdsShowCompletionState?
    ) {
        // Completion is reported only for a fully watched ad, while close follows in every state,
        // skipped included.
        if (state === UnityAds.UnityAdsShowCompletionState.COMPLETED) onAdCompleted()
        onAdClosed()
    }

    override fun onUnityAdsShowFailure(
        placementId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        // Failures for another placement, or with a null error or message, are dropped.
        if (placementId != this.placementId || error == null || message == null) return
        // Timeouts and internal errors end here without raising any event.
        if (error == UnityAds.UnityAdsShowError.TIMEOUT || error == UnityAds.UnityAdsShowError.INTERNAL_ERROR) return
        if (error == UnityAds.UnityAdsShowError.NO_CONNECTION) onAdFailedToShow(Error(message)) else {
            // NO_CONNECTION is reported as an Error, and other errors as an Exception unless the
            // message contains the show-invocation timeout text.
            if (message.indexOf("Show Invocation Timeout") < 0) {
                onAdFailedToShow(Exception(message))
            }
        }
    }

    override fun onUnityAdsShowStart(placementId: String?) {
        onAdShown()
    }
}
