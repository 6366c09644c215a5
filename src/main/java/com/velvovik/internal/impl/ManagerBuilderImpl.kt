/*
 * Collects mediation manager settings through chained with-calls and turns them into a
 * MediationManager in initManager. build wraps the Context in a context provider and delegates to
 * initManager. initManager returns a NoopManager outside the main process and resolves an empty
 * CAS ID to "demo" or to an error. It then reuses a live manager already registered under the same
 * ID, and otherwise hands the whole builder to AdsManagerImpl. Because the builder itself is
 * passed on, its fields should be set before build is called.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.util.Log
import api.AdsApi.ManagerBuilder
import com.velvovik.internal.services.CASServices
import com.velvovik.internal.services.InitLockManager
import com.velvovik.mediation.AppContextProvider
import com.velvovik.sdk.ProcessUtils
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.InitListener
import com.cleversolutions.ads.MediationManager

class ManagerBuilderImpl : ManagerBuilder {

    var contextService: AppContextProvider? = null
    /**
     * Bitmask of AdType.flag() values. The default 7 is 1|2|4, the three flags that ManagerTask
     * maps to banner placements, interstitial and rewarded.
     */
    var adTypeFlags: Int = 7
    var casId: String = ""
    var demoAllowed = false
    var segmentId: String? = null
    var segmentSuffix: String? = null
    var consentFlow: ConsentFlow? = null
    var listener: InitListener? = null
    var cacheKey: String = ""
    val extras = HashMap<String, Any>()

    fun getAdTypes(): Int {
        return adTypeFlags
    }

    /**
     * Resets the mask before OR-ing, so the call replaces earlier choices rather than adding to
     * them. Flags 1 and 4 give 5, and calling it with no types leaves 0.
     */
    override fun withAdTypes(vararg adTypes: AdType): ManagerBuilder {
        adTypeFlags = 0
        for (adType in adTypes) adTypeFlags = adTypeFlags or adType.flag()
        return this
    }

    override fun withDemoAllowed(allow: Boolean): ManagerBuilder {
        demoAllowed = allow
        return this
    }

    override fun withCasId(managerId: String): ManagerBuilder {
        casId = managerId
        return this
    }

    override fun withConsentFlow(flow: ConsentFlow): ManagerBuilder {
        consentFlow = flow
        return this
    }

    override fun withListener(listener: InitListener): ManagerBuilder {
        this.listener = listener
        return this
    }

    override fun build(context: Context): MediationManager {
        return initManager(CASServices.contextService(context))
    }

    /**
     * Order matters: the process check runs first, so a secondary process never stores the
     * provider, validates the ID or registers a manager.
     */
    fun initManager(contextService: AppContextProvider): MediationManager {
        val application = contextService.application
        if (!ProcessUtils.isMainProcess(application)) {
            Log.d(
                "CAS.AI",
                "Second process initialized!\n" +
                        "The second process could be created by services such as " +
                        "Yandex App Metric.\nThe code in the Application.onCreate()" +
                        " method runs for each processes.\n" +
                        "Make sure the third party libraries" +
                        " is initialized in the main process only."
            )
            // Turns off debug logging for this secondary process.
            CASServices.debugLog = false
            try {
                // Any failure here, including a missing adapter, is swallowed so that the
                // secondary process still gets its NoopManager.
                InitLockManager["Yandex"].initMainFromSecondProcess(application)
            } catch (e: Throwable) {
                //Adapter not found
            }
            return NoopManager(casId)
        }
        this.contextService = contextService
        if (casId.isEmpty()) {
            if (demoAllowed) {
                casId = "demo"
            } else {
                val msg = "The CAS ID cannot be empty. You can use" +
                        " .withCasId(BuildConfig.APPLICATION_ID) to set CAS ID for your application."
                Log.e("CAS.AI", msg)
                // With a listener, the error is reported through onInitComplete on a placeholder
                // manager instead of throwing; without one, the RuntimeException below is raised.
                if (listener != null) {
                    val temp = NoopManager("Invalid")
                    listener?.onInitComplete(AdError("Not registered ID", temp, null, false))
                    return temp
                }
                throw RuntimeException(msg)
            }
        }
        // Check if the manager with same CAS ID is already initialized
        val oldManager = CASServices.managersById[casId]?.get()
        if (oldManager != null) {
            if (CASServices.debugLog) Log.d(
                "CAS.AI",
                "MediationManager with ID $casId already initialized"
            )
            val listener = listener
            if (listener != null) {
                // An already initialized manager answers at once with its consent info. Otherwise
                // the listener is queued and later notified by ManagerTask event 15.
                if (oldManager.initialized) listener.onInitComplete(oldManager.consentInfo)
                else oldManager.initCallbacks.add(listener)
            }
            return oldManager
        }
        return AdsManagerImpl(this)
    }
}
