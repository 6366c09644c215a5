package com.velvovik.internal.impl

import com.velvovik.mediation.MediationRequest
import com.velvovik.mediation.NetworkAdapter
import kotlin.p_2

/**
 * Network adapter that always reports itself as invalid. It has fixed version strings and is given
 * state 52 and the error message on construction; initMain always throws p_2 and prepareSettings
 * does nothing.
 */
class InvalidAdapter(net: String, error: String?) : NetworkAdapter(net) {

    override val requiredVersion: String get() = ""
    override val adapterVersion: String get() = "Invalid"
    override val verifyError: String get() = "Invalid"
    override val versionAndVerify: String get() = "Invalid"

    init {
        // Invalid adapter state
        state = 52
        errorMessage = error
    }

    override fun initMain() {
        throw p_2("Invalid")
    }

    override fun prepareSettings(info: MediationRequest) {
    }

}
