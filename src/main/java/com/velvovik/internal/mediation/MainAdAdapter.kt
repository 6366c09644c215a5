/*
 * Initializes the mediation SDK for one CAS id: it chooses a startup remote configuration, reuses
 * it or requests a fresh one, applies it to the SDK services and then finishes initialization in
 * run(). Construction loads a cached config, then a local one, then falls back to an empty
 * RemoteConfig. initAds either applies the current config or starts a ConfigRequest.
 * applyRemoteConfig turns error strings into init failures or continues, installs the config,
 * feeds it to the service handlers and calls run(). run() can be postponed; once it proceeds, it
 * early-initializes adapters, rebuilds the per-format loaders, sets up Tenjin by reflection and
 * reports success to the init request and the listeners.
 */
package com.velvovik.internal.mediation

import android.content.Context
import android.util.Log
import com.velvovik.internal.CasUtils
import com.velvovik.internal.ConfigParser
import com.velvovik.internal.ErrorLogger
import com.velvovik.internal.ExceptionFormatter
import com.velvovik.internal.content.AdapterSlot
import com.velvovik.internal.services.AppInfo
import com.velvovik.internal.services.CasServiceSet
import com.velvovik.internal.services.ConfigHandler
import com.velvovik.internal.services.ConfigRequest
import com.velvovik.internal.services.SdkState
import com.velvovik.mediation.core.MediationAdLoader
import com.velvovik.mediation.core.MediationAdUnitRequest
import com.velvovik.mediation.core.MediationAdapterBase
import com.velvovik.mediation.core.MediationAppOpenAdRequest
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationInitAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.InitialConfiguration
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.android.CAS
import org.json.JSONObject

internal class MainAdAdapter(context: Context, casId: String) : MediationAdapterBase(), Runnable {

    override fun getActivityClass(): Class<*> {
        return MainAdAdapter::class.java
    }

    override fun getAdapterVersion(): String {
        return "4.0.2"
    }

    override fun getSDKVersion(): String {
        return "4.0.2"
    }

    // Properties
    val casId: String
        get() = config.casId
    /**
     * Stays null unless set from outside; notifyInitListeners then substitutes a
     * DefaultMediationManager, and run() skips the autoload setup.
     */
    var mediationManager: CasMediationManager? = null
    /**
     * Holds the last init error message. reportInitError uses it to drop repeated messages,
     * initAds uses it to send the next request without a body, and run() uses it to schedule a
     * refresh after recovering.
     */
    var lastErrorMessage: String? = null
    /**
     * Counts "Connection failed" results in applyRemoteConfig; the first two only report
     * NO_CONNECTION.
     */
    var connectionFailures = 0
    /**
     * Cleared by notifyInitListeners only after a successful notification, so listeners keep
     * receiving outcomes while initialization keeps failing.
     */
    var initListeners: ArrayList<InitializationListener>? = null
    /**
     * Indexed by AdFormat.index and filled lazily by getOrCreateLoader. run() replaces the whole
     * array when a new config is applied.
     */
    var loaders = arrayOfNulls<FormatLoader>(7)
    val contentSlots = arrayOfNulls<AdapterSlot>(7)
    /**
     * Per-format queues guarded by lock. run() clears them and disableFormatConfig removes single
     * entries.
     */
    val formatQueues = arrayOfNulls<ArrayList<FormatConfig>>(7)
    val lock = Any()
    val appInfo = AppInfo()
    val configHandler = ConfigHandler()
    val casServices: CasServiceSet = CasServiceSet(casId)
    var remoteConfig: RemoteConfig

    init {
        // The startup config is taken from the cache first, then from the local source, and
        // otherwise is an empty RemoteConfig. A fresh install with no cache therefore still has a
        // non-null remoteConfig.
        val configName = CasUtils.getConfigName(casId)
        val appContext = context.applicationContext ?: context
        var startupConfig = RemoteConfigFactory.readCache(appContext, configName)
        if (startupConfig == null) {
            startupConfig = RemoteConfigFactory.readLocal(appContext, configName)
            if (startupConfig == null) startupConfig = RemoteConfig()
        }
        remoteConfig = startupConfig

        // In test ad mode, the test configuration is merged with the loaded one and becomes the
        // active config.
        if (SdkState.isTestAdMode()) {
            val testConfig = RemoteConfigFactory.createTestConfig()
            testConfig.merge(remoteConfig)
            remoteConfig = testConfig
        }

        config.bindCasId(casId)
        config.bindNetwork("Main")
        config.register(33, this)
    }

