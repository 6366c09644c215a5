/*
 * Routes SDK callbacks, which carry only a placement ID, to the one adapter registered under that
 * ID. Ready, open, show, click and reward events keep the registration. Close, load failure and
 * show failure remove the agent before notifying it, so it must register again before its next
 * load.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.InterstitialAdapter
import com.ironsource.mediationsdk.logger.IronSourceError
import java.util.concurrent.ConcurrentHashMap

internal abstract class AgentDispatcher {

	private val agents = ConcurrentHashMap<String, InterstitialAdapter>()

	fun registerAgent(agent: InterstitialAdapter): Boolean {
		// A duplicate placement ID is refused and reported; the agent already registered is not
		// replaced.
		if (agents.containsKey(agent.placementId)) {
			agent.report("The instance ID is already used", 0, 5)
			return false
		}
		agents[agent.placementId] = agent
		return true
	}

	fun removeAgent(agent: InterstitialAdapter): Boolean {
		// Removes the entry only if it still maps to this agent, so a stale agent cannot
		// unregister a newer one with the same ID.
		return agents.remove(agent.placementId, agent)
	}

	fun dispatchReady(id: String) {
		agents[id]?.notifyReady()
	}

	fun dispatchOpened(id: String) {
		agents[id]?.notifyOpened()
	}

	fun dispatchShown(id: String) {
		agents[id]?.notifyShown()
	}

	fun dispatchClick(id: String) {
		agents[id]?.onAdClicked()
	}

	fun dispatchRewarded(id: String) {
		agents[id]?.notifyRewarded()
	}

	fun dispatchClosed(id: String) {
		agents.remove(id)?.onAdClosed()
	}

	fun dispatchLoadFailed(id: String, error: IronSourceError?) {
		agents.remove(id)?.let { agent ->
			IronSourceUtils.handleError(agent, error)
		}
	}

	fun dispatchShowFailed(id: String, error: IronSourceError?) {
		agents.remove(id)?.notifyShowFailed(Exception(error?.errorMessage))
	}
}
