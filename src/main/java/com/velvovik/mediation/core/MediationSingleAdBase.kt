package com.velvovik.mediation.core

/**
 * Base class of a mediation ad that is also its own loader.
 */
abstract class MediationSingleAdBase : MediationAdBase(), MediationSingleAd, MediationAdLoader {

    /**
     * Final, so subclasses change availability only through isBusy and the two flags never
     * disagree.
     */
    final override val isNotBusy: Boolean
        get() = !isBusy
}
