/*
 * Defines a one-way conversion contract along with Map extension helpers that read loosely typed
 * values by key. Each helper returns null, zero, false or an empty value when the key is missing
 * or the value has the wrong type, so it does not throw.
 */
package com.tortevex.core.converter

import com.tortevex.fitify.util.orZero
import com.google.firebase.Timestamp
import kotlin.math.roundToInt

interface Converter<F, T> {
    fun convert(from: F): T

    fun Map<String, *>.extractBooleanOrFalse(key: String): Boolean {
        // Only a real Boolean true gives true; a missing key, null or the string "true" all give
        // false.
        return this[key] as? Boolean == true
    }

    fun Map<String, *>.extractNumberOrNull(key: String): Int? {
        // A Double is rounded (2.6 becomes 3), and a Long is narrowed to Int. An Int or String
        // value yields null.
        return ((this[key] as? Double)?.roundToInt()) ?: (this[key] as? Long)?.toInt()
    }

    fun Map<String, *>.extractNumber(key: String): Int {
        return extractNumberOrNull(key).orZero()
    }

    fun Map<String, *>.extractStringOrEmpty(key: String): String {
        return extractString(key) ?: ""
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> Map<String, *>.extractListOrEmpty(key: String): List<T> {
        return this[key] as? List<T> ?: emptyList()
    }

    fun Map<String, *>.extractStringListOrEmpty(key: String): List<String> {
        return extractList<String>(key) ?: emptyList()
    }

    fun Map<String, *>.extractString(key: String): String? {
        return this[key] as? String
    }

    fun Map<String, *>.extractTimestamp(key: String): Timestamp? {
        return this[key] as? Timestamp
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> Map<String, *>.extractList(key: String): List<T>? {
        return this[key] as? List<T>
    }

    @Suppress("UNCHECKED_CAST")
    fun Map<String, *>.extractMapOrNull(key: String): Map<String, Any>? {
        return this[key] as? Map<String, Any>
    }
}

/**
 * Reified T makes the cast check T at runtime, but generic arguments of T stay unchecked.
 */
inline fun <reified T> Map<String, *>.extractSimpleValue(key: String): T? {
    return this[key] as? T
}
