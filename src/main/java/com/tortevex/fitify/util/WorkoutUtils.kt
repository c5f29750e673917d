package com.tortevex.fitify.util

import kotlin.math.roundToInt

object WorkoutUtils {

    private const val WARMUP_COEFFICIENT = 0.6f

    // the formula of Workout.getCalories
    fun getWorkoutCalories(warmupDuration: Int, exercisesDuration: Int, weight: Double, calorieCoefficient: Float): Int =
        (weight * 0.14 * (warmupDuration / 60f * WARMUP_COEFFICIENT + exercisesDuration / 60f * calorieCoefficient)).roundToInt()
}
