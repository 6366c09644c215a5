/*
 * Static helpers over the interstitial state kept in InterstitialAd: the last show time, the ad
 * currently showing and a pending restart job. getRefreshDelay stretches the base delay to cover
 * the remaining cooldown. restartLauncherOnResume schedules restartLauncher two seconds after a
 * paused singleTask launcher resumes during a show. restartLauncher fails that show if it is still
 * current.
 */
package com.velvovik.internal.content

import adscore.AdsConfig
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.util.Log
import com.velvovik.internal.ActivityInfoUtils
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.CallScheduler
import kotlin.math.max

internal abstract class AdContentUtils {

    companion object {

        @JvmStatic
        fun getRefreshDelay(): Int {
            // The base delay is raised to the milliseconds left in the cooldown. With a 30 s
            // interval, a show 10 s ago and a base of 5000, the result is 20000.
            var delay = SdkServices.getBaseDelay()
            val cooldownSecond = AdsConfig.settings.getInterval()
            if (cooldownSecond > 0) {
                val cooldownTime = InterstitialAd.lastShowTime.get() + cooldownSecond * 1000L - System.currentTimeMillis()
                if (cooldownTime > 0L) {
                    delay = max(delay, cooldownTime.toInt())
                }
            }
            return delay
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun restartLauncherOnResume(activity: Activity) {
            // Any pending restart job is cancelled on every call, even when nothing new is
            // scheduled.
            InterstitialAd.restartJob?.cancel()
            InterstitialAd.restartJob = null

            val ad = InterstitialAd.showing ?: return

            if (!SdkServices.isPaused()) return

            val last = activity.intent ?: return

            // Only a launcher activity with the singleTask launch mode is restarted
            val categories = last.categories ?: return
            if (!categories.contains(Intent.CATEGORY_LAUNCHER)) return

            // Throws NameNotFoundException, as declared, when the activity info cannot be read.
            val info = ActivityInfoUtils.firstActivityInfo(activity, 0)
            if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) return

            // After 2000 ms the show is failed, unless a later call cancels the job first.
            InterstitialAd.restartJob = CallScheduler.schedule(2000) {
                restartLauncher(ad)
            }
        }

        @JvmStatic
        fun restartLauncher(ad: InterstitialAd) {
            // Acts only if the same ad is still showing, so a show that ended or was replaced
            // within the delay is left alone. The show is then cleared, given result 0 and
            // reported as failed.
            if (ad == InterstitialAd.showing) {
                InterstitialAd.restartJob = null
                Log.println(
                    Log.ERROR,
                    "AdsSdk",
                    ad.controller.getLogTag() + ": Restart launcher activity so impression failed"
                )
                val agent = ad.agent
                ad.clearShowing()
                ad.setResult(0, null)
                ad.onShowFailed(agent)
            }
        }

        /**
         * Null when no interstitial is showing.
         */
        @JvmStatic
        val currentAgent: MediationAgent?
            get() = InterstitialAd.showing?.agent

    }

}
