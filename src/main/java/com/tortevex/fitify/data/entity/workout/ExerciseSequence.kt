/*
 * Groups sequence exercises under one SequenceType; both properties are open for overriding.
 */
package com.tortevex.fitify.data.entity.workout

open class ExerciseSequence(
    open val type: SequenceType,
    open val exercises: List<SequenceExercise>
)
