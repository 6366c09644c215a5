package com.velvovik.mediation.core

/**
 * Parameters passed into the adapter from the mediation platform.
 */
interface MediationParameters {

    /**
     * The value comes before the key here, so check the argument order at call sites.
     */
    fun setParameter(value: Any?, key: String)

    /**
     * The ad unit (placement) ID mapped to this network.
     */
    val adUnitId: String?

    fun getStringParameter(key: String): String?

    fun getParameter(key: String): Any?

    fun getIntParameter(defaultValue: Int, key: String): Int

    /**
     * Null is distinct from an empty set and must be handled apart from it.
     */
    val parameterKeys: Set<String>?
}
