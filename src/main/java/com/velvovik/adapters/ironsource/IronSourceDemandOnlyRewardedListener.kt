/*
 * Routes ironSource demand-only rewarded video callbacks, each of which carries an id, to the ads
 * created here. The singleton extends AgentDispatcher, so every listener callback is forwarded by
 * id to the matching dispatch method. createAd builds a DemandOnlyRewardedAd, which registers
 * itself with this dispatcher before it loads and removes itself when it is released. Both load
 * and show set this object as the SDK's demand-only listener before they call into IronSource.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.velvovik.mediation.InterstitialAdapter
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal object IronSourceDemandOnlyRewardedListener : AgentDispatcher(),
    ISDemandOnlyRewardedVideoListener {

    override fun onRewardedVideoAdClosed(id: String?) {
        dispatchClosed(id)
    }

    override fun onRewardedVideoAdLoadSuccess(id: String?) {
        dispatchReady(id)
    }

    override fun onRewardedVideoAdLoadFailed(id: String?, error: IronSourceError?) {
        dispatchLoadFailed(id, error)
    }

    override fun onRewardedVideoAdShowFailed(id: String?, error: IronSourceError?) {
        dispatchShowFailed(id, error)
    }

    override fun onRewardedVideoAdOpened(id: String?) {
        dispatchOpened(id)
    }

    override fun onRewardedVideoAdClicked(id: String?) {
        dispatchClick(id)
    }

    override fun onRewardedVideoAdRewarded(id: String?) {
        dispatchRewarded(id)
    }

    override fun createAd(id: String): InterstitialAdapter = DemandOnlyRewardedAd(id)

    private class DemandOnlyRewardedAd(id: String) : InterstitialAdapter(id) {

        init {
            setCanReload(false)
        }

        override fun loadAd() {
            // When registerAgent returns false, nothing is loaded and no notification is sent.
            if (IronSourceDemandOnlyRewardedListener.registerAgent(this)) {
                // If the SDK already holds an available ad for this placement, the ad is reported
                // as loaded at once, with no new request.
                if (IronSource.isISDemandOnlyRewardedVideoAvailable(placementId)) {
                    notifyLoaded()
                } else {
                    // The listener is set right before the request so that the load result reaches
                    // this dispatcher.
                    IronSource.setISDemandOnlyRewardedVideoListener(
                        IronSourceDemandOnlyRewardedListener
                    )
                    IronSource.loadISDemandOnlyRewardedVideo(activity, placementId)
                }
            }
        }

        override fun showAd(activity: Activity) {
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(placementId)) {
                // The SDK's ContextProvider is pointed at the showing activity before the show
                // call.
                ContextProvider.getInstance().updateActivity(activity)
                IronSource.setISDemandOnlyRewardedVideoListener(IronSourceDemandOnlyRewardedListener)
                IronSource.showISDemandOnlyRewardedVideo(placementId)
            } else {
                // When no ad is available for the placement, a show failure is reported instead of
                // calling show.
                notifyShowFailed()
            }
        }

        override fun release() {
            super.release()
            // The base release runs first, and then this agent is unregistered from the
            // dispatcher.
            IronSourceDemandOnlyRewardedListener.removeAgent(this)
        }
    }
}
