/*
 * Splits input into consecutive runs in their original order; empty input gives an empty list.
 */
package com.tortevex.core.util

fun <T> Iterable<T>.groupConsecutiveBy(groupIdentifier: (T, T) -> Boolean): List<List<T>> {
    if (none()) {
        return emptyList()
    }

    val result = mutableListOf(mutableListOf(first()))

    drop(1).forEach { item ->
        val accumulator = result.last()
        // Compares each item with the previous one, not with the run's first: with b - a == 1,
        // [1,2,3,5] gives [[1,2,3],[5]].
        if (groupIdentifier(accumulator.last(), item)) {
            accumulator.add(item)
        } else {
            result.add(mutableListOf(item))
        }
    }

    return result
}
