/*
 * Loads and shows Unity rewarded ads by placement, with this adapter acting as both the load
 * listener and the show listener for the Unity SDK. performLoad tags each request with a fresh
 * object id, and showAd passes that same stored id back with the show options. Load errors are
 * mapped to numeric failure codes. Show failures are filtered, and on completion a reward is
 * reported only for a fully completed view, just before the ad is closed.
 */
package com.velvovik.adapters.unity

import android.app.Activity
import com.velvovik.mediation.InterstitialAdapter
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.UnityAdsShowOptions
import java.util.UUID

internal class UnityRewardedAdapter(placementId: String) : InterstitialAdapter(placementId),
    IUnityAdsLoadListener, IUnityAdsShowListener {

    override fun performLoad() {
        // A new random id is generated on every load, which replaces the id that showAd will pass.
        val id = UUID.randomUUID().toString()
        objectId = id
        val options = UnityAdsLoadOptions()
        options.objectId = objectId
        UnityAds.load(placementId, options, this)
    }

    override fun loadAd() {
        requestLoad()
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        notifyLoaded()
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?, loadError: UnityAds.UnityAdsLoadError?, errorMessage: String?
    ) {
        // NO_FILL gives code 3, TIMEOUT gives code 2 and INVALID_ARGUMENT gives code 6, the same
        // numbers that handleError uses for ironSource errors.
        when (loadError) {
            UnityAds.UnityAdsLoadError.NO_FILL ->
                notifyFailed(3)

            UnityAds.UnityAdsLoadError.INVALID_ARGUMENT ->
                reportError(errorMessage, 6)

            UnityAds.UnityAdsLoadError.INITIALIZE_FAILED ->
                reportError("Not initialized", 0)

            UnityAds.UnityAdsLoadError.TIMEOUT ->
                notifyFailed(2)

            else -> reportError(errorMessage, 0)
        }
    }

    override fun showAd(activity: Activity) {
        // A finishing activity gets an error instead of a show call.
        if (activity.isFinishing) {
            notifyError(Error("Target activity is finishing"))
        } else {
            val options = UnityAdsShowOptions()
            options.objectId = objectId
            UnityAds.show(activity, placementId, options, this)
        }
    }

    override fun onUnityAdsShowStart(placementId: String?) {
        notifyShowStarted()
    }

    override fun onUnityAdsShowFailure(
        placementId: String?, loadError: UnityAds.UnityAdsShowError?, errorMessage: String?
    ) {
        // Callbacks for another placement, or callbacks with no error type or no message, are
        // dropped.
        if (placementId != this.placementId || loadError == null || errorMessage == null) return

        when (loadError) {
            UnityAds.UnityAdsShowError.TIMEOUT,
            UnityAds.UnityAdsShowError.INTERNAL_ERROR -> {
                // Ignore error
            }

            UnityAds.UnityAdsShowError.NO_CONNECTION -> {
                notifyError(Error(errorMessage))
            }

            else -> {
                // Any other show error is reported unless its message contains the text Show
                // Invocation Timeout.
                if (errorMessage.indexOf("Show Invocation Timeout") < 0) {
                    notifyError(Exception(errorMessage))
                }
            }
        }
    }

    override fun onUnityAdsShowClick(placementId: String?) {
        onAdClicked()
    }

    override fun onUnityAdsShowComplete(
        placementId: String?, state: UnityAds.UnityAdsShowCompletionState?
    ) {
        // Skipped and other states still close the ad, but only COMPLETED grants the reward.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            notifyRewarded()
        }
        onAdClosed()
    }
}
