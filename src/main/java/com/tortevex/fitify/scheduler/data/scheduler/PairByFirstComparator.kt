/*
 * Orders string-keyed pairs alphabetically by their first element, whatever the second holds.
 */
package com.tortevex.fitify.scheduler.data.scheduler

import java.util.Comparator

class PairByFirstComparator : Comparator<Pair<String, *>> {
    override fun compare(a: Pair<String, *>, b: Pair<String, *>): Int =
        compareValues(a.first, b.first)
}
