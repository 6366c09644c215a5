package com.velvovik.mediation.core

import com.cleversolutions.ads.AdSize

/**
 * Ad Unit request with a mutable ad size.
 */
interface MediationMutableAdUnitRequest : MediationAdUnitRequest {

    /**
     * Set the size of the request format.
     */
    fun setAdSize(size: AdSize)

}
