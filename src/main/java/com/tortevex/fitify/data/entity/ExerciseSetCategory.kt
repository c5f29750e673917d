/*
 * Five set categories, each exposing its name lower-cased as a code.
 */
package com.tortevex.fitify.data.entity

import com.tortevex.fitify.util.toLowerCase

enum class ExerciseSetCategory {
    STRENGTH, CARDIO, STRETCHING, SPECIAL, HIDDEN;

    val code = name.toLowerCase()
}
