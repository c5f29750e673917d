/*
 * Coerces loosely typed document field values into Kotlin types, falling back to a default when
 * the value's type is not handled.
 */
package com.tortevex.fitify.util

object DocumentParser {

    /**
     * Strings are parsed, so non-numeric text throws instead of returning the default; a Long
     * outside Int range is truncated by toInt.
     */
    fun asInt(value: Any?, default: Int = 0) = when (value) {
        is String -> value.toInt()
        is Long -> value.toInt()
        else -> default
    }

    fun asLong(value: Any?, default: Long = 0L) = when (value) {
        is Long -> value
        is String -> value.toLong()
        else -> default
    }

    fun asDouble(value: Any?, default: Double = 0.0) = when (value) {
        is String -> value.toDouble()
        is Long -> value.toDouble()
        is Int -> value.toDouble()
        is Double -> value
        else -> default
    }

    fun asBoolean(value: Any?, default: Boolean = false) = when (value) {
        is String -> value.toBoolean()
        is Boolean -> value
        else -> default
    }

    fun asStringList(value: Any?) = (value as? List<*>)?.map { it as String } ?: emptyList()

    /**
     * Elements that are not Long are dropped silently.
     */
    fun asIntList(value: Any?) = (value as? List<*>)?.filterIsInstance<Long>()?.map { it.toInt() } ?: emptyList()
}
