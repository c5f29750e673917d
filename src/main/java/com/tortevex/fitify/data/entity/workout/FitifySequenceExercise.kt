/*
 * A sequence exercise with only the SequenceExercise fields, where note and duration default to
 * null.
 */
package com.tortevex.fitify.data.entity.workout

data class FitifySequenceExercise(
    override val code: String,
    override val isRepsBased: Boolean,
    override val instances: List<ExerciseInstance>,
    override val note: String? = null,
    override val duration: Int? = null
) : SequenceExercise
