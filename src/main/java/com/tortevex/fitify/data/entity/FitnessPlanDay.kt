/*
 * Parcelable record of one day of a fitness plan, carrying its week day, workout type, plan code,
 * id and day, and three Double coefficients.
 */
package com.tortevex.fitify.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FitnessPlanDay(val weekDay: Int,
                          val workoutType: WorkoutType,
                          val planCode: String,
                          val planId: Int,
                          val planDay: Int,
                          val difficultyCoefficient: Double,
                          val workoutDurationCoefficient: Double,
                          val recoveryDurationCoefficient: Double) : Parcelable
