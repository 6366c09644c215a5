/*
 * Manages one banner agent inside a BannerView. It listens to the agent's load and content events,
 * moves the agent's view into or out of the container, and runs a scheduled tick that counts
 * toward the container's refresh interval. The container is held weakly; losing it stops the loop
 * and destroys the agent. The running flag keeps a single loop alive: showAd starts it, while
 * cancel, hideAd and a triggered refresh stop it, and releaseAd ends the whole lifecycle.
 */
package com.velvovik.internal.content

import ads.AdEventListener
import ads.AdResult
import ads.AdType
import android.os.Handler
import android.util.Log
import android.view.View
import com.velvovik.internal.AdError
import com.velvovik.internal.WeakTask
import com.velvovik.internal.impl.BannerView
import com.velvovik.internal.mediation.MediationCallback
import com.velvovik.internal.mediation.PlacementGroup
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.BannerAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.CallScheduler
import com.velvovik.sdk.base.ScheduledTask
import com.velvovik.sdk.nativead.NativeAd
import com.velvovik.sdk.nativead.CASNativeView
import java.util.concurrent.atomic.AtomicBoolean

internal class BannerRefreshLoop(
    @JvmField val agent: BannerAdapter,
    controller: PlacementGroup
) : AdContentBase(controller, null),
    AdEventListener, ScheduledTask, MediationCallback {

    /**
     * Weak link to the container; releaseAd clears it, and every callback returns silently once it
     * is gone.
     */
    @JvmField
    val containerRef = WeakTask(null)

    @JvmField
    var handler: Handler? = null

    /**
     * getAndSet on this flag makes start and stop each happen once, even if showAd or cancel is
     * called repeatedly.
     */
    @JvmField
    val running = AtomicBoolean(false)

    /**
     * Counts run ticks toward refreshInterval and is reset only when run triggers a refresh.
     */
    @JvmField
    @Volatile
    var refreshCounter = 0

    init {
        // The listeners are registered here so the agent reports to this loop from construction
        // on.
        agent.setLoadListener(this)
        agent.setContentListener(this)
        setListener(this)
    }

    override fun onAdLoaded(agent: MediationAgent) {
        if (this.agent != agent) return
        // A cached ad at this point means the network refreshed by itself, so the container is not
        // told.
        if (this.agent.isAdCached()) {
            agent.logInfo("The ad was refreshed outside of SDK control")
            return
        }
        agent.logDebug("The ad refresh interval has been reset", true)
        try {
            val container = containerRef.reference?.get() as BannerView? ?: return
            container.onAgentLoaded(agent, controller)
        } catch (e: Throwable) {
            Log.e("AdsSdk", "Banner refresh: " + e.javaClass.name, e)
        }
    }

    override fun onAdViewClicked() {
        val container = containerRef.reference?.get() as BannerView? ?: return
        container.adListener?.onAdViewClicked(container)
    }

    override fun onAdViewPresented(ad: AdResult) {
        val container = containerRef.reference?.get() as BannerView? ?: return
        container.adListener?.onAdViewPresented(container, ad)
    }

    /**
     * Forwards to the agent on every call, replacing the base class's one-time flag bit; errors
     * are only logged.
     */
    override fun markImpression() {
        try {
            agent.notifyImpressionComplete()
        } catch (e: Throwable) {
            agent.logError("Impression complete: $e")
        }
    }

    override fun onAdFailed(agent: MediationAgent) {
        if (this.agent != agent) return
        agent.logInfo("The ad has ended, the next ad is loading")
        // The content listener is detached before the container is told to fail with 1001, so this
        // agent sends no further content events.
        agent.setContentListener(null)
        (containerRef.reference?.get() as BannerView?)?.notifyError(1001, true)
    }

    override fun isActive(): Boolean {
        return running.get()
    }

    override fun attachHandler(h: Handler?) {
        handler = h
    }

    /**
     * Each tick checks, in order: a lost container stops the loop and destroys the agent (once,
     * via getAndSet); a pause skips without counting; a disabled banner manager reports 1002 and
     * stops; a paused refresh skips. Only then is the counter increased.
     */
    override fun run() {
        val containerView = containerRef.reference?.get() as BannerView?
        if (containerView == null) {
            if (running.getAndSet(false)) {
                agent.logInfo("Ad banner container lost")
                AdError.destroyAgent(agent)
            }
            return
        }
        if (SdkServices.isPaused()) {
            return
        }
        val manager = containerView.manager
        if (manager != null) {
            if (!manager.isEnabled(AdType.Banner)) {
                agent.logInfo("Refresh ad job canceled: Banner manager is disabled")
                containerView.notifyError(1002, true)
                running.set(false)
                return
            }
        }

        if (agent.getRefreshPaused().get()) {
            return
        }

        refreshCounter++

        if (agent.getRefreshMode() == 2) return
        if (!agent.isAdCached()) return

        val refreshInterval = containerView.refreshInterval
        // With refreshInterval 30, the 30th counted tick in a not-loaded state stops the loop,
        // resets the counter and requests the next ad.
        if (!containerView.inLoadedState && refreshInterval > 0
            && refreshInterval <= refreshCounter
        ) {
            running.set(false)
            refreshCounter = 0
            containerView.loadNextAd()
        }
    }

    override fun cancel() {
        // Does nothing unless the loop was running; pending callbacks are removed from the handler
        // attached earlier.
        if (running.getAndSet(false)) {
            agent.logDebug("Refresh loop canceled", true)
            handler?.removeCallbacks(this)
            handler = null
        }
    }

    /**
     * Stops the loop, pauses and hides a visible agent view, and clears the container.
     */
    fun hideAd(container: BannerView) {
        cancel()

        val adView = agent.getView()
        if (adView != null && adView.visibility != View.GONE) {
            try {
                agent.logDebug("Hidden ads", true)
                agent.pause()
            } catch (e: Throwable) {
                agent.logError("Exception on pause: $e")
            }
            adView.visibility = View.GONE
        }

        try {
            container.removeAllViewsInLayout()
        } catch (e: Throwable) {
            agent.logError("Remove all child: $e")
        }

        // In refresh mode 2, where run never loads, the next ad is loaded here once the counter
        // has reached the interval.
        if (agent.getRefreshMode() == 2 && agent.isAdCached() && !container.inLoadedState
            && container.refreshInterval > 0
            && container.refreshInterval <= refreshCounter
        ) {
            if (SdkServices.verboseLogging) {
                Log.println(Log.VERBOSE, "AdsSdk", "BannerView${container.size}: Try load new ad on hidden")
            }
            container.loadNextAd()
        }
    }

    fun showAd(container: BannerView) {
        try {
            // A missing view throws and lands in the generic catch below.
            val webView: View? = agent.getView()
            if (webView == null) {
                throw NullPointerException("Ad View is Null")
            }

            // The view is re-attached only when it is not already in this container, after
            // detaching it from any old parent.
            if (webView.parent != container) {
                AdError.removeFromParent(webView)

                try {
                    container.removeAllViews()
                } catch (e: Throwable) {
                    agent.logError("Remove all child: $e")
                }

                // A native ad waiting on the view is bound before the view is added, then cleared.
                if (webView is CASNativeView) {
                    val pending = webView.pendingAd
                    if (pending != null) {
                        val ad = pending.get() as NativeAd?
                        if (ad != null) {
                            webView.setNativeAd(ad)
                            webView.pendingAd = null
                        }
                    }
                }
                webView.visibility = View.VISIBLE
                container.addView(webView)
                // The first show calls onShowing, notifyShown and "TryShow" analytics; later
                // re-attachments only resume the agent.
                if ((flags and 1) == 1) {
                    agent.resume()
                    agent.logInfo("Shown ads")
                } else {
                    agent.onShowing()
                    agent.resume()
                    notifyShown(agent)
                    sendAnalytics("TryShow", agent)
                }
            }

            // The loop is started once, with its first tick after 1000 ms.
            if (!running.getAndSet(true)) {
                agent.logDebug("Refresh loop resumed", true)
                CallScheduler.schedule(1000, this)
            }
            return
        } catch (e: IllegalStateException) {
            // IllegalStateException is reported to the agent as a load failure. Other errors are
            // posted to report the error and then run onAdFailed.
            agent.onAdFailedToLoad(e.message, 1001, 1000)
        } catch (e: Throwable) {
            CallScheduler.post {
                controller.reportError(agent, e)
                onAdFailed(agent)
            }
        }
    }

    /**
     * Hides the ad, drops the container and destroys the agent on a later post, so no further tick
     * or callback reaches the container.
     */
    fun releaseAd(container: BannerView) {
        hideAd(container)
        containerRef.reference = null
        CallScheduler.post { AdError.destroyAgent(agent) }
    }
}
