/*
 * Holds one exercise record as the database layer stores it and converts it into the app's
 * Exercise entity. The conversion is a single positional copy of every field, plus one fixed value
 * that no field here supplies.
 */
package com.tortevex.core.db.entity

import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.Muscle
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.Stance

/**
 * The two muscle maps default to empty, so a record built without muscle data still converts, and
 * the resulting Exercise gets empty maps.
 */
data class DbExercise(
    val code: String,
    val title: String,
    val duration: Int,
    val tool: PredefinedFitnessTool,
    val changeSides: Boolean,
    val sexyness: Int,
    val stance: Stance,
    val skillRequired: Int,
    val skillMax: Int,
    val constraintPositive: String,
    val constraintNegative: String,
    val categoryCardio: Int,
    val categoryPlyometric: Int,
    val categoryLowerBody: Int,
    val categoryUpperBody: Int,
    val categoryShoulderAndBack: Int,
    val categoryCore: Int,
    val categoryStretching: Int,
    val categoryYoga: Int,
    val categoryBalance: Int,
    val categoryWarmup: Int,
    val remote: Boolean,
    val breathing: List<String>,
    val hints: List<String>,
    val harder: List<String>,
    val easier: List<String>,
    val looksCool: Int,
    val impact: Int,
    val noisy: Int,
    val reps: Int,
    val repsDouble: Boolean,
    val repsCountTimes: List<Float>,
    val repsHint: String?,
    val muscleIntensity: Map<Muscle, Int> = emptyMap(),
    val muscleIntensityStretch: Map<Muscle, Int> = emptyMap(),
    val areRepsPreferred: Boolean,
    val isWeightSupported: Boolean
) {
    /**
     * Arguments bind by position, so their order must match Exercise's constructor exactly. Many
     * of them are Int, so swapping two category values would still compile yet mislabel the data.
     * The literal false sits between stance and skillRequired, so that Exercise parameter never
     * comes from this record.
     */
    fun toExercise() = Exercise(
        code, title, duration, tool, changeSides, sexyness, stance,
        false, skillRequired, skillMax, constraintPositive, constraintNegative,
        categoryCardio, categoryPlyometric, categoryLowerBody, categoryUpperBody,
        categoryShoulderAndBack, categoryCore, categoryStretching, categoryYoga,
        categoryBalance, categoryWarmup, remote, breathing, hints, harder, easier,
        looksCool, impact, noisy, reps, repsDouble, repsCountTimes, repsHint,
        muscleIntensity, muscleIntensityStretch, areRepsPreferred, isWeightSupported
    )
}
