/*
 * Shows a rewarded screen ad through a ScreenAdLoader and forwards reward events to the caller's
 * listener.
 */
package com.velvovik.sdk.screen

import android.app.Activity

import com.velvovik.internal.content.screen.ScreenAdLoader

public class CASRewarded : ScreenAdContent {

    @JvmField
    val rewardedAd = ScreenAdLoader("com.example.torrent")

    /**
     * The listener is set and the reward flag cleared before show, so an earlier reward cannot
     * carry over.
     */
    public fun show(activity: Activity, onRewardEarned: OnRewardEarnedListener) {
        rewardedAd.rewardListener = onRewardEarned
        // Reset the reward state before showing
        rewardedAd.rewardEarned.set(false)
        rewardedAd.show(activity, false)
    }
}
