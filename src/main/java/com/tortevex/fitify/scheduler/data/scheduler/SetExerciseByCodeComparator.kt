/*
 * Orders set exercises by their exercise code strings in ascending lexicographic order.
 */
package com.tortevex.fitify.scheduler.data.scheduler

import com.tortevex.fitify.data.entity.SetExercise
import java.util.Comparator

class SetExerciseByCodeComparator : Comparator<SetExercise> {
    override fun compare(a: SetExercise, b: SetExercise): Int =
        compareValues(a.exercise.code, b.exercise.code)
}
