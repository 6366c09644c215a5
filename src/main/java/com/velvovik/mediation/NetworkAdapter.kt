/*
 * Base class for an ad network adapter that runs the network SDK's startup through an integer
 * state machine and leaves building banner, interstitial, rewarded, app-open and bidding units to
 * subclasses. initialize checks verifyError, moves to state 2 and calls the subclass's initMain.
 * The subclass reports back through onInitialized or skipInitialize, and a scheduled check falls
 * back to onInitializeTimeout if neither arrives. Listeners queued during startup hear each state
 * change through notifyListeners. A shared lock list in CASServices.initLockManager can hold an
 * adapter in state 71 until unlockInitializeNetwork restarts it.
 */
package com.velvovik.mediation

import ads.AdManager
import ads.AdSize
import ads.AdsSettings
import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import androidx.annotation.CallSuper
import androidx.annotation.EmptySuper
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.velvovik.internal.AdError
import com.velvovik.internal.mediation.MediationInfo
import com.velvovik.internal.services.CASServices
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CallScheduler
import config.SettingsHolder
import org.json.JSONException
import kotlin.reflect.KClass

abstract class NetworkAdapter(net: String) {

    val net = net
    internal val adTypeECPM = FloatArray(3)
    var appID = ""

    // 0 - initialized, 1 - not started, 2 - initializing, 40 - timed out,
    // 52 - failed, 71 - waiting for a locked network
    internal var state: Int = 1
    /**
     * Reason for the last failure, timeout or delay; cleared when state moves to 0, to 2 at a
     * fresh start, or back to 1 through restoreState.
     */
    internal var errorMessage: String? = null
    /**
     * Pending callbacks for the current startup attempt, null when none are queued. It is set to
     * null after success or after initMain throws, while lock delays, timeouts and completion with
     * a message notify it but keep it.
     */
    private var initListeners: MutableList<SettingsListener>? = null

    inline val userID: String
        get() = CASServices.userID

    inline val privacySettings: MediationSettings
        get() = CASServices.privacySettings

    inline val settings: AdsSettings
        get() = SettingsHolder.settings

    inline val contextService: AppContextProvider
        get() = CASServices.contextService

    inline val isDemoAdMode: Boolean
        get() = CASServices.isDemoAdMode()

    /**
     * Parses as (flags and 0x1) != 1 because infix and binds tighter than !=, so this is true only
     * when the lowest bit is clear.
     */
    inline val isAvoidAndroid8ANRAllowed: Boolean
        get() = CASServices.flags and 0x1 != 1

    open val networkClass: KClass<*>
        get() = NetworkAdapter::class

    /**
     * initialize and completeInitialized trust this over the state field, so an override can force
     * state 0 or turn a null-message completion into a logic error.
     */
    open val isInitialized: Boolean
        get() = state == 0

    open val isWaterfallAllowedWithBidding: Boolean
        get() = false

    /**
     * Read by validateBeforeInit: null or empty passes, and any other text fails the adapter into
     * state 52.
     */
    abstract val verifyError: String?

    abstract val versionAndVerify: String

    abstract val requiredVersion: String

    /**
     * Returns an optional warning message to help developers identify
     * integration issues or other mistakes in adapter.
     *
     * Called on CAS Thread.
     */
    @EmptySuper
    @WorkerThread
    open fun getIntegrationError(context: Context): String? = null

    @Suppress("DEPRECATION")
    abstract fun getAdapterVersion(): String

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun getConstValue(className: String, constName: String): String {
        // Returns an empty string when findClass gives null or the static field holds null; a
        // missing field throws NoSuchFieldException instead.
        return AdError.findClass(className)
            ?.getDeclaredField(constName)?.get(null)
            ?.toString() ?: ""
    }

    fun getMetaData(key: String): String? = try {
        // A non-String value makes the cast throw, and that failure, like any other, is logged and
        // becomes null.
        CASServices.metaData[key] as String?
    } catch (e: Throwable) {
        Log.e("CAS.AI", "Get CAS Metadata: " + e.javaClass.name, e)
        null
    }

    @Deprecated("Use MediationInfo.key() instead")
    fun getRemoteField(
        adType: Int,
        size: AdSize?,
        isArray: Boolean,
        isBidding: Boolean
    ): String? =
        MediationInfo(null, null, 0x0f)
            .getRemoteField("rtb", adType, size, isArray, isBidding)

    /**
     * Called by startInitialize in state 2 and expected to end in onInitialized or skipInitialize.
     * Throwing ActivityNotFoundException makes startup retry later, and any other throwable fails
     * it.
     */
    abstract fun initMain()

