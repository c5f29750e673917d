/*
 * Converts arbitrary Kotlin values to kotlinx.serialization JSON trees and back, recursing through
 * maps and collections in both directions.
 */
package com.tortevex.core.data.json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun Collection<*>.toJsonElement(): JsonElement {
    return JsonArray(mapNotNull { it.toJsonElement() })
}

fun Map<*, *>.toJsonElement(): JsonElement {
    // Entries whose keys are not Strings are dropped rather than stringified.
    return JsonObject(mapNotNull { (key, value) ->
        if (key is String) key to value.toJsonElement() else null
    }.toMap())
}

fun Any?.toJsonElement(): JsonElement {
    return when {
        this == null -> JsonNull
        // Smart casts make these calls resolve to the Map and Collection overloads above rather
        // than back to this function. Unlisted types such as Float become string primitives, so
        // 1.5f yields the quoted "1.5".
        this is Map<*, *> -> toJsonElement()
        this is Collection<*> -> toJsonElement()
        this is Boolean -> JsonPrimitive(this)
        this is Int -> JsonPrimitive(this)
        this is Long -> JsonPrimitive(this)
        this is Double -> JsonPrimitive(this)
        else -> JsonPrimitive(toString())
    }
}

fun JsonPrimitive.toAnyValue(): Any? {
    return when {
        isString -> content
        content == "null" -> null
        content == "true" -> true
        content == "false" -> false
        // The checks run narrowest first: an unquoted 42 becomes Int, 5000000000 overflows Int and
        // becomes Long, and 1.5 becomes Double.
        content.toIntOrNull() != null -> content.toInt()
        content.toLongOrNull() != null -> content.toLong()
        content.toDoubleOrNull() != null -> content.toDouble()
        else -> null
    }
}

fun JsonElement.toAnyOrNull(): Any? {
    return when (this) {
        is JsonNull -> null
        is JsonPrimitive -> toAnyValue()
        is JsonObject -> entries.map { it.key to it.value.toAnyOrNull() }.toMap()
        is JsonArray -> map { it.toAnyOrNull() }
    }
}
