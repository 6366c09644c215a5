/*
 * Defines a contract whose implementers expose a read-only application name string.
 */
package com.velvovik.mediation

interface AppTargeting {
    val appName: String
}
