/*
 * Adapts the Google Mobile Ads mediation Adapter interface to the SDK's own ad controllers. All
 * five load entry points (app open, banner, interstitial, native and rewarded) go to the shared
 * loadAd. loadAd finds a load state, either carried in the mediation extras or registered in
 * BridgeRegistry under its key. Under that state's lock it rejects a load when an ad is already
 * applied, an error is stored or the floor cannot be parsed. Otherwise it reuses an existing
 * controller or creates one, configures it from server parameters and native options, binds the
 * load state and starts it.
 */
package com.velvovik.adapters.google.core

import android.content.Context
import android.util.Log
import com.velvovik.internal.main.AdFactory
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.NativeAdMapper
import org.json.JSONObject
import org.json.JSONStringer

class CASBridge : Adapter() {
    /**
     * Builds the SDK version from the version string's parts when at least three are present, and
     * otherwise reports 0.0.0.
     */
    override fun getSDKVersionInfo(): VersionInfo {
        val parts = "4.7.4".split(*charArrayOf())
        if (parts.size >= 3) {
            return VersionInfo(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
        }
        return VersionInfo(0, 0, 0)
    }

    /**
     * Falls back to 0.0.0 with fewer than four parts; for the parts 25, 2, 0 and 4 the micro value
     * is 0 * 100 + 4 = 4, giving 25.2.4.
     */
    override fun getVersionInfo(): VersionInfo {
        val parts = "25.2.0.4".split(*charArrayOf())
        if (parts.size >= 4) {
            // The last two version parts are packed into the micro version
            return VersionInfo(parts[0].toInt(), parts[1].toInt(), parts[2].toInt() * 100 + parts[3].toInt())
        }
        return VersionInfo(0, 0, 0)
    }

    override fun initialize(
        context: Context,
        callback: InitializationCompleteCallback,
        configurations: List<MediationConfiguration>
    ) {
        // Reports success at once without reading the context or configurations, because all
        // loading work happens per request in loadAd.
        callback.onInitializationSucceeded()
    }


    /**
     * Each format's load method passes its configuration and callback unchanged to loadAd.
     */
    override fun loadAppOpenAd(
        config: MediationAppOpenAdConfiguration,
        callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
    ) {
        loadAd(config, callback)
    }

    override fun loadBannerAd(
        config: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
    ) {
        loadAd(config, callback)
    }

    override fun loadInterstitialAd(
        config: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
    ) {
        loadAd(config, callback)
    }

    override fun loadNativeAdMapper(
        config: MediationNativeAdConfiguration,
        callback: MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback>
    ) {
        loadAd(config, callback)
    }

    override fun loadRewardedAd(
        config: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
    ) {
        loadAd(config, callback)
    }

    companion object {

        /**
         * Reports its result only through the callback: every early exit calls onFailure, and the
         * success path stores the callback in the load state so the controller can report to it
         * later.
         */
        @JvmStatic
        fun loadAd(
            configuration: MediationAdConfiguration,
            callback: MediationAdLoadCallback<*, *>
        ) {
            val params = configuration.mediationExtras.getParcelable<LoadParams>("")
            // An explicit load state inside the parcel takes priority; otherwise the parcel's key
            // looks the state up in the registry, and a missing parcel or an unknown key ends in
            // the failure below.
            val loadState = if (params == null) null else params.loadState ?: BridgeRegistry.loadStates[params.key]
            if (loadState == null) {
                callback.onFailure(AdError(10, "Invalid load state", "com.velvovik"))
                return
            }

            // Each branch that returns while holding the lock unlocks first, and callbacks are
            // invoked only after unlocking, so callback code never runs under the lock.
            loadState.lock.lock()
            // A state that already delivered an ad refuses a second load.
            if (loadState.appliedAd != null) {
                loadState.lock.unlock()
                if (AppServices.isDebugEnabled()) {
                    loadState.log("(D) Skip load with ad already applied in bridge", Log.DEBUG)
                }
                callback.onFailure(BridgeRegistry.loadFailedError)
                return
            }
            // A stored error from an earlier attempt is replayed to this callback instead of
            // loading again.
            val error = loadState.error
            if (error != null) {
                loadState.lock.unlock()
                if (AppServices.isDebugEnabled()) {
                    loadState.log("(D) Skip load with error", Log.DEBUG)
                }
                callback.onFailure(error)
                return
            }
            val label = configuration.serverParameters.getString("label")
            // The floor may be written with a comma as decimal separator
            val floor = label?.let {
                // For the label "1,5" the first parse throws and the retry with "1.5" yields 1.5;
                // a missing label, or one that fails both parses, leaves the floor null.
                try {
                    it.toDouble()
                } catch (e: Throwable) {
                    try {
                        it.replace(',', '.').toDouble()
                    } catch (e1: Throwable) {
                        null
                    }
                }
            }
            if (floor == null) {
                loadState.lock.unlock()
                if (AppServices.isDebugEnabled()) {
                    loadState.log("(D) Skip load with invalid floor: $label", Log.DEBUG)
                }
                callback.onFailure(AdError(10, "Invalid floor: $label", "com.velvovik"))
                return
            }
            // Floor and callback are stored before any controller work, so a controller bound to
            // this state sees the current request's values.
            loadState.floor = floor
            loadState.loadCallback = callback

            var controller = loadState.nativeController
            // An existing controller is not recreated: if it already holds a mediation ad, that ad
            // is bound to this request, and otherwise the method returns and leaves the running
            // controller to finish.
            if (controller != null) {
                val ad = loadState.mediationAd
                loadState.lock.unlock()
                if (ad != null) loadState.bindAd(controller, ad)
                return
            }
            try {
                // A failure to create the controller is reported as the generic load failure
                // through the callback just stored.
                controller = AdFactory.createController(loadState.adFormat, AdFactory.settings)
            } catch (e: Throwable) {
                loadState.lock.unlock()
                loadState.loadCallback?.onFailure(BridgeRegistry.loadFailedError)
                return
            }
            loadState.lock.unlock()
            loadState.nativeController = controller

            // In debug mode all server parameters are logged together as one JSON object.
            if (AppServices.isDebugEnabled()) {
                val serverParameters = configuration.serverParameters
                val stringer = JSONStringer()
                stringer.`object`()
                for (key in serverParameters.keySet()) {
                    stringer.key(key).value(serverParameters.get(key))
                }
                stringer.endObject()
                Log.v("", "" + stringer.toString())
            }
            try {
                val adString = configuration.serverParameters.getString("parameter")
                if (adString != null) {
                    val json = JSONObject(adString)
                    // with_waterfall defaults to 1, and only another value such as 0 switches the
                    // controller to bid-only mediation; a malformed parameter string is logged and
                    // the load continues with defaults.
                    val withWaterfall = json.optInt("with_waterfall", 1) == 1
                    if (!withWaterfall) {
                        controller.setOption(true, "cas_mediation_bid_only")
                    }
                }
            } catch (e: Throwable) {
                Log.e("", "Parse parameters failed", e)
            }
            // An ad size is applied only when the load state carries one.
            loadState.adSize?.let {
                controller.setAdSize(it)
            }
            // Native requests pass on the AdChoices placement and, when video options exist, the
            // start-muted flag.
            if (configuration is MediationNativeAdConfiguration) {
                val options = configuration.nativeAdOptions
                controller.adChoicesPlacement = options.adChoicesPlacement
                options.videoOptions?.apply {
                    controller.startMuted = startMuted
                }
            }
            controller.formatCode = 33
            // The load state is bound before start so that results reach its stored callback.
            controller.bindLoadState(loadState)
            controller.start()
        }
    }
}
