/*
 * Declares what every sequence exercise exposes: its code, timing, instances, rep mode and note.
 */
package com.tortevex.fitify.data.entity.workout

sealed interface SequenceExercise {
    val code: String
    val duration: Int?
    val instances: List<ExerciseInstance>
    val isRepsBased: Boolean
    val note: String?
}
