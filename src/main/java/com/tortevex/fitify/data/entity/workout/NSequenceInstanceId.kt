/*
 * Identifies an instance whose ordering within one sequence puts instance position ahead of
 * exercise position.
 */
package com.tortevex.fitify.data.entity.workout

import kotlinx.parcelize.Parcelize

@Parcelize
data class NSequenceInstanceId private constructor(
    override val sequencePosition: SequencePosition,
    override val exercisePosition: ExercisePosition,
    override val instancePosition: InstancePosition,
): InstanceId {
    override fun InstanceId.compareExerciseAndInstance(
        exerciseDiff: Int,
        instanceDiff: Int
    ): Int {
        // E.g. instanceDiff 0 and exerciseDiff 3 give 3, while any nonzero instanceDiff wins.
        return if(instanceDiff != 0) instanceDiff else exerciseDiff
    }
}
