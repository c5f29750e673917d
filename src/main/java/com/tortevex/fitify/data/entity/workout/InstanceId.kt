package com.tortevex.fitify.data.entity.workout

import android.os.Parcelable

sealed interface InstanceId: Parcelable, Comparable<InstanceId> {
    val sequencePosition: SequencePosition
    val exercisePosition: ExercisePosition
    val instancePosition: InstancePosition

    /**
     * Results are raw differences, not just -1/0/1, so callers should rely only on the sign.
     */
    override fun compareTo(other: InstanceId): Int {
        val sequenceDiff = sequencePosition - other.sequencePosition
        val exerciseDiff = exercisePosition - other.exercisePosition
        val instanceDiff = instancePosition - other.instancePosition

        // if the object is the same, 0
        // otherwise the sequence difference decides, and for the same sequence
        // the implementation compares the exercise and instance differences
        return when {
            // Data-class equality also checks the subtype, so mixed subtypes with equal positions
            // fall through to the diffs and still yield 0.
            this == other -> 0
            sequenceDiff != 0 -> sequenceDiff
            else -> compareExerciseAndInstance(exerciseDiff, instanceDiff)
        }
    }

    /**
     * The left operand's subtype picks the tie-break order, so mixed subtypes follow the caller's
     * rule.
     */
    fun InstanceId.compareExerciseAndInstance(exerciseDiff: Int, instanceDiff: Int): Int
}
