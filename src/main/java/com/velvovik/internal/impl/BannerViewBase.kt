/*
 * Ad view container that hosts one mediated banner as its first child and decides when to load,
 * show or hide it. loadNextAd schedules a manager task; results come back through onAgentLoaded or
 * onLoadFailed, which post a BannerResultRunnable that ends in notifyBannerLoaded or another load.
 * refreshLoadState runs after each delivered ad and on every view or window visibility change. It
 * shows the current ad only while the window is visible, the view is shown and the manager allows
 * banners, and otherwise hides it, loading when autoload is on. Size changes and destroyAd drop
 * the current ad and may reload.
 */
package com.velvovik.internal.impl

import ads.AdSize
import ads.AdType
import ads.AdViewListener
import ads.MediationManager
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvovik.internal.ErrorLogger
import com.velvovik.internal.bidding.BidLogger
import com.velvovik.internal.content.BannerRefreshLoop
import com.velvovik.internal.lastpagead.LastPageAd
import com.velvovik.internal.mediation.PlacementGroup
import com.velvovik.internal.services.CASServices
import com.velvovik.mediation.BannerAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.android.AttributeIds
import com.velvovik.sdk.base.CallScheduler
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.android.AdsRuntime
import com.cleversolutions.ads.android.CASBannerView
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

abstract class BannerViewBase : ViewGroup {

    inline val logTag get() = "BannerView${getSize()}"

    /**
     * Set once an agent's ad has been handed over and cleared in notifyBannerLoaded. hasAd counts
     * this pending result as an ad.
     */
    private val loading = AtomicBoolean(false)
    /**
     * True from loadNextAd until a result or failure arrives; tryLoad skips loading while it is
     * set.
     */
    private var loaded = false

    @Volatile
    private var refreshInterval = -1
    private var currentAd: BannerRefreshLoop? = null
    /**
     * Autoload starts off only when the global load mode is 5.
     */
    private var autoloadEnabled: Boolean = AdsRuntime.settings.loadMode != 5
    private var mediationManager: AdsManagerImpl? = null
    private var adListener: AdViewListener? = null
    private var windowVisible = true

    private var size: AdSize? = null
    internal val inLoadedState: Boolean get() = loaded

    open fun getSize(): AdSize {
        return size ?: AdSize.BANNER
    }

    /**
     * Changing from BANNER to LARGE destroys the current ad with code 1001 and reloads only when
     * autoload is on. Setting the same size loads only when there is no ad and autoload is on.
     */
    open fun setSize(newSize: AdSize) {
        val sizeChanged = getSize() != newSize
        size = newSize
        if (sizeChanged) {
            destroyAd(1001, isAutoloadEnabled())
            return
        }
        if (hasAd() || !isAutoloadEnabled()) {
            return
        }
        if (CASServices.debugMode) {
            BidLogger.log(logTag, ": Try load ad after Size changed", Log.VERBOSE, "CAS.AI")
        }
        tryLoad()
    }

    open fun destroy() {
        if (CASServices.debugMode) {
            BidLogger.log(logTag, ": Destroy View", Log.VERBOSE, "CAS.AI")
        }
        visibility = GONE
        loaded = false
        currentAd?.releaseAd(this)
        currentAd = null
    }

    open fun setRefreshInterval(timeInSeconds: Int) {
        // Values below 5 become 0, so 3 gives 0 and 10 stays 10. Negatives also give 0, so this
        // setter cannot bring back the global default.
        refreshInterval = if (timeInSeconds < 5) 0 else timeInSeconds
    }

    open fun getRefreshInterval(): Int {
        return if (refreshInterval < 0) {
            return AdsRuntime.settings.bannerRefreshInterval
        } else refreshInterval
    }

    override fun setAlpha(alpha: Float) {
        // super is not called, so the view's alpha never changes.
        Log.w("CAS.AI", "The Banner Ad View does not support changing alpha")
    }

    open fun isAutoloadEnabled(): Boolean {
        return autoloadEnabled
    }

    open fun setAutoloadEnabled(enabled: Boolean) {
        autoloadEnabled = enabled
    }

    open fun getManager(): MediationManager? {
        if (mediationManager == null) {
            // A global manager that is not AdsManagerImpl leaves the field null, and the lookup
            // repeats on the next call.
            mediationManager = AdsRuntime.manager as? AdsManagerImpl
        }
        return mediationManager
    }