    /**
     * Lazily creates one loader per format, using the price floor stored at the same format index.
     * It returns null and has already reported a failure to the request when the adapter is not
     * initialized (only if checkInitialized is true), when the index is outside the loaders array,
     * or when the factory has no loader for this format.
     */
    fun getOrCreateLoader(request: MediationAdUnitRequest, checkInitialized: Boolean): FormatLoader? {
        val index = request.format.index
        if ((checkInitialized && !isInitialized)
            || loaders.size <= index
        ) {
            request.onFailure(config.initError ?: AdError.NOT_INITIALIZED)
            return null
        }
        val format = request.format
        var loader = loaders[format.index]
        if (loader == null) {
            loader = AdLoaderFactory.create(
                request.format,
                config.casId,
                remoteConfig,
                remoteConfig.priceFloors[request.format.index]
            )
            loaders[format.index] = loader
        }
        // A null result from the factory is not cached, so every later request for this format
        // tries the factory again and fails again until the config changes.
        if (loader == null) {
            request.onFailure(AdError(
                10,
                "CAS Id '${config.casId}' has no configuration for the ${request.format.label} Ad format. Please contact our manager."
            ))
        }
        return loader
    }

    /**
     * Skips the placeholder EmptyAdapter. It applies the remote config to the adapter and
     * initializes the platform only when the adapter received remote settings. For this,
     * simpleInit must be true or early_init must be 1. When early_init is absent, it defaults to 1
     * for mode 3 and to 0 otherwise, so a mode-3 adapter with no early_init key is initialized.
     */
    fun earlyInitAdapter(adapterId: AdapterId, simpleInit: Boolean) {
        val adapter = adapterId.getAdapter(false)
        if (adapter !== EmptyAdapter.instance) {
            adapter.config.applyRemote(remoteConfig, null)
            if (adapter.config.remoteSettings != null) {
                if (simpleInit
                    || adapter.config.optInt("early_init", if (adapter.config.mode == 3) 1 else 0) == 1)
                {
                    val platformConfig = adapter.config.createPlatformConfig(config.casId, null)
                    platformConfig?.initialize()
                }
            }
        }
    }

