/*
 * Identifies an instance whose ordering within one sequence puts exercise position ahead of
 * instance position.
 */
package com.tortevex.fitify.data.entity.workout

import kotlinx.parcelize.Parcelize

@Parcelize
data class IZSequenceInstanceId private constructor(
    override val sequencePosition: SequencePosition,
    override val exercisePosition: ExercisePosition,
    override val instancePosition: InstancePosition,
): InstanceId {
    override fun InstanceId.compareExerciseAndInstance(
        exerciseDiff: Int,
        instanceDiff: Int,
    ): Int {
        // E.g. exerciseDiff 0 and instanceDiff -2 give -2, while any nonzero exerciseDiff wins.
        return if(exerciseDiff != 0) exerciseDiff else instanceDiff
    }
}
