/*
 * Carries one manager event as a numeric code with an optional payload and extra, and performs it
 * on whatever thread executes it as a Runnable or Callable. run handles configuration and the
 * initial config request (1), loading interstitial and rewarded groups (2, 3), showing a
 * full-screen ad (4), toggling a format (7), attaching banners (11), the return-to-app ad (16 to
 * 18) and finishing init (19). call handles only 15, which notifies init listeners. Codes without
 * a branch in the method that runs them do nothing.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.util.Log
import com.velvovik.internal.ConfigCache
import com.velvovik.internal.ConfigKeys
import com.velvovik.internal.ErrorLogger
import com.velvovik.internal.InitRequest
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.content.BannerRefreshLoop
import com.velvovik.internal.content.FullScreenContentWrapper
import com.velvovik.internal.mediation.MediationPlacement
import com.velvovik.internal.services.CASServices
import com.velvovik.internal.services.ContextHelper
import com.velvovik.internal.services.ReturnToAppAd
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LastPageAd
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * payload and extra are cast per event code without checks, so each code must be created with the
 * matching types or a ClassCastException follows.
 */
internal class ManagerTask(
    val manager: AdsManagerImpl,
    val eventType: Byte,
    val payload: Any? = null,
    val extra: Any? = null
) : Runnable, Callable<Unit> {

    override fun run() {
        when (eventType.toInt()) {
            1 -> { // Apply the configuration and start the initialization request
                val builder = payload as ManagerBuilderImpl
                // CASServices is configured from the builder before any of its state is read
                // below.
                CASServices.configure(builder, manager)
                val context = CASServices.contextHolder.getContext().applicationContext
                val configId = ConfigKeys.configIdFor(manager)
                // A stored cache is preferred; the default config for the same configId is only a
                // fallback.
                var cache = ConfigCache.readCache(context, configId)
                if (cache == null) {
                    cache = ConfigCache.readDefault(context, configId)
                }
                if (CASServices.isDemo) {
                    if (CASServices.debugLog) Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "Initialization [DEMO] Ad configuration applied for Test only"
                    )
                    // Failing metadata access is logged and treated like absent metadata, giving
                    // an empty test config.
                    val metaData: String? = try {
                        CASServices.metadata["testMediationData"] as String?
                    } catch (error: Throwable) {
                        ErrorLogger.logError(error, "Get CAS Metadata: ", "CAS.AI", error)
                        null
                    }
                    val config = if (metaData.isNullOrEmpty()) {
                        RemoteConfig(JSONObject())
                    } else {
                        RemoteConfig(JSONObject(metaData))
                    }
                    // The built-in app id is only used when the test metadata did not supply one.
                    if (config.admobAppId == null)
                        config.admobAppId = "ca-app-pub-3940256099942544~3347511713"
                    manager.config = config
                    // Cached values are merged into the test config after it is assigned to the
                    // manager.
                    if (cache != null) config.merge(cache)
                    // An app-provided last page ad is kept; the test one only fills an empty slot.
                    if (manager.lastPageAd == null) {
                        manager.setLastPageAd(
                            LastPageAd(
                                "CAS.AI Test Ad",
                                "Nice job! You're displaying test ad from CAS.AI.",
                                "https://vendor.example",
                                "https://media.example/data/banner_bg.jpg",
                                "https://github.com/sample-vendor.png?size=256"
                            )
                        )
                    }
                    // A demo app id without a dot is applied locally and skips the network
                    // request. With a dot, execution falls through to the request below.
                    if (!manager.appId.contains('.')) {
                        manager.applyRemoteConfig(null, null)
                        return
                    }
                } else if (cache != null) {
                    manager.config = cache
                    // Only a cache flagged as cached ends initialization here; a default config is
                    // still followed by a network request.
                    if (cache.cached) {
                        if (CASServices.debugLog) Log.println(
                            Log.DEBUG,
                            "CAS.AI",
                            "Initialization: remote configuration applied from cache"
                        )
                        manager.applyRemoteConfig(cache, null)
                        return
                    }
                } else {
                    manager.config = RemoteConfig(JSONObject())
                }
                try {
                    val request = InitRequest(context, manager)
                    val segmentId = builder.segmentId
                    // Segment "a" with suffix "b" gives "a_b". Because this is string
                    // concatenation, a null suffix gives "a_null".
                    val segmentValue: String? = if (segmentId != null) {
                        segmentId + '_' + builder.segmentSuffix
                    } else null
                    try {
                        // If building the request body throws, the call is switched to a GET on
                        // the builder when one exists, and run() below still executes.
                        request.send(context, manager.appId, manager.enabledTypes, segmentValue)
                    } catch (th: Throwable) {
                        Log.e(
                            "CAS.AI",
                            "Initialization. Invalid request body, try create GET request: " +
                                    th.javaClass.name, th
                        )
                        val appId = manager.appId
                        val getRequest = request.httpCall.builder
                        if (getRequest != null) {
                            getRequest.url(
                                "https://promo.example/Scr/config.php?platform=0&bundle=" + appId +
                                        "&hash=" + InitRequest.hash(appId)
                            )
                            getRequest.get()
                        }
                    }
                    request.run()
                } catch (error: Throwable) {
                    ErrorLogger.logError(error, "Initialization. Invalid request body: ", "CAS.AI", error)
                    manager.applyRemoteConfig(cache, "Verification failed")
                }
            }
            2 -> { // Load interstitial ads
                val content = manager.interstitialGroup
                // Every state except 4 is reset to 0 before loading; state 4 is left as it is.
                if (content.state != 4) content.state = 0
                content.load()
            }
            3 -> { // Load rewarded ads
                val content = manager.rewardedGroup
                if (content.state != 4) content.state = 0
                content.load()
            }
            4 -> { // Show a full screen ad
                val content = payload as FullScreenContentWrapper
                val activity = extra as Activity
                content.show(activity)
            }
            7 -> { // Enable or disable an ad format
                val adType = payload as AdType
                val enable = extra as Boolean
                val flag = adType.flag()
                // Enabling ORs the flag in, persists the mask and reloads that format. Disabling
                // only clears the bit, so 7 with flag 2 becomes 5, without saving or reloading.
                if (enable) {
                    manager.enabledTypes = manager.enabledTypes or flag
                    val pref =
                        ContextHelper.preferences(CASServices.contextHolder.getContext())
                    ContextHelper.saveEnabledTypes(pref, manager.enabledTypes)
                    when (flag) {
                        // Flag 1 reloads every banner placement, one per ad size.
                        1 -> for (placement in manager.networkAdapters.values) {
                            placement.load()
                        }
                        2 -> manager.interstitialGroup.reload()
                        4 -> manager.rewardedGroup.reload()
                    }
                } else manager.enabledTypes = manager.enabledTypes and flag.inv()
            }
            11 -> { // Attach a banner view to its placement
                val ad = payload as CASBannerInternal
                val loop = extra as? BannerRefreshLoop
                // Placements are created lazily, one per banner size, the first time a banner of
                // that size attaches.
                val placement = manager.networkAdapters[ad.size]
                if (placement == null) {
                    // Before initialization the placement starts with an empty rate array instead
                    // of the config sizes.
                    val rates = if (manager.initialized) manager.config.sizes else FloatArray(0)
                    val adapter = MediationPlacement(
                        AdType.Banner,
                        manager.config,
                        rates,
                        ad.size
                    )
                    adapter.manager = manager
                    if (manager.initialized) {
                        val pref =
                            ContextHelper.preferences(CASServices.contextHolder.getContext())
                        ContextHelper.markSized(pref, ConfigKeys.sizeKey(ad.size))
                    }
                    // The new placement is stored before attaching, so later banners of the same
                    // size reuse it.
                    manager.networkAdapters[ad.size] = adapter
                    adapter.attach(ad, loop)
                } else placement.attach(ad, loop)
            }
            // Replaces any existing return-to-app ad, regardless of which manager owned it.
            16 -> CASServices.returnToAppAd =
                ReturnToAppAd(manager, payload as AdCallback)
            17 -> CASServices.returnToAppAd?.also {
                // The ad is destroyed only when its owner is gone or is this task's manager;
                // another live manager's ad is left in place.
                val manager = it.managerRef.reference?.get()
                if (manager == null || manager == this.manager) {
                    if (CASServices.debugLog) Log.d(
                        "CAS.AI",
                        "Destroy Return to App Ad"
                    )
                    CASServices.returnToAppAd = null
                }
            }
            18 -> CASServices.returnToAppAd?.also {
                it.skipNext = true
                if (CASServices.debugLog) Log.d(
                    "CAS.AI",
                    "The next 'Return to App' ad will be skip"
                )
            }
            19 -> manager.completeInit()
        }
    }

    override fun call() {
        when (eventType.toInt()) {
            15 -> { // Notify the initialization listeners
                val status = manager.consentInfo
                // next is read before each callback, and exceptions are logged per listener, so
                // one failing listener does not stop the rest.
                var current = manager.initCallbacks.head()
                while (current != null) {
                    val next = current.next()
                    try {
                        current.value().onInitComplete(status)
                    } catch (e: Throwable) {
                        Log.e("CAS", "From event", e)
                    }
                    current = next
                }
                // After "Connection failed" the listeners stay registered, so a later event 15
                // notifies them again; any other status clears them.
                if (status.message != "Connection failed") manager.initCallbacks.clear()
            }
        }
    }
}
