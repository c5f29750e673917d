package com.tortevex.fitify.data.entity

import java.io.Serializable
import java.util.Arrays

/**
 * A base definition of exercise set which is used to generate workouts
 *
 * @param code unique code which identifies a set of exercises
 * @param supportedTools what tools the method supports, e.g. [PredefinedFitnessTool.DUMBBELLS]
 * @param requiredTools what tools the exercises REQUIRE in order to function properly
 * @param mainAbility what ability the method primarily develops, e.g. [Ability.CORE_STRENGTH]
 * @param fullBody whether the exercises include some movements for the whole body
 * @param restPeriod rest period
 * @param warmupSupported whether to include warmup exercises for this set
 * @param difficultyOffset offset to apply to the "base" difficulty
 * @param calorieCoefficient coefficient to multiply the calories burned with
 */
data class ExerciseSetDefinition(
    val code: String,
    val supportedTools: Array<PredefinedFitnessTool> = emptyArray(),
    val requiredTools: Array<PredefinedFitnessTool> = emptyArray(),
    val mainAbility: Ability,
    val fullBody: Boolean = false,
    val lowerbodyRatio: Float = 0f,
    val abscoreRatio: Float = 0f,
    val backRatio: Float = 0f,
    val upperbodyRatio: Float = 0f,
    val restPeriod: Int = 0,
    val warmupSupported: Boolean = true,
    val getReadyDuration: Int = -1,
    val difficultyOffset: Int = 0,
    val difficultyOffsetTools: Map<PredefinedFitnessTool, Int> = emptyMap(),
    val calorieCoefficient: Float = 1f,
    val defaultRoundCount: Int = 0,
    val roundDuration: Int = 0,
    val impact: Int = 0,
    val neighborFriendly: Boolean = false
) : Serializable {

    companion object {
        /**
         * Sentinel of -1, kept apart from restPeriod's default of 0.
         */
        const val NO_RESTS = -1
    }

    /**
     * Equality and hash use only code. Two definitions with the same code but different tools,
     * ratios or offsets count as equal. The Array fields would otherwise compare by reference.
     */
    override fun equals(other: Any?): Boolean {
        return other is ExerciseSetDefinition && other.code == this.code
    }

    override fun hashCode() = code.hashCode()

    /**
     * Arrays.toString prints the tools themselves, not array identity strings, so logs show which
     * tools a definition holds.
     */
    override fun toString(): String {
        return "ExerciseSetDefinition(code=$code, supportedTools=${Arrays.toString(supportedTools)}, " +
            "requiredTools=${Arrays.toString(requiredTools)}, mainAbility=$mainAbility, " +
            "fullBody=$fullBody, lowerbodyRatio=$lowerbodyRatio, abscoreRatio=$abscoreRatio, " +
            "backRatio=$backRatio, upperbodyRatio=$upperbodyRatio, restPeriod=$restPeriod, " +
            "warmupSupported=$warmupSupported, getReadyDuration=$getReadyDuration, " +
            "difficultyOffset=$difficultyOffset, difficultyOffsetTools=$difficultyOffsetTools, " +
            "calorieCoefficient=$calorieCoefficient, defaultRoundCount=$defaultRoundCount, roundDuration=$roundDuration, " +
            "impact=$impact, neighborFriendly=$neighborFriendly)"
    }
}
