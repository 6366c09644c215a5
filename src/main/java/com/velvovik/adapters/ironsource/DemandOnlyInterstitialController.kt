/*
 * A singleton that is the demand-only interstitial listener and routes its callbacks, by placement
 * ID, to private single-use agents. An agent registers before loading and reports ready at once if
 * the SDK already holds an ad for its ID. Close, load failure or show failure unregisters it
 * through the dispatcher, and destroy removes it too.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.velvovik.mediation.InterstitialAdapter
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal class DemandOnlyInterstitialController private constructor() : AgentDispatcher(),
	ISDemandOnlyInterstitialListener {

	companion object {
		@JvmField
		val instance = DemandOnlyInterstitialController()
	}

	private class DemandOnlyInterstitialAgent(id: String) : InterstitialAdapter(id) {

		init {
			isReusable = false
		}

		override fun loadAd() {
			if (!instance.registerAgent(this)) return

			// A cached ad is reported ready without a new request, and the registration stays so
			// that show callbacks still reach this agent.
			if (IronSource.isISDemandOnlyInterstitialReady(placementId)) {
				notifyReady()
				return
			}
			IronSource.setISDemandOnlyInterstitialListener(instance)
			IronSource.loadISDemandOnlyInterstitial(activity, placementId)
		}

		override fun showAd(activity: Activity) {
			if (IronSource.isISDemandOnlyInterstitialReady(placementId)) {
				ContextProvider.getInstance().updateActivity(activity)
				// The shared listener is set again before showing, just as it is before loading.
				IronSource.setISDemandOnlyInterstitialListener(instance)
				IronSource.showISDemandOnlyInterstitial(placementId)
			} else {
				notifyNotReady()
			}
		}

		override fun destroy() {
			super.destroy()
			instance.removeAgent(this)
		}
	}

	fun createAgent(id: String): InterstitialAdapter {
		return DemandOnlyInterstitialAgent(id)
	}

	override fun onInterstitialAdReady(id: String) = dispatchReady(id)

	override fun onInterstitialAdLoadFailed(id: String, error: IronSourceError?) =
		dispatchLoadFailed(id, error)

	override fun onInterstitialAdShowFailed(id: String, error: IronSourceError?) =
		dispatchShowFailed(id, error)

	override fun onInterstitialAdClicked(id: String) = dispatchClick(id)

	override fun onInterstitialAdOpened(id: String) = dispatchOpened(id)

	override fun onInterstitialAdClosed(id: String) = dispatchClosed(id)
}
