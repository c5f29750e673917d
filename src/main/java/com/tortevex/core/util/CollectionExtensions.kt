package com.tortevex.core.util

/**
 * Uses identity (===), so an equal but distinct object does not count.
 */
fun <E> Collection<E>.containsReference(item: E) = firstOrNull { it === item } != null

/**
 * Removes every occurrence of the same instance and returns true if any was removed.
 */
fun <E> MutableCollection<E>.removeReference(item: E) = removeAll { it === item }

/**
 * Returns new set with specified item's presence inverted (removed if already present, added otherwise).
 *
 * @param item item to change presence in set
 * @return New Set with inverted item presence
 */
fun <T> Set<T>.switchItem(item: T) =
    if (item in this) minus(item) else plus(item)

/**
 * Returns true if the element was added, false if its first equal match was removed.
 */
fun <T> MutableList<T>.addOrRemoveUnique(element: T): Boolean {
    return if (contains(element)) {
        remove(element)
        false
    } else {
        add(element)
        true
    }
}
