package com.google.firebase.sessions

import kotlinx.serialization.Serializable

/**
 * A time interval stored in milliseconds, with derived microseconds and seconds.
 *
 * [ms] is the interval in milliseconds. This is a [Long] and therefore the range of values supported is:
 *
 *  -9223372036854775808L <= ms <= 9223372036854775807L
 */
@Serializable
internal class Time(val ms: Long) {
    /**
     * Overflows silently when the absolute value of ms is above about 9.2e15. For example, 1500 ms
     * gives 1_500_000 us.
     */
    val us: Long = ms * 1_000
    /**
     * Integer division truncates toward zero. For example, 1999 ms gives 1 s and -1999 ms gives -1
     * s.
     */
    val seconds: Long = ms / 1000

    /**
     * Equality and hashing use ms only, because us and seconds are derived from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Time) return false
        return ms == other.ms
    }

    override fun hashCode(): Int = ms.hashCode()

    override fun toString(): String = "Time(ms=$ms)"
}
