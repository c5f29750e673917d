/*
 * Converts an exercise set and its definition into one flat record tied to a section, and back
 * again. The secondary constructor copies each definition value and wraps the two tool lists and
 * the tool difficulty offsets in FitnessToolList and ToolsDifficultyOffset. toExerciseSet unwraps
 * them through their tools property and rebuilds the definition and the set. The section code and
 * position are kept only in this record. The category is not stored at all, so it must be supplied
 * when converting back.
 */
package com.tortevex.core.db.entity

import com.tortevex.fitify.data.entity.Ability
import com.tortevex.fitify.data.entity.ExerciseSet
import com.tortevex.fitify.data.entity.ExerciseSetCategory
import com.tortevex.fitify.data.entity.ExerciseSetDefinition
import com.tortevex.fitify.data.entity.ExerciseSetSection
import com.tortevex.fitify.data.entity.FitnessToolList
import com.tortevex.fitify.data.entity.ToolsDifficultyOffset

/**
 * Title, description and image hold the resource names taken from ExerciseSet, not resolved text;
 * description is the only nullable value.
 */
data class DbExerciseSet(
    val code: String,

    val title: String,

    val description: String?,

    val image: String,

    val premium: Boolean,

    val featured: Boolean,

    val supportedTools: FitnessToolList,

    val requiredTools: FitnessToolList,

    val mainAbility: Ability,

    val sectionCode: String,

    val position: Int,

    val fullBody: Boolean,

    val lowerbodyRatio: Float,

    val abscoreRatio: Float,

    val backRatio: Float,

    val upperbodyRatio: Float,

    val restPeriod: Int,

    val warmupSupported: Boolean,

    val getReadyDuration: Int,

    val difficultyOffset: Int,

    val difficultyOffsetTools: ToolsDifficultyOffset,

    val calorieCoefficient: Float,

    val defaultRoundCount: Int,

    val roundDuration: Int,

    val impact: Int,

    val neighborFriendly: Boolean
) {
    /**
     * The section code comes from the section argument, and the position is stored exactly as the
     * caller passes it, with no check on its range.
     */
    constructor(set: ExerciseSet, section: ExerciseSetSection, position: Int) : this(
        set.definition.code,
        set.titleResName,
        set.descriptionResName,
        set.imageResName,
        set.premium,
        set.featured,
        FitnessToolList(set.definition.supportedTools),
        FitnessToolList(set.definition.requiredTools),
        set.definition.mainAbility,
        section.code,
        position,
        set.definition.fullBody,
        set.definition.lowerbodyRatio,
        set.definition.abscoreRatio,
        set.definition.backRatio,
        set.definition.upperbodyRatio,
        set.definition.restPeriod,
        set.definition.warmupSupported,
        set.definition.getReadyDuration,
        set.definition.difficultyOffset,
        ToolsDifficultyOffset(set.definition.difficultyOffsetTools),
        set.definition.calorieCoefficient,
        set.definition.defaultRoundCount,
        set.definition.roundDuration,
        set.definition.impact,
        set.definition.neighborFriendly
    )

    /**
     * sectionCode and position are dropped here. Without an argument the rebuilt set has a null
     * category, even if the original set had one.
     */
    fun toExerciseSet(category: ExerciseSetCategory? = null): ExerciseSet {
        // Values are passed by position, so their order must match the constructors of
        // ExerciseSetDefinition and ExerciseSet; swapping two of the four Float ratios would still
        // compile.
        return ExerciseSet(
            ExerciseSetDefinition(
                code,
                supportedTools.tools,
                requiredTools.tools,
                mainAbility,
                fullBody,
                lowerbodyRatio,
                abscoreRatio,
                backRatio,
                upperbodyRatio,
                restPeriod,
                warmupSupported,
                getReadyDuration,
                difficultyOffset,
                difficultyOffsetTools.tools,
                calorieCoefficient,
                defaultRoundCount,
                roundDuration,
                impact,
                neighborFriendly
            ),
            title,
            description,
            image,
            premium,
            featured,
            category
        )
    }
}
