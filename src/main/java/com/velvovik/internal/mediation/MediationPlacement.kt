/*
 * Manages banner loading for one ad size by keeping a queue of weakly held banner views that wait
 * for an ad. enqueue adds a view and calls request. When an ad loads, onLoaded gives the winning
 * unit, or a last-page fallback, to the newest matching view and loads again while views still
 * wait. On a status change, each matching waiting view is told of the failure, and only views with
 * autoload enabled stay queued. Each pass compacts the queue in place and drops collected views
 * and views with a different manager.
 */
package com.velvovik.internal.mediation

import ads.AdSize
import ads.AdType
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.bidding.BidLogger
import com.velvovik.internal.consent.AdsLogger
import com.velvovik.internal.content.BannerRefreshLoop
import com.velvovik.internal.impl.BannerViewBase
import com.velvovik.internal.lastpagead.LastPageAd
import com.velvovik.internal.lastpagead.LastPageAdOptions
import com.velvovik.internal.services.CASServices
import com.cleversolutions.ads.AdError
import java.lang.ref.WeakReference

internal class MediationPlacement(
    type: AdType,
    config: RemoteConfig,
    floors: FloatArray,
    size: AdSize?
) : PlacementGroup(type, config, floors, size) {

    /**
     * New entries are appended, and onLoaded serves from the end, so the newest waiting view gets
     * the next ad.
     */
    @JvmField
    val loadQueue = ArrayList<WeakReference<BannerViewBase>>()

    override val name: String
        get() = "Banner$size"

    override fun cloneWithData(config: RemoteConfig, floors: FloatArray): PlacementGroup {
        return copyWith(config, floors)
    }

    override fun onAdStatusChanged(oldStatus: Int, newStatus: Int) {
        super.onAdStatusChanged(oldStatus, newStatus)
        // The failure passed to the views is built from the previous status code.
        val error = AdError(oldStatus)
        var queueIndex = 0
        // Compacts in place: kept references shift down to queueIndex and the tail is trimmed. For
        // example, [collected A, autoload B, non-autoload C] leaves [B], and only B and C are
        // notified.
        loadQueue.forEachIndexed { index, weakView ->
            val container = weakView.get()
            if (container == null || container.manager != manager
                || container.size != size
            ) return@forEachIndexed

            container.onLoadFailed(error)
            if (container.isAutoloadEnabled) {
                if (queueIndex != index) {
                    loadQueue[queueIndex] = weakView
                }
                queueIndex++
            }
        }
        if (queueIndex < loadQueue.size) {
            loadQueue.subList(queueIndex, loadQueue.size).clear()
        }
    }

    override fun onLoaded() {
        super.onLoaded()
        var container: BannerViewBase? = null
        var refIndex = loadQueue.lastIndex
        // Walks back from the newest entry and removes each one it tries, until a live view with
        // matching size and manager is found. If none is left, the ad stays unused.
        do {
            if (refIndex < 0) {
                if (CASServices.debugEnabled) {
                    BidLogger.log(name, ": Ad Loaded but the Ad Container is not found", 3, "CAS.AI")
                }
                return
            }
            container = loadQueue.removeAt(refIndex).get()
            refIndex--

            if (container != null && (container.size != size || container.manager != manager)) {
                AdsLogger.log(
                    name,
                    ": ",
                    "Invalid view removed from queue with size ${container.size} and manager ${container.manager?.managerId}",
                    5,
                    "CAS.AI"
                )
                container = null
            }
        } while (container == null)

        // When pickWinner finds nothing, the manager's last-page ad is wrapped instead. It uses
        // the view's context, or else the context saved by enqueue.
        var unit = pickWinner()
        if (unit == null) {
            // No loaded agent: fall back to the last page ad
            val lastPage = manager?.lastPageAd
            if (lastPage == null) {
                BidLogger.log(name, ": Ad Loaded but the agent not found", 5, "CAS.AI")
                // Re-queues the view so that it waits for the next load.
                enqueue(container, null)
                return
            }
            val context = container.context ?: SharedContext.ref?.get() ?: return
            unit = LastPageAd(
                context,
                lastPage,
                waterfall,
                LastPageAdOptions.get()
            )
        }

        // If the view fails to take the unit, the unit is reported as failed and the view goes
        // back into the queue.
        try {
            container.onAgentLoaded(unit, this)
        } catch (e: Throwable) {
            onUnitFailed(unit, e)
            enqueue(container, null)
            return
        }
        // Views still waiting trigger another load, and status is reset to 0 unless it is 4.
        if (loadQueue.isNotEmpty()) {
            if (status != 4) {
                status = 0
            }
            request()
        }
    }

    /**
     * Drops collected views and views with a different manager, without checking size. The base
     * class is asked to load only while some view still waits.
     */
    override fun request() {
        var queuePosition = 0
        loadQueue.forEachIndexed { index, container ->
            val view = container.get()
            if (view != null && view.manager == manager) {
                if (queuePosition != index) {
                    loadQueue[queuePosition] = container
                }
                queuePosition++
            }
        }
        if (queuePosition < loadQueue.size) {
            loadQueue.subList(queuePosition, loadQueue.size).clear()
        }
        if (loadQueue.isNotEmpty()) {
            super.request()
        }
    }

    override fun retryIfAllowed() {
        request()
    }

    /**
     * Any existing entry for this view is removed first, so enqueuing it again moves it to the
     * end, where onLoaded serves it next.
     */
    fun enqueue(container: BannerViewBase, refreshLoop: BannerRefreshLoop?) {
        // Clear destroyed references
        var availableCount = 0
        loadQueue.forEachIndexed { index, weakRef ->
            val managed = weakRef.get()
            if (managed != null && managed.manager == manager && managed != container) {
                if (availableCount != index) {
                    loadQueue[availableCount] = weakRef
                }
                availableCount++
            }
        }
        if (availableCount < loadQueue.size) {
            loadQueue.subList(availableCount, loadQueue.size).clear()
        }

        // A view with the wrong size or manager is logged and not queued, and its refresh loop is
        // left untouched.
        if (container.size != size) {
            BidLogger.log(name, ": Try load not match ad size", 5, "CAS.AI")
            return
        }
        val currentManager = manager
        if (currentManager == null || container.manager != currentManager) {
            BidLogger.log(name, ": Try load not match mediation manager", 5, "CAS.AI")
            return
        }
        refreshLoop?.markImpression()
        
        // The view is queued even when banners are disabled, so it gets the 1002 error and still
        // stays in the queue.
        loadQueue.add(WeakReference(container))
        if (!currentManager.isEnabled(AdType.Banner)) {
            container.onLoadFailed(AdError(1002))
            return
        }

        val appContext = container.context
        if (appContext != null) {
            // Saves the context for the last-page fallback in onLoaded.
            SharedContext.ref = WeakReference(appContext)
        }

        if (status != 4) {
            status = 0
        }
        request()
    }

    /**
     * Builds a placement with the new config and floors that shares this manager. It moves live
     * views over by taking them from the end, so their order is reversed in the copy, and each
     * enqueue triggers a request there.
     */
    fun copyWith(config: RemoteConfig, floors: FloatArray): MediationPlacement {
        val copy = MediationPlacement(type, config, floors, size)
        copy.manager = manager

        var ref = loadQueue.removeLastOrNull()
        while (ref != null) {
            ref.get()?.let {
                copy.enqueue(it, null)
            }
            ref = loadQueue.removeLastOrNull()
        }
        clear()
        return copy
    }
}
