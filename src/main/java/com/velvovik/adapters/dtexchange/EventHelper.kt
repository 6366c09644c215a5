/*
 * Shared extension functions on i_2 that turn DT Exchange impression pricing and request error
 * codes into calls on i_2 members.
 */
package com.velvovik.adapters.dtexchange

import com.velvovik.mediation.i_2
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveErrorCode.*

fun i_2.reportRevenue(data: ImpressionData) {
    // Only USD pricing passes its value to b0; any other currency calls a0 instead.
    if (data.pricing.currency == "USD") {
        b0(data.pricing.value, 0)
    } else {
        a0()
    }
}

fun i_2.reportError(code: InneractiveErrorCode?) {
    // A null code counts like NO_FILL; timeouts get code 2, and spot or configuration errors get
    // code 6.
    when (code) {
        null, NO_FILL -> U(3)
        CONNECTION_TIMEOUT, CONNECTION_ERROR, LOAD_TIMEOUT,
        IN_FLIGHT_TIMEOUT -> W(code.toString(), 2)
        UNKNOWN_APP_ID, INVALID_INPUT, ERROR_CONFIGURATION_MISMATCH,
        ERROR_CONFIGURATION_NO_SUCH_SPOT, SPOT_DISABLED,
        UNSUPPORTED_SPOT -> W(code.toString(), 6)
        SDK_NOT_INITIALIZED, SDK_NOT_INITIALIZED_OR_CONFIG_ERROR ->
            W("Not initialized", 0)
        else -> W(code.toString(), 0)
    }
}
