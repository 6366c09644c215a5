package com.velvovik.mediation.api

/**
 * Handler of an internal event of a mediation ad.
 */
interface MediationInternalEventHandler {

    /**
     * Takes no arguments, so any event data must be captured by the handler itself.
     */
    fun onEvent()

}