    fun applyRemoteConfig(newConfig: RemoteConfig?, error: String?) {
        // Maps the error string to an outcome. A null error continues. "Server error" and repeated
        // connection failures continue only when the current config already has format configs.
        // Every other error reports a failure and stops here.
        when (error) {
            null -> {}
            "Bad internet" -> {
                reportInitError(AdError.NO_CONNECTION, "Connection failed")
                return
            }
            "Not registered ID" -> {
                kotlin.run {
                    val msg = "CAS ID is not registered in system: ${config.casId}"
                    Log.println(Log.ERROR, "CAS.AI", getLogTag() + ": " + msg)
                    reportInitError(AdError(10, error), error)
                    return
                }
            }
            "Server error" -> {
                if (remoteConfig.formatConfigs.isEmpty()) {
                    reportInitError(AdError(0, error), error)
                    return
                }
            }
            "Connection failed" -> {
                // Example: the first and second failures bring the counter to 1 and 2, which are
                // below 3, so NO_CONNECTION is reported. From the third failure onward, the code
                // falls through and uses the existing config if it has any format configs.
                connectionFailures++
                if (connectionFailures < 3) {
                    reportInitError(AdError.NO_CONNECTION, error)
                    return
                }

                if (remoteConfig.formatConfigs.isEmpty()) {
                    reportInitError(AdError(0, error), error)
                    return
                }
            }
            else -> {
                val adError = AdError(10, error)
                reportInitError(adError, error)
                return
            }
        }

        // A new config replaces the current one, except in test ad mode, where it is merged into
        // the test config. When there is no new config and the network is up, the existing config
        // (cached, local or empty) is applied instead.
        if (newConfig != null) {
            if (CAS.settings.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", getLogTag() + ": Apply new remote configuration")
            }

            if (SdkState.isTestAdMode()) {
                remoteConfig.merge(newConfig)
            } else {
                remoteConfig = newConfig
            }
        } else if (!SdkState.network.isConnected()) {
            reportInitError(AdError.NO_CONNECTION, "Connection failed")
            return
        }

        // The pending JSON carries the extras sent with the config: mainConfig is stored under
        // config.lock, and pausedNets is applied as a list of networks to pause.
        remoteConfig.pendingJson?.let { json ->
            synchronized(config.lock) {
                config.mainConfig = json.optJSONObject("mainConfig")
                    ?.let {
                        ConfigParser.toMap(it)
                    }
            }
            val blockedNetworks = CasUtils.optStringArray(json, "pausedNets")
            if (blockedNetworks != null) {
                AdapterId.pauseNetworks(blockedNetworks.toList(), "Remote config")
            }
        }

        // Networks listed, comma-separated, in the app metadata key disableMediationSources are
        // paused as well. For example, "a,b" pauses two entries.
        val metadataNetworks = SdkState.getMetaData("disableMediationSources")
        if (metadataNetworks != null) {
            AdapterId.pauseNetworks(metadataNetworks.split(','), "Metadata")
        }

        // -1 means the key is absent, so the executor pool size is left unchanged. Any value of 0
        // or more becomes the core pool size.
        config.optInt("io_threads", -1).let {
            if (it > -1) CASHandler.executor.corePoolSize = it
        }

        // Apply Remote configuration to dependencies
        val services = arrayOf<ServiceHandler>(
            CAS.settings as AdsSettingsImpl,
            SdkState.deviceInfo,
            appInfo,
            SdkState.sessionInfo,
            SdkState.privacy,
            configHandler,
            casServices
        )
        // Each service handler reads its settings from this adapter, so the config must be
        // installed before this loop runs.
        for (service in services) {
            service.applyConfig(this)
        }
        SdkState.tenjin?.applyConfig(this)

        // Clearing pendingJson keeps the next applyRemoteConfig from applying the same mainConfig
        // and paused networks again.
        remoteConfig.pendingJson = null
        run()
    }

    override fun initAds(request: MediationInitAdRequest) {
        // If the class was renamed during the build, its simple name no longer matches this
        // literal, and an error is logged.
        if (MainAdAdapter::class.simpleName != "MainAdAdapter") {
            Log.println(
                Log.ERROR, "CAS.AI", getLogTag() + ": Failed to find some required classes. " +
                        "Please ensure proguard rules have not been omitted from the build."
            )
        }
        // Calls JSONObject.wrap and logs an error if the call throws.
        try {
            // Check is loaded Android core JSON library
            JSONObject.wrap(JSONObject.NULL)
        } catch (e: Throwable) {
            Log.println(
                Log.ERROR, "CAS.AI", getLogTag() + ": Detected non-Android core JSON library. Please " +
                        "double-check that none of your third party libraries include custom " +
                        "implementation of org.json.JSONObject." +
                        ExceptionFormatter.format(e, StringBuilder(": "))
            )
        }

        // A test-mode request whose CAS id has no '.' skips the network request and applies the
        // current config directly.
        if (request.isTestMode() && !config.casId.contains('.')) {
            applyRemoteConfig(null, null)
            return
        }

        // A config already marked as applied is used again without a new server request.
        if (remoteConfig.isApplied) {
            if (CAS.settings.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", getLogTag() + ": Remote configuration applied from cache")
            }
            applyRemoteConfig(null, null)
            return
        }

        val app = SdkState.contextService.getApplication()
        try {
            val configRequest = ConfigRequest(app, this)
            // After an earlier init error, the request is prepared without a body. It also falls
            // back to no body when building the body throws.
            if (lastErrorMessage == null) {
                try {
                    configRequest.prepare(app)
                } catch (t: Throwable) {
                    Log.println(
                        Log.WARN, "CAS.AI",
                        getLogTag() + ": Failed to create request body" + ": " + Log.getStackTraceString(t)
                    )
                    configRequest.prepareWithoutBody()
                }
            } else {
                configRequest.prepareWithoutBody()
            }
            val logUnit = configRequest.logUnit
            if (CAS.settings.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", logUnit.getLogTag() + ": Update Remote configuration")
            }
            configRequest.task.start()
        } catch (e: Throwable) {
            Log.println(
                Log.ERROR, "CAS.AI",
                getLogTag() + ": Failed to create server request" + ExceptionFormatter.format(e, StringBuilder(": "))
            )
            applyRemoteConfig(null, null)
        }
    }

