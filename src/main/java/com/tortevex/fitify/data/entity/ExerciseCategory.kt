/*
 * A fixed set of five exercise categories, declared as a plain enum.
 */
package com.tortevex.fitify.data.entity

enum class ExerciseCategory {
    CORE, UPPER_BODY, LOWER_BODY, CARDIO, STRETCHING
}
