/*
 * Orders pairs by their numeric second value in descending order, compared as floats, so the
 * highest floor sorts first.
 */
package com.velvovik.internal.mediation

internal object FloorComparator: Comparator<Pair<*, Number>> {
    override fun compare(firstItem: Pair<*, Number>, nextItem: Pair<*, Number>): Int {
        val firstValue = firstItem.second.toFloat()
        val nextValue = nextItem.second.toFloat()
        return nextValue.compareTo(firstValue)
    }
}