    /**
     * Removes the config from its format queue under lock, then logs the label of the disabled
     * config.
     */
    fun disableFormatConfig(format: AdFormat, data: FormatConfig) {
        synchronized(lock) {
            formatQueues[format.index]?.remove(data)
        }
        val at = data.getLabel()
        val message = "$at configuration disabled as invalid"
        Log.println(Log.WARN, "CAS.AI", getLogTag() + ": " + message)
    }

    override fun loadAd(request: MediationBannerAdRequest): MediationAdLoader? {
        return getOrCreateLoader(request, checkInitialized = true)
    }

    override fun loadAd(request: MediationInterstitialAdRequest): MediationAdLoader? {
        return getOrCreateLoader(request, checkInitialized = true)
    }

    override fun loadAd(request: MediationNativeAdRequest): MediationAdLoader? {
        return getOrCreateLoader(request, checkInitialized = true)
    }

    override fun loadAd(request: MediationRewardedAdRequest): MediationAdLoader? {
        return getOrCreateLoader(request, checkInitialized = true)
    }

    /**
     * App open is the only format that may get a loader before initialization completes, because
     * it passes checkInitialized = false.
     */
    override fun loadAd(request: MediationAppOpenAdRequest): MediationAdLoader? {
        return getOrCreateLoader(request, checkInitialized = false)
    }

    /**
     * Every non-null error is forwarded to the init request. A message equal to the previous one
     * stops the call after that, so repeated errors are logged, set the consent flow status and
     * notify listeners only once. A null message resets lastErrorMessage and always reaches the
     * listener step.
     */
    fun reportInitError(error: AdError?, message: String?) {
        if (error != null) {
            initRequest.onFailure(error)
        }
        if (message != null && lastErrorMessage == message) return

        lastErrorMessage = message
        if (message != null) {
            if (CAS.settings.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", getLogTag() + ": " + message)
            }

            val consent = SdkState.consent
            // Sets the consent flow status to 11. notifyInitListeners reports the same value
            // whenever lastErrorMessage is set.
            consent.setFlowStatus(11, consent.flow?.getDismissListener())
        }

        if (initListeners != null) {
            // Listeners are notified through CASHandler.post, not on the calling thread.
            CASHandler.post { notifyInitListeners(this) }
        }
    }

