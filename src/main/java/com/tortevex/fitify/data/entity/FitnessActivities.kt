/*
 * Holds fitness activity type strings as compile-time constants, so callers share one spelling of
 * each.
 */
package com.tortevex.fitify.data.entity

object FitnessActivities {
    const val STRENGTH_TRAINING = "strength_training"
    const val HIGH_INTENSITY_INTERVAL_TRAINING = "interval_training.high_intensity"
    const val CIRCUIT_TRAINING = "circuit_training"
    const val KETTLEBELL_TRAINING = "kettlebell_training"
    const val YOGA = "yoga"
}
