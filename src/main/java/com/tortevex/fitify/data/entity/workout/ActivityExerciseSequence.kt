/*
 * An exercise sequence with a title and position that also exposes the first exercise instance and
 * its rest time.
 */
package com.tortevex.fitify.data.entity.workout

import com.tortevex.fitify.util.orZero

data class ActivityExerciseSequence(
    val title: String?,
    override val type: SequenceType,
    override val exercises: List<SequenceExercise>,
    val position: Int = 0
) : ExerciseSequence(type, exercises) {
    /**
     * Read from the first instance of the first exercise; missing lists or a missing duration pass
     * through orZero before the > 0 check.
     */
    val startRestSeconds = exercises.firstOrNull()
        ?.instances?.firstOrNull()?.restDuration.orZero()
    val hasStartRest = startRestSeconds > 0

    val firstInstance: ExerciseInstance? = exercises.firstOrNull()?.instances?.firstOrNull()
}
