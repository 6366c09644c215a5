/*
 * Runs the ad manager. Construction binds the interstitial and rewarded placement groups and posts
 * a startup ManagerTask. Remote configuration then arrives through applyRemoteConfig, which pushes
 * config values into CASServices settings, tracking, privacy and consent before calling
 * completeInit. completeInit feeds eCPM values to the mediation adapters and rebuilds the groups
 * and networkAdapters against the config. Show and availability calls check bit 2 of enabledTypes
 * and the refresh delay before an InterstitialAd is handed to CallScheduler.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.util.Log
import ads.AdManager2
import ads.AdSize
import ads.AdType
import ads.InitialConfiguration
import ads.LastPageAd
import ads.ShowCallback
import com.velvovik.internal.ErrorLogger
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.createError
import com.velvovik.internal.flagFor
import com.velvovik.internal.content.AdContentUtils
import com.velvovik.internal.content.InterstitialAd
import com.velvovik.internal.mediation.MediationPlacement
import com.velvovik.internal.mediation.PlacementGroup
import com.velvovik.internal.services.CASServices
import com.velvovik.internal.services.ContextHelper
import com.velvovik.internal.services.InitLockManager
import com.velvovik.sdk.base.CallScheduler
import com.velvovik.sdk.base.CallbackList
import sdk.MobileAds
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

internal class AdsManagerImpl(builder: ManagerBuilderImpl) : AdManager2 {

    /**
     * Set to true only in completeInit, after the mediation adapters have been configured and
     * early-init adapters started; volatile makes that write visible to other threads.
     */
    @Volatile
    var initialized = false

    /**
     * Holds the last error passed to applyRemoteConfig, which ignores a repeat of the same
     * non-null error; getConsentInfo reports it.
     */
    var lastError: String? = null

    lateinit var interstitialGroup: PlacementGroup
    lateinit var rewardedGroup: PlacementGroup
    /**
     * Bit mask of ad types. isEnabled needs every bit of a type's value to be set, while showAd
     * and isInterstitialAvailable test bit 2 directly.
     */
    var enabledTypes = builder.adTypes

    val appId = builder.casId

    override val readyCallbacks = CallbackList()

    val initCallbacks = CallbackList()

    /**
     * completeInit replaces this with a new map whose entries are rebound with withConfig, so
     * anything holding the old map keeps the unbound entries.
     */
    var networkAdapters = HashMap<AdSize, MediationPlacement>()

    override val appVersion: String
        get() = appId

    /**
     * In test mode applyRemoteConfig copies new values into this same object, which is the one
     * passed to the placement groups in init; outside test mode the reference is swapped for the
     * new object.
     */
    var config = RemoteConfig()
    var lastPageAd: LastPageAd? = null
        private set

    /**
     * Both groups start with empty eCPM arrays and the initial config, and completeInit later
     * replaces them. The startup ManagerTask is posted last, after the listener, the groups and
     * the service registration are in place.
     */
    init {
        builder.listener?.let { initCallbacks.add(it) }
        interstitialGroup = PlacementGroup(AdType.Interstitial, config, floatArrayOf(), null)
        rewardedGroup = PlacementGroup(AdType.Rewarded, config, floatArrayOf(), null)
        interstitialGroup.bind(this)
        rewardedGroup.bind(this)
        CASServices.register(this)
        CallScheduler.post(ManagerTask(this, 1, builder, 4))
    }

    /**
     * An ad with an empty url is logged and dropped, leaving lastPageAd null; null or an ad with a
     * non-empty url is stored as given.
     */
    fun setLastPageAd(content: LastPageAd?) {
        lastPageAd = if (content != null && content.url.isEmpty()) {
            Log.e("CAS.AI", "Last Page Ad should always have a non-empty destination URL. " +
                    "Please fill ad fields and try again to apply the content.")
            null
        } else content
    }

    override fun showInterstitial(activity: Activity, callback: ShowCallback?) {
        // Passes mode 0, which showAd stores on the InterstitialAd content.
        showAd(0, activity, callback)
    }

    override fun isEnabled(type: AdType): Boolean {
        val flag = type.value
        // Every bit of the type value must be set: for a value of 6 with enabledTypes 2, 2 and 6
        // gives 2, which is not 6, so the type counts as disabled.
        return enabledTypes and flag == flag
    }

    fun showAd(mode: Int, activity: Activity, listener: ShowCallback?) {
        if (enabledTypes and 2 == 2) {
            val delay = AdContentUtils.getRefreshDelay()
            // While the refresh delay is positive, the show fails at once with error 2001; the
            // debug log divides the delay by 1000 to print seconds.
            if (delay > 0) {
                if (CASServices.debugMode) Log.d("CAS.AI", "Interstitial ad will be available in ${delay / 1000} seconds")
                listener?.onFailed(createError(2001))
                return
            }
            val content = InterstitialAd(interstitialGroup, listener)
            content.mode = mode
            // Display runs later through CallScheduler, so this returns before the ad shows and
            // results arrive only through the listener.
            CallScheduler.post(ManagerTask(this, 4, content, activity))
        } else {
            listener?.onFailed(createError(1002))
        }
    }

    fun applyRemoteConfig(newConfig: RemoteConfig?, error: String?) {
        // Drops a repeated non-null error. A null error never takes this branch, so every
        // successful result is processed.
        if (error != null && error == lastError) return
        lastError = error
        if (newConfig != null) {
            if (CASServices.debugMode) Log.println(Log.DEBUG, "CAS.AI", "Initialization: apply new remote configuration")
            if (CASServices.isTestMode()) {
                config.copyFrom(newConfig)
            } else {
                config = newConfig
            }
        } else if (error == "Connection failed") {
            if (initCallbacks.peek() != null)
                CallScheduler.postDelayed(0, ManagerTask(this, 15, null, 6))
            return
        }

        val data = config
        // Only a positive cacheDelay overrides the refresh interval; zero or a negative value
        // keeps the current interval.
        if (data.cacheDelay > 0) {
            CASServices.refreshInterval = data.cacheDelay
        }

        val settings = CASServices.settingsStore
        data.serverHost?.let {
            // A value containing a colon, such as one with a scheme or port, is stored as the full
            // URL; a value without one becomes the primary host.
            if (it.contains(':')) {
                settings.primaryUrl = it
            } else {
                settings.primaryHost = it
            }
        }
        // countryIso3 is used when present. Otherwise a non-empty configId is read as a two-letter
        // region (DE gives DEU), and a failed conversion stores null.
        data.countryIso3?.let {
            settings.countryIso3 = it
        } ?: data.configId?.takeIf { it.isNotEmpty() }?.let {
            var countryISO3: String? = null
            try {
                countryISO3 = Locale("en", it).isO3Country
            } catch (e: Throwable) {
                ErrorLogger.log(e, "Convert Country ISO code 2 to 3: ", "CAS.AI", e)
            }
            settings.countryIso3 = countryISO3
        }
        data.appName?.let { settings.appName = it }
        data.sdkKey?.let { settings.sdkKey = it }
        data.bundleId?.let { settings.bundleId = it }
        // Tags, excluded placements and test devices are merged into existing sets, which are
        // created on first use; remote values never remove entries.
        data.tags?.let {
            if (settings.tags == null) settings.tags = HashSet()
            settings.tags?.addAll(it)
        }
        data.excludedPlacements?.let {
            if (settings.excludedPlacements == null) settings.excludedPlacements = HashSet()
            settings.excludedPlacements?.addAll(it)
        }
        data.testDevices?.let {
            if (settings.testDevices == null) settings.testDevices = HashSet()
            settings.testDevices?.addAll(it)
        }
        // updateHost is called only when neither a host nor a URL has been set, either by this
        // config or earlier.
        if (settings.primaryHost == null && settings.primaryUrl == null) {
            settings.updateHost()
        }

        val trackSettings = MobileAds.settings as AdsSettingsImpl
        trackSettings.applyRemoteSettings(data)

        val tracking = CASServices.tracking
        // Tracking flags are taken from adTypeMask only while they still equal 4, so a value set
        // earlier is kept; test mode also sets bit 8.
        if (tracking.adTypeFlags == 4) {
            tracking.adTypeFlags = data.adTypeMask
            if (CASServices.isTestMode()) {
                tracking.adTypeFlags = tracking.adTypeFlags or 8
            }
        }
        data.privacyPercent.let {
            // Values outside 0..100 are ignored. For 25, the sample rate becomes 1 - 25/100 =
            // 0.75.
            if (it in 0..100) {
                tracking.sampleRate = 1.0f - it.toFloat() / 100f
            }
        }
        data.tenjinApiKey?.let {
            tracking.tenjin?.apiKey = it
        }
        tracking.save()

        val privacy = CASServices.privacy
        data.privacyPolicy?.let {
            if (CASServices.debugMode) Log.d("CAS.AI", "Server apply privacy policy: $it")
            privacy.policy = it
        }
        val flags = data.flags
        // Bit 0x1 lets the server set CCPA and 0x2 picks 1 over 2; bits 0x4 and 0x8 do the same
        // for GDPR. Only a value still at 0 is changed, so flags 0x5 set both to 2.
        if (privacy.ccpa == 0 && flags and 0x1 == 0x1) {
            privacy.ccpa = if (flags and 0x2 == 0x2) 1 else 2
        }
        if (privacy.gdpr == 0 && flags and 0x4 == 0x4) {
            privacy.gdpr = if (flags and 0x8 == 0x8) 1 else 2
        }
        CASServices.consent.applyConfig(data)
        // Also reached with the current config when newConfig is null and the error is anything
        // other than a connection failure.
        completeInit()
    }

    fun completeInit() {
        // When runOnMainThread returns true, the work is left to the ManagerTask passed in and
        // this call stops; the rest runs in that later call.
        if (CASServices.runOnMainThread(ManagerTask(this, 19, null, 6))) return
        if (CASServices.isTestMode()) {
            Log.println(
                Log.ERROR, "CAS.AI",
                "Initialization [${MobileAds.getInstanceId()}] complete in TEST AD MODE for enabled placements: " +
                        "${enabledTypes.toString(2)}\n" +
                        "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\n" +
                        "Make sure you replace these test ad mode to FALSE before publishing your app.\n" +
                        "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
        } else {
            Log.println(
                Log.DEBUG, "CAS.AI",
                "Initialization [${MobileAds.getInstanceId()}] " +
                        "complete with id: $appId for enabled placements: ${enabledTypes.toString(2)}" +
                        " in ${config.configId}"
            )
        }
        config.ready = true

        val initLock = CASServices.initLock
        var index = 0
        for (info in config.mediationInfos) {
            // The index advances for every mediation info, including those with no adapter, so the
            // eCPM arrays are indexed by position in mediationInfos.
            val id = index++
            val adapter = initLock.getAdapter(info.adapterId) ?: continue
            // Raise the adapter eCPM of each ad type to the configured value
            for (o in 0..2) {
                val data = when (o) {
                    0 -> config.ecpmFloor
                    1 -> config.ecpmBid
                    2 -> config.ecpmUndisclosed
                    else -> continue
                } ?: continue
                // Arrays shorter than the info list leave later adapters unchanged. The larger
                // value is kept, so a config value of 1.5 against an adapter value of 2.0 stays
                // 2.0.
                if (id < data.size) {
                    adapter.adTypeECPM[o] = Math.max(data[id], adapter.adTypeECPM[o])
                }
            }
            InitLockManager.applyMediation(info, config, adapter)
        }
        // Early-init adapters start only after every mediation info has been applied, so they
        // begin with their final eCPM values.
        initLock.adapters.forEach { (_, adapter) ->
            if (adapter != null && adapter.isEarlyInit) {
                adapter.initialize()
            }
        }

        initialized = true

        val networks = HashMap<AdSize, MediationPlacement>(networkAdapters.size)
        var types = 0
        // Each placement size adds its flag to types and is rebound to the config using ecpmFloor;
        // the combined flags are saved to preferences only when at least one size was present.
        networkAdapters.forEach { (size, network) ->
            types = types or size.flagFor()
            networks[size] = network.withConfig(config, config.ecpmFloor)
        }
        networkAdapters = networks

        if (types != 0) {
            ContextHelper.saveAdTypes(ContextHelper.prefs(CASServices.contextProvider.context), types)
        }

        // The interstitial group takes ecpmBid and the rewarded group takes ecpmUndisclosed, the
        // same arrays that filled adapter slots 1 and 2 above.
        interstitialGroup = interstitialGroup.withConfig(config, config.ecpmBid)
        rewardedGroup = rewardedGroup.withConfig(config, config.ecpmUndisclosed)
        // Adapter references on the mediation infos are cleared once applied, so any later read of
        // info.adapter gets null.
        config.mediationInfos.forEach { it.adapter = null }
        if (initCallbacks.peek() != null) {
            CallScheduler.postDelayed(0, ManagerTask(this, 15, null, 6))
        }
    }

    override fun isInterstitialAvailable(): Boolean {
        // Applies the same gates as showAd, bit 2 and no pending refresh delay, and adds the
        // interstitial group's readiness check.
        return enabledTypes and 2 == 2
                && AdContentUtils.getRefreshDelay() < 1
                && interstitialGroup.isReady(this)
    }

    fun getConsentInfo(): InitialConfiguration {
        val privacy = CASServices.privacy
        // The flag is true only when CCPA is not 1, the consent status is 3, and either the policy
        // is ccpa or CCPA applies.
        return InitialConfiguration(
            lastError, this, config.configId,
            privacy.ccpa != 1 && CASServices.consent.status == 3 &&
                    (privacy.policy == "ccpa" || privacy.isCcpaApplied())
        )
    }

    fun getConfigId(): String? = config.configId

}
