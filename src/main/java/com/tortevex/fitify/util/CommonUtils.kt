package com.tortevex.fitify.util

import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

/**
 * Helper method to clip provided [value] to range between [lower] and [upper] bounds inclusive.
 */
fun Int.clipToRange(lower: Int, upper: Int): Int = max(lower, min(this, upper))

/**
 * Matches the exact constant name, case-sensitive, and returns null instead of throwing when
 * nothing matches.
 */
inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String): T? {
    return enumValues<T>().firstOrNull { it.name == name }
}

fun createRandomGenerator(seed: Long) = Random(seed)