    override fun run() {
        // Finishing is deferred while SdkState postpones this runnable. Starting the consent flow
        // may cause that too, so run() returns and is expected to be invoked again later.
        if (SdkState.isPostponed(this)) {
            if (CAS.settings.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", getLogTag() + ": postponed")
            }
            return
        }
        if (SdkState.consent.startFlowIfNeeded(remoteConfig) && SdkState.isPostponed(this)) {
            return
        }

        if (SdkState.isTestAdMode()) {
            Log.println(
                Log.ERROR, "CAS.AI", getLogTag() + ": " +
                        "complete (4.0.2) in TEST AD MODE '" + config.casId +
                        "'\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\nMake sure you replace these test ad mode to FALSE before publishing your app.\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
        } else {
            Log.println(
                Log.INFO, "CAS.AI", getLogTag() + ": " +
                        "complete (4.0.2) for '${config.casId}' from " + remoteConfig.countryCode
            )
        }
        // Clears the format queues under lock before the new config is marked as applied.
        synchronized(lock) {
            var i = formatQueues.size
            while (i-- > 0)
                formatQueues[i] = null
        }

        val data = remoteConfig
        data.isApplied = true // Mark as Applied

        // Early init networks present in the config
        var netId = 0
        for (entity in data.networkSettings) {
            if (entity != null) {
                earlyInitAdapter(AdapterId.fromIndex(netId), false)
            }
            netId++
        }
        earlyInitAdapter(AdapterId.fromIndex(3), false)
        AdapterId.fromIndex(9)
            .getAdapter(false)
            .onUserPrivacyChanged(SdkState.privacy)

        // The OpenTestSuit metadata value selects an adapter to early-initialize with simpleInit =
        // true, which ignores early_init. "cas" opens the test suite by reflection on the current
        // activity (or the application) and yields null, so no adapter is initialized for it.
        when (SdkState.getMetaData("OpenTestSuit")) {
            "admob" -> AdapterId.ADMOB
            "max" -> AdapterId.APPLOVIN
            "is" -> AdapterId.IRONSOURCE
            "cas" -> {
                try {
                    val testSuit = Class.forName("com.velvovik.testsuit.TestSuit")
                    val contextService = SdkState.contextService
                    val targetContext = contextService.getActivity() ?: contextService.getApplication()
                    testSuit.getMethod("open", Context::class.java, String::class.java)
                        .invoke(null, targetContext, config.casId)
                } catch (e: Throwable) {
                    ErrorLogger.print(
                        "Service: Open Test Suit failed",
                        ExceptionFormatter.format(e, StringBuilder(": ")), Log.ERROR, "CAS.AI"
                    )
                }
                null
            }
            else -> null
        }?.also {
            if (CAS.settings.debugMode) {
                Log.println(Log.VERBOSE, "CAS.AI", getLogTag() + ": " + it.caption + " Begin early init for Test Suit")
            }
            earlyInitAdapter(it, true)
        }

        // Re-Create loaders for new config
        val copy = arrayOfNulls<FormatLoader>(loaders.size)
        for (i in loaders.indices) {
            val loader = loaders[i]
            var created: FormatLoader? = null
            if (loader != null) {
                created = AdLoaderFactory.create(
                    loader.format, config.casId,
                    remoteConfig, remoteConfig.priceFloors[loader.format.index]
                )
                if (created != null) {
                    created.listener = loader.listener
                    created.options = loader.options
                    created.restart()
                }
                loader.listener = null
                for (unit in loader.units) {
                    unit.release()
                }
            }
            copy[i] = created
        }
        loaders = copy

        for (formatConfig in remoteConfig.formatConfigs) {
            formatConfig.initialize()
        }

        // A non-null message here means an earlier attempt failed. The message is cleared and a
        // refresh is scheduled with the value 60000.
        if (lastErrorMessage != null) {
            lastErrorMessage = null
            config.scheduleRefresh(60000)
        }

        val tenjin = SdkState.tenjin
        if (tenjin != null) {
            // When the Tenjin class is missing, the global Tenjin service is dropped. The local
            // reference stays non-null, but sdk is then null, so nothing below runs.
            val clazz = CasUtils.findClass("com.tenjin.android.TenjinSDK")
            if (clazz == null) {
                if (CAS.settings.debugMode) {
                    Log.println(Log.DEBUG, "CAS.AI", "Tenjin Service: SDK Not included")
                }
                SdkState.tenjin = null
            }
            val sdk = clazz?.let(tenjin::getInstance)
            if (clazz != null && sdk != null) {
                try {
                    val version = appInfo.appVersion
                    if (version != null) {
                        // The numeric part after the last '-' of the app version is sent as the
                        // A/B subversion. For example, "2.1.0-7" sends 7, while "2.1.0" and
                        // "2.1-beta" send nothing.
                        val i = version.lastIndexOf("-")
                        if (i != -1) {
                            val subVersion = version.substring(i + 1).toIntOrNull()
                            if (subVersion != null) {
                                if (CAS.settings.debugMode) {
                                    Log.println(
                                        Log.DEBUG, "CAS.AI",
                                        "Tenjin Service: Append app subversion: $subVersion"
                                    )
                                }
                                clazz.getMethod(
                                    "appendAppSubversion",
                                    Integer.TYPE
                                ).invoke(sdk, subVersion)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    ErrorLogger.print(
                        "Tenjin Service: Failed to set A/B test subversion",
                        ExceptionFormatter.format(e, StringBuilder(": ")), Log.ERROR, "CAS.AI"
                    )
                }

                // Each reflective Tenjin call has its own try, so a failure in consent or caching
                // does not stop the others. Tenjin is only started when an event id is set.
                if (tenjin.tenjinEventId != null) {
                    try {
                        if (config.optBoolean("tenjin_set_consent")) {
                            val privacy = SdkState.privacy
                            // Opts in unless the privacy status is 1 or consent for 33 is
                            // explicitly false; a null consent counts as allowed.
                            if (privacy.status != 1 && privacy.getConsentFor(33) != false) {
                                clazz.getMethod("optIn").invoke(sdk)
                            } else {
                                // Without an opt-out list, three default parameters are opted out.
                                // "none" opts in, "all" opts out fully, and any other value is
                                // split on commas. For example, "imei,advertising_id" opts out
                                // those two.
                                val mode = config.optString("tenjin_opt_out_list")
                                when (mode) {
                                    null -> {
                                        clazz.getMethod(
                                            "optOutParams", Array<String>::class.java
                                        ).invoke(
                                            tenjin.sdkInstance,
                                            arrayOf("advertising_id", "limit_ad_tracking", "imei")
                                        )
                                    }
                                    "none" -> {
                                        clazz.getMethod("optIn").invoke(sdk)
                                    }
                                    "all" -> {
                                        clazz.getMethod("optOut").invoke(sdk)
                                    }
                                    else -> {
                                        clazz.getMethod(
                                            "optOutParams", Array<String>::class.java
                                        ).invoke(tenjin.sdkInstance, mode.split(',').toTypedArray())
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        ErrorLogger.print(
                            "Tenjin Service: Failed to set User consent",
                            ExceptionFormatter.format(e, StringBuilder(": ")), Log.ERROR, "CAS.AI"
                        )
                    }

                    try {
                        val cacheEvents = config.optBoolean("tenjin_cache")
                        clazz.getMethod(
                            "setCacheEventSetting",
                            java.lang.Boolean::class.java
                        ).invoke(sdk, cacheEvents)
                    } catch (e: Throwable) {
                        ErrorLogger.print(
                            "Tenjin Service: Failed to setCacheEventSetting",
                            ExceptionFormatter.format(e, StringBuilder(": ")), Log.ERROR, "CAS.AI"
                        )
                    }

                    tenjin.start()
                }
            }
        }

        // Send Initialization completed message
        initRequest.onSuccess()
        // Autoload is enabled unless the loading mode is 5, and it is then limited by the
        // enabled-type bits: 2 for interstitial and 4 for rewarded. For example, enabledAdTypes 6
        // enables both, and 2 enables only interstitial.
        mediationManager?.let {
            val autoload = CAS.settings.loadingMode != 5
            it.interstitial.setAutoload(autoload && (it.enabledAdTypes and 2) == 2)
            it.rewarded.setAutoload(autoload && (it.enabledAdTypes and 4) == 4)
        }

        // Called with no error and no message, so lastErrorMessage becomes null and the listeners
        // are told that initialization succeeded.
        reportInitError(null, null)
    }

    companion object {

        @JvmStatic
        fun notifyInitListeners(main: MainAdAdapter) {
            // Builds a single InitialConfiguration from the current state and passes it to every
            // listener.
            val listeners = main.initListeners ?: return
            val manager = main.mediationManager ?: DefaultMediationManager(main.config.casId)
            val privacy = SdkState.privacy
            val configuration = InitialConfiguration(
                main.lastErrorMessage,
                manager,
                main.remoteConfig.countryCode,
                privacy.status != 1 && SdkState.consent.flowStatus <= 3 &&
                        (privacy.requiresGdprConsent() || privacy.requiresUsConsent()),
                if (main.lastErrorMessage != null) 11 else SdkState.consent.flowStatus
            )
            for (listener in listeners) {
                // An exception from one listener is logged and does not stop the remaining
                // listeners from being notified.
                try {
                    listener.onCASInitialized(configuration)
                } catch (e: Throwable) {
                    Log.println(
                        Log.ERROR, "CAS.AI",
                        "${main.getLogTag()}: Init listener" + ExceptionFormatter.format(e, StringBuilder(": "))
                    )
                }
            }
            // Listeners are kept after an error so that a later retry can notify them again; after
            // a success they are released.
            if (configuration.error == null) {
                main.initListeners = null
            }
        }
    }
}
