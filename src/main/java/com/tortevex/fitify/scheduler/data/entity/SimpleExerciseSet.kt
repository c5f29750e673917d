/*
 * Plain configuration for an exercise set: its main ability, body-area ratios, rest and get-ready
 * timing, and difficulty offsets, including offsets per fitness tool.
 */
package com.tortevex.fitify.scheduler.data.entity

import com.tortevex.fitify.data.entity.Ability
import com.tortevex.fitify.data.entity.PredefinedFitnessTool

class SimpleExerciseSet(
    val code: String,
    val mainAbility: Ability,
    val fullBody: Boolean = false,
    val lowerbodyRatio: Float = 0f,
    val abscoreRatio: Float = 0f,
    val backRatio: Float = 0f,
    val upperbodyRatio: Float = 0f,
    var restPeriod: Int = 0,
    val getReadyDuration: Int = -1,
    val difficultyOffset: Int = 0,
    val difficultyOffsetTools: Map<PredefinedFitnessTool, Int> = emptyMap()
) {
    /**
     * Set after construction rather than through the constructor, and starts empty.
     */
    var supportedTools: List<PredefinedFitnessTool> = emptyList()
}