    @EmptySuper
    @MainThread
    open fun initMainFromSecondProcess(context: Context) {
    }

    @WorkerThread
    open fun isEarlyInit(): Boolean = false

    @EmptySuper
    @WorkerThread
    @Throws(JSONException::class)
    open fun prepareSettings(info: MediationRequest) {
    }

    /**
     * Returns the flags of the ad types that can be used
     * in the [initBidding] method.
     */
    open fun supportBidding(): Int = 1031

    /**
     * Returns the bidding unit, or null if bidding is not created.
     */
    @EmptySuper
    @WorkerThread
    @Throws(JSONException::class)
    open fun initBidding(
        adType: Int,
        info: MediationRequest,
        size: AdSize?
    ): BiddingUnit? = null

    @WorkerThread
    open fun connectToOwnMediation(unit: BiddingUnit) {
    }

    open fun initAppOpenAd(settings: String, manager: AdManager): AdOpenAdapter? = null

    /**
     * The default throws NotImplementedError, so only an adapter that overrides it can serve this
     * format; the same holds for the next two methods.
     */
    @Throws(JSONException::class)
    open fun initBanner(info: MediationRequest, size: AdSize): BannerAdapter =
        throw NotImplementedError()

    @Throws(JSONException::class)
    open fun initInterstitial(info: MediationRequest): InterstitialAdapter =
        throw NotImplementedError()

    @Throws(JSONException::class)
    open fun initRewarded(info: MediationRequest): InterstitialAdapter =
        throw NotImplementedError()

    @WorkerThread
    open fun migrateToMediation(network: String, topLabel: Int, info: MediationRequest) {
        // The default ignores its arguments and only re-applies the current privacy settings.
        this.onUserPrivacyChanged(privacySettings)
    }

    /**
     * State 40 is not 1, so a later initialize call answers the listener at once instead of
     * retrying. Listeners are kept, so a late onInitialized still reaches them.
     */
    @CallSuper
    open fun onInitializeTimeout() {
        state = 40
        val message = "canceled by time out"
        errorMessage = message
        Log.println(Log.ERROR, "CAS.AI", "Initialization [$net] $message")
        notifyListeners()
    }

    open fun onUserPrivacyChanged(privacy: MediationSettings) {
    }

    /**
     * Called when the debug mode changes.
     *
     * @param enabled: ``true`` if debug mode enabled, otherwise is ``false``
     */
    @EmptySuper
    open fun onDebugModeChanged(enabled: Boolean) {
    }

    @EmptySuper
    open fun onMuteAdSoundsChanged(enabled: Boolean) {
    }

    /**
     * Entry point for starting initialization. A listener is registered at most once. While init
     * is in progress (state 2) or delayed by a lock (state 71) it is queued for notifyListeners. In any other terminal state it is
     * called back at once with the current state.
     */
    @WorkerThread
    internal fun initialize(listener: SettingsListener? = null) {
        // Syncing state to 0 when an override reports ready makes the when below answer the
        // listener at once.
        if (isInitialized) {
            state = 0
            errorMessage = null
        }
        when {
            state == 2 || state == 71 -> {
                if (listener != null) {
                    val listeners = initListeners
                    if (listeners == null) initListeners = mutableListOf(listener)
                    else if (!listeners.contains(listener)) listeners.add(listener)
                }
            }
            // Only state 1 starts an attempt. A failed check has already set state 52, so the else
            // branch reports it at once, as it does for states 40 and 52.
            state == 1 && validateBeforeInit() -> {
                if (listener != null) {
                    val listeners = initListeners
                    if (listeners == null) initListeners = mutableListOf(listener)
                    else if (!listeners.contains(listener)) listeners.add(listener)
                }
                state = 2
                startInitialize()
            }
            else -> listener?.onSettingsUpdated(this)
        }
    }

