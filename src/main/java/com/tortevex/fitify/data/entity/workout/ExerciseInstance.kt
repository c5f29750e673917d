/*
 * One scheduled instance of an exercise, whose prep time is split into rest time and get-ready
 * time.
 */
package com.tortevex.fitify.data.entity.workout

import com.tortevex.fitify.data.entity.Effort
import com.tortevex.fitify.data.entity.Weight

class ExerciseInstance(
    val id: InstanceId,
    val round: Int = 0,
    val prepDuration: Int = 0,
    val volume: Volume,
    val effort: Effort? = null,
    val duration: Int? = null
) {
    /**
     * A prep of 20 gives rest 15 and get-ready 5, a prep of 17 gives rest 10, and a prep under 15
     * gives no rest.
     */
    val restDuration: Int = if (prepDuration >= 15) (prepDuration / 5 - 1) * 5 else 0
    val hasRest = restDuration > 0
    val getReadyDuration = prepDuration - restDuration

    val weight get() = effort as? Weight
}
