/*
 * Builds a Plan from a loosely typed map and picks a recommended plan identifier from a user's
 * goal, fitness and ability scores. When the progress or settings part is missing, a default
 * object is built for it instead of failing. The caller's duration defaults reach the settings
 * either way.
 */
package com.tortevex.fitify.planscheduler.entity

import com.tortevex.fitify.data.entity.PlanProgress
import com.tortevex.fitify.data.entity.UserAbility
import com.tortevex.fitify.data.entity.UserProfile

class Plan(
    val progress: PlanProgress,
    val settings: PlanSettings
) {
    companion object {
        private const val KEY_PROGRESS = "progress"
        private const val KEY_SETTINGS = "settings"

        fun fromDocument(
            doc: Map<*, *>?,
            defaultWarmupDuration: PlanWarmupDuration,
            defaultWorkoutDuration: PlanWorkoutDuration,
            defaultRecoveryDuration: PlanRecoveryDuration
        ): Plan {
            // A null doc, an absent key or a value that is not a map all give a default
            // PlanProgress.
            val progressDoc = doc?.get(KEY_PROGRESS) as? Map<*, *>
            val progress =
                progressDoc?.let { PlanProgress.fromDocument(it) } ?: PlanProgress()
            val settingsDoc = doc?.get(KEY_SETTINGS) as? Map<*, *>
            // The same three defaults are used whether single keys are missing inside the settings
            // map or the whole settings entry is absent.
            val settings = settingsDoc?.let {
                PlanSettings.fromDocument(
                    it, defaultWarmupDuration, defaultWorkoutDuration, defaultRecoveryDuration
                )
            } ?: PlanSettings(
                warmupDuration = defaultWarmupDuration,
                workoutDuration = defaultWorkoutDuration,
                recoveryDuration = defaultRecoveryDuration
            )
            return Plan(progress, settings)
        }

        fun getRecommendedPlan(
            goal: UserProfile.Goal,
            fitness: UserProfile.Fitness,
            ability: UserAbility
        ): String {
            // The sum is divided by 3.0, so the mean keeps its fraction. For example, scores 30,
            // 29 and 30 average 29.67, which counts as below 30.
            val avgAbility = (ability.cardio + ability.flexibility + ability.strength) / 3.0
            // Either condition alone is enough: a NOT_VERY_FIT profile gets the easier plan even
            // with high ability scores.
            val needsEasyPlan = fitness == UserProfile.Fitness.NOT_VERY_FIT || avgAbility < 30
            return when (goal) {
                // UNKNOWN ignores needsEasyPlan and returns the same starter plan that GET_FITTER
                // gets in the easy case.
                UserProfile.Goal.UNKNOWN -> "fit_life_starter"
                UserProfile.Goal.GAIN_MUSCLE -> if (needsEasyPlan) "muscle_starter" else "full_body_gainer"
                UserProfile.Goal.LOSE_FAT -> if (needsEasyPlan) "weight_loss_starter" else "super_cardio_burner"
                UserProfile.Goal.GET_FITTER -> if (needsEasyPlan) "fit_life_starter" else "full_stack_fitness"
            }
        }
    }

}
