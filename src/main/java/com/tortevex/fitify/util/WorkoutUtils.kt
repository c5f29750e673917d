/*
 * Estimates calories as weight times 0.14 times a sum of minutes: warm-up minutes weighted by 0.6
 * plus exercise minutes weighted by the coefficient, rounded to a whole number.
 */
package com.tortevex.fitify.util

import com.tortevex.fitify.util.Constants.Time.SECONDS_IN_MINUTE_F
import kotlin.math.roundToInt

object WorkoutUtils {

    private const val WARMUP_COEFFICIENT = 0.6f

    // the formula of Workout.getCalories
    fun getWorkoutCalories(warmupDuration: Int, exercisesDuration: Int, weight: Double, calorieCoefficient: Float): Int =
        (weight * 0.14 * (warmupDuration / SECONDS_IN_MINUTE_F * WARMUP_COEFFICIENT + exercisesDuration / SECONDS_IN_MINUTE_F * calorieCoefficient)).roundToInt()
}