    open fun setManager(manager: MediationManager?) {
        if (mediationManager == manager) return
        // Once an ad exists or a result is pending the change is refused and only logged; nothing
        // is thrown.
        if (mediationManager != null && hasAd()) {
            val error = Error(
                "Changing the Mediation Manager after the ad " +
                        "has been loaded is not allowed"
            )
            Log.e("CAS.AI", "BannerView: " + error.javaClass.name, error)
            return
        }
        mediationManager = manager as? AdsManagerImpl
        if (mediationManager == null || hasAd() || !isAutoloadEnabled()) {
            return
        }
        if (CASServices.debugMode) {
            BidLogger.log(logTag, ": Try load ad after Mediation manager changed", Log.VERBOSE, "CAS.AI")
        }
        tryLoad()
    }

    open fun hasAd(): Boolean {
        return currentAd != null || loading.get()
    }

    open fun getAdListener(): AdViewListener? {
        return adListener
    }

    open fun setAdListener(listener: AdViewListener?) {
        adListener = listener
    }

    private fun tryLoad() {
        if (loaded) {
            if (CASServices.debugMode) {
                BidLogger.log(logTag, ": Already loading", Log.VERBOSE, "CAS.AI")
            }
        } else {
            loadNextAd()
        }
    }

    /**
     * @return AdError code, or -1 when loading started.
     */
    fun loadNextAd(): Int {
        // Returns 1002 without touching state when no usable manager exists; otherwise the request
        // runs through CallScheduler with the current ad passed along.
        val manager = getManager() as? AdsManagerImpl ?: return 1002
        loaded = true
        if (CASServices.debugMode) {
            BidLogger.log(logTag, ": Load next ad", Log.VERBOSE, "CAS.AI")
        }
        CallScheduler.execute(ManagerTask(manager, 11.toByte(), this, currentAd))
        return -1
    }

    fun onLoadFailed(error: AdError) {
        loaded = false
        // When an ad is already shown the failure is dropped and the listener is not told.
        if (currentAd == null) {
            CallScheduler.post(BannerResultRunnable(this, error = error))
        }
    }

    @Throws(Exception::class)
    fun onAgentLoaded(agent: MediationAgent, controller: PlacementGroup) {
        if (agent !is BannerAdapter) {
            throw Exception("Loaded Agent is not Banner")
        }
        if (agent.adView == null) {
            throw Exception("Ad View is Null")
        }
        // getAndSet always marks a result as pending. A LastPageAd agent is posted only if no
        // other result was pending, while other agents are always posted.
        if (!loading.getAndSet(true) || agent !is LastPageAd) {
            val newAd = BannerRefreshLoop(agent, controller)
            // The weak reference lets the refresh loop reach this view without keeping it alive.
            newAd.containerRef.value = WeakReference(this)
            CallScheduler.post(
                BannerResultRunnable(
                    this,
                    newAd = newAd
                )
            )
        }
    }

    fun getCurrentAd() = currentAd

    fun notifyBannerLoaded(ad: BannerRefreshLoop) {
        loading.set(false)
        val oldAd = currentAd
        // With the same agent the old loop is only cancelled and detached, because its ad view is
        // reused; with a different agent the old ad is released.
        if (oldAd != null && oldAd != ad) {
            if (oldAd.agent == ad.agent) {
                oldAd.cancel()
                oldAd.containerRef.value = null
            } else {
                oldAd.releaseAd(this)
            }
        }
        currentAd = ad
        loaded = false
        // Clears bit 2 of the ad's flags and keeps the other bits.
        ad.flags = ad.flags and 2.inv()
        // A throwing listener is only logged, so refreshLoadState still runs.
        try {
            getAdListener()?.onAdViewLoaded(this as CASBannerView)
        } catch (e: Throwable) {
            ErrorLogger.log(e, "BannerView On Banner ready: ", "CAS.AI", e)
        }
        refreshLoadState()
    }

    private fun refreshLoadState() {
        val ad = currentAd
        if (windowVisible && isShown) {
            val manager = getManager()
            // When banners are not allowed the ad is hidden and a load is tried, which tryLoad
            // skips if one is already pending.
            if (manager != null && !manager.isAdTypeAllowed(AdType.Banner)) {
                ad?.hideAd(this)
                if (isAutoloadEnabled()) tryLoad()
                return
            }
            if (ad != null) {
                ad.showAd(this)
            } else if (isAutoloadEnabled()) {
                if (CASServices.debugMode) {
                    BidLogger.log(
                        logTag, ": Try load ad after container view presented but Ad not ready",
                        Log.VERBOSE, "CAS.AI"
                    )
                }
                tryLoad()
            }
        } else {
            ad?.hideAd(this)
        }
    }

