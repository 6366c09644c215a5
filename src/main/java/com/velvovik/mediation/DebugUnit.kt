/*
 * Adds leveled logging to DebugUnit, gated by the app-wide AppServices.logLevel.
 */
package com.velvovik.mediation

import android.util.Log

import com.velvovik.internal.services.AppServices

inline fun DebugUnit.log(message: String, logLevel: Int) {
    if (isLoggable(logLevel)) {
        // Every message uses the tag "CAS.AI" and is prefixed with the unit's logTag.
        Log.println(logLevel, "CAS.AI", "$logTag > $message")
    }
}

fun DebugUnit.isLoggable(level: Int): Boolean {
    return level >= AppServices.logLevel
}