    private fun startInitialize() {
        // A retry or unlock that arrives after the attempt has ended does nothing.
        if (state != 2 && state != 71) return
        // A match with this adapter's own name parks it in 71 until unlockInitializeNetwork
        // restarts it.
        if (CASServices.initLockManager.list?.contains(net) == true) {
            if (CASServices.verboseLogs)
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    "Initialization [$net] Delayed init cause by locked another network"
                )
            state = 71
            errorMessage = "Delayed init cause by locked another network"
            notifyListeners()
            return
        }
        state = 2
        errorMessage = null
        if (CASServices.verboseLogs)
            Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Begin")
        try {
            initMain()
            // The timeout is scheduled only if initMain neither completed nor failed
            // synchronously; it checks the state again, so an attempt that ends in the meantime is
            // left alone.
            if (!isInitialized && state == 2) {
                CallScheduler.schedule(15000) {
                    try {
                        if (!isInitialized && state == 2) {
                            onInitializeTimeout()
                        }
                    } catch (t: Throwable) {
                        Log.e("CAS.AI", "Initialization [$net] timeout error: " + t.javaClass.name, t)
                    }
                }
            }
        } catch (e: ActivityNotFoundException) {
            if (CASServices.verboseLogs)
                Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Delayed to wait Activity")
            // State stays 2 and listeners stay queued. The same start is rerun when an Activity
            // appears, or after a delay of 2000 if waitForActivity returns false.
            val action = Runnable {
                startInitialize()
            }
            if (!CASServices.waitForActivity(action)) {
                CallScheduler.schedule(2000, action)
            }
        } catch (t: Throwable) {
            state = 52
            // A missing SDK class is reported as SDK Not Found without a stack trace. Other errors
            // are logged and pass their message, which may be null.
            val message = if (t is NoClassDefFoundError || t is ClassNotFoundException)
                "SDK Not Found"
            else {
                Log.e("CAS.AI", "Initialization [$net] failed: " + t.javaClass.name, t)
                t.message
            }
            errorMessage = message
            notifyListeners()
            // No restore to state 1 is scheduled here, so state 52 remains.
            initListeners = null
        }
    }

    private fun notifyListeners() {
        initListeners?.forEach {
            it.onSettingsUpdated(this)
        }
    }

    /**
     * Lets an adapter with nothing to initialize mark itself ready. This has an effect only before
     * init finishes, in state 1, 2 or 71.
     */
    protected fun skipInitialize() {
        // A timed-out or failed adapter stays in state 40 or 52.
        if (state == 1 || state == 2 || state == 71) {
            state = 0
            errorMessage = null
            notifyListeners()
            initListeners = null
        }
    }

    @WorkerThread
    fun lockInitializeNetwork(network: String) {
        with(CASServices.initLockManager) {
            // Adding a name twice means one unlock still leaves it listed, so the restarted
            // adapter parks in 71 again.
            list?.add(network) ?: run { list = mutableListOf(network) }
        }
    }

    @WorkerThread
    fun unlockInitializeNetwork(network: String) {
        with(CASServices.initLockManager) {
            list?.remove(network)

            val adapter = adapters[network]
            // Only an adapter parked in 71 is restarted; one still in state 1 starts later through
            // initialize.
            if (adapter != null && adapter.state == 71) {
                adapter.startInitialize()
            }
        }
    }

    internal fun validateBeforeInit(): Boolean {
        val errorMessage = try {
            verifyError
        } catch (t: Throwable) {
            t.toString()
        }
        if (errorMessage?.isNotEmpty() == true) {
            Log.println(
                Log.ERROR,
                "CAS.AI",
                "Initialization [$net] Verification failed: $errorMessage"
            )
            this.state = 52
            this.errorMessage = errorMessage
            return false
        }
        return true
    }

    fun onInitialized(message: String? = null, delay: Int = 10) {
        // Completion always runs through the scheduler, even when this is called from inside
        // initMain, so the state stays 2 until the scheduled task runs.
        CallScheduler.schedule(delay) {
            completeInitialized(message)
        }
    }

    private fun completeInitialized(message: String?) {
        // A null message means success. onInitialized() sets state 0, notifies and clears
        // listeners. onInitialized("x") with isInitialized false sets state 52, notifies, keeps
        // listeners and schedules restoreState after 30000.
        if (message == null) {
            if (CASServices.verboseLogs)
                Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Successes")
            state = 0
            errorMessage = null
        }
        // With a null message, this is reached only when an overridden isInitialized disagrees
        // with state 0.
        if (!isInitialized) {
            val fullMessage = message
                ?: "Adapter logic error. Override isInitialized is wrong!"
            Log.println(
                Log.ERROR,
                "CAS.AI",
                "Initialization [$net] $fullMessage"
            )
            state = 52
            errorMessage = fullMessage
            CallScheduler.schedule(30000) {
                restoreState()
            }
        }
        notifyListeners()
        if (message == null) {
            initListeners = null
        }
    }

    private fun restoreState() {
        // Acts only if the state is still 52. Returning to 1 lets the next initialize call retry
        // with the queued listeners.
        if (state == 52) {
            state = 1
            errorMessage = null
            if (CASServices.verboseLogs)
                Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Restored")
        }
    }

    fun log(message: String) {
        // Debug lines are written only with verbose logs, while warning always writes.
        if (CASServices.verboseLogs)
            Log.println(Log.DEBUG, "CAS.AI", "In [$net] $message")
    }

    fun warning(message: String) {
        Log.println(Log.WARN, "CAS.AI", "In [$net] $message")
    }
}