    /**
     * Clearing currentAd before posting makes hasAd false at once. The posted runnable then
     * releases the old ad and either reloads or reports the error, depending on reload.
     */
    fun destroyAd(error: Int, reload: Boolean) {
        val old = currentAd
        if (old != null) {
            currentAd = null
            CallScheduler.post(BannerResultRunnable(this, oldAd = old, error = AdError(error), failed = reload))
        } else if (reload) {
            if (CASServices.debugMode) {
                BidLogger.log(logTag, ": Try load ad after current ad destroyed", Log.VERBOSE, "CAS.AI")
            }
            tryLoad()
        }
    }

    private var gravity = Gravity.CENTER

    fun setGravity(gravity: Int) {
        this.gravity = gravity
        requestLayout()
    }

    fun getGravity() = gravity

    /**
     * The first child sizes the view. Without a visible child the AdSize's pixel size is used, so
     * the space is kept before an ad arrives, then clamped to the minimums and resolved against
     * the specs.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0

        val child = getChildAt(0)
        if (child != null && child.visibility != View.GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            width = child.measuredWidth
            height = child.measuredHeight
        } else {
            getSize().apply {
                height = getHeight(context)
                width = getWidth(context)
            }
        }

        width = max(width, suggestedMinimumWidth)
        height = max(height, suggestedMinimumHeight)

        setMeasuredDimension(
            View.resolveSize(width, widthMeasureSpec),
            View.resolveSize(height, heightMeasureSpec)
        )
    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0) ?: return
        if (child.visibility == View.GONE) return
        var left = paddingLeft
        var top = paddingTop
        val width = child.measuredWidth
        val height = child.measuredHeight

        when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> {
                // With a height of 200 and a child 50 high, top becomes paddingTop + 75.
                top += max(0, b - t - height) / 2
            }
            Gravity.BOTTOM -> {
                top += b - t - height
            }
        }

        when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> {
                // With a width of 400, no padding and a child 320 wide, left becomes 40.
                left += max(0, r - l - left - paddingRight - width) / 2
            }
            Gravity.RIGHT -> {
                left = r - l - width
            }
        }

        child.layout(left, top, left + width, top + height)
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        refreshLoadState()
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Remembered because refreshLoadState also runs from onVisibilityChanged, which does not
        // carry the window state.
        windowVisible = visibility == View.VISIBLE
        refreshLoadState()
    }

    /**
     * Size keys 1 to 5 map to sizes, and key 3 falls back to BANNER in edit mode. Key 0 or an
     * unknown key leaves size null, so getSize gives BANNER.
     */
    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, AttributeIds.attributes, defStyle, 0)
            val sizeKey = array.getInt(AttributeIds.NONE, 0)
            array.recycle()
            if (sizeKey != 0) {
                size = when (sizeKey) {
                    1 -> AdSize.ADAPTIVE.getAdaptiveSize(context)
                    2 -> AdSize.BANNER
                    3 -> if (isInEditMode) AdSize.BANNER
                    else AdSize.ADAPTIVE.getInlineSize(context)
                    4 -> AdSize.LARGE
                    5 -> AdSize.MEDIUM_RECTANGLE
                    else -> null
                }
            }
        }

        // Edit mode shows a coloured text placeholder instead of an ad; full-width sizes span the
        // display width.
        if (isInEditMode) {
            val editView = TextView(context)
            editView.setBackgroundColor(Color.rgb(0, 196, 147))
            editView.setTextColor(Color.BLACK)
            editView.text = "CAS Banner View"
            editView.gravity = Gravity.CENTER
            val size = size ?: AdSize.BANNER
            addView(
                editView,
                if (size.isFullWidth()) context.resources.displayMetrics.widthPixels
                else size.getWidth(context),
                size.getHeight(context)
            )
        }
    }

    constructor(
        context: Context,
        manager: MediationManager?
    ) : this(context, null, 0) {
        // Sets the manager directly, so setManager's checks and its autoload trigger do not run.
        mediationManager = manager as? AdsManagerImpl
    }
}
