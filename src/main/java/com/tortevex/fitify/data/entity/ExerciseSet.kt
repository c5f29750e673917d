package com.tortevex.fitify.data.entity

import java.io.Serializable

/**
 * A grouped set of exercises used for generating workouts
 *
 * @param definition method definition
 * @param titleResName name of the resource for the method title
 * @param descriptionResName name of the resource for the method description
 * @param imageResName name of the resource for the method image
 * @param premium whether the method is available only for premium users
 */
class ExerciseSet(
    val definition: ExerciseSetDefinition,
    val titleResName: String = "",
    val descriptionResName: String? = null,
    val imageResName: String = "",
    val premium: Boolean = false,
    val featured: Boolean = false,
    val category: ExerciseSetCategory? = null
) : Serializable {

    /**
     * These copy the definition's values once, when the set is built.
     */
    val code = definition.code
    val supportedTools = definition.supportedTools
    val requiredTools = definition.requiredTools
    val mainAbility = definition.mainAbility
    val warmupSupported = definition.warmupSupported
    val calorieCoefficient = definition.calorieCoefficient
    val defaultRoundCount = definition.defaultRoundCount
    val roundDuration = definition.roundDuration

    /**
     * Buckets calorieCoefficient into 0, 1 or 2. For example, 1.2 gives 2, 1.0 gives 1 (not above
     * 1), and 0.5 gives 0.
     */
    val intensity: Float
        get() = when {
            calorieCoefficient > 1f -> 2f
            calorieCoefficient > 0.5f -> 1f
            else -> 0f
        }
}
