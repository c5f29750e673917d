/*
 * Enumerates muscle groups, each with a lowercase code derived from its constant name, and
 * converts text back to a constant.
 */
package com.tortevex.fitify.data.entity

import com.tortevex.fitify.util.toLowerCase
import com.tortevex.fitify.util.toUpperCase

enum class Muscle {
    BICEPS,
    TRICEPS,
    FOREARM_ANTERIOR,
    FOREARM_POSTERIOR,
    CHEST,
    TRAPS,
    LATS,
    SHOULDERS_FRONT,
    SHOULDERS_SIDE,
    SHOULDERS_BACK,
    GLUTES,
    HAMS,
    QUADS,
    ABDUCTORS,
    ADDUCTORS,
    CALVES,
    ABS,
    OBLIQUES,
    LOWER_BACK,
    NECK_FRONT,
    NECK_SIDE,
    NECK_BACK;

    val code: String = name.toLowerCase()

    companion object {
        // Upper-cases the text before valueOf, so "biceps" yields BICEPS; unmatched text makes
        // valueOf throw IllegalArgumentException instead of returning null.
        fun fromString(value: String): Muscle {
            return valueOf(value.toUpperCase())
        }
    }
}
