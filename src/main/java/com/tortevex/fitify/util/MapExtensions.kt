/*
 * Map helpers for reading typed values and writing only non-null entries.
 */
package com.tortevex.fitify.util

inline fun <reified T> Map<String, Any?>.getValue(key: String): T {
    return get(key) as? T ?: throw InvalidFormatException("Invalid $key")
}

fun <K, V> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
    if (value != null) {
        put(key, value)
    }
}

/**
 * Null or empty arrays are skipped, and null results from transform are left out of the stored
 * list.
 */
fun <E> MutableMap<String, in List<Any>>.putItemsIfNotNull(key: String, items: Array<E>?, transform: (E) -> Any? = { it }) {
    if (!items.isNullOrEmpty()) {
        put(key, items.asSequence().mapNotNull { transform(it) }.toList())
    }
}
