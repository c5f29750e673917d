package com.tortevex.fitify.data.entity

import kotlin.comparisons.compareValues

// Orders pairs by their Int second value, highest first
class PairBySecondDescendingComparator<T> : Comparator<T> {

    /**
     * Putting o2 first gives descending order, with a null second sorting last. Any other type
     * throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Pair<*, *>).second as Int?, (o1 as Pair<*, *>).second as Int?)
    }
}
