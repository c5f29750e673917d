/*
 * Sorts RankedExercise values from the highest rank to the lowest, because b's rank is compared
 * against a's.
 */
package com.tortevex.fitify.scheduler.data.scheduler

import java.util.Comparator

internal class RankedExerciseByRankDescendingComparator : Comparator<BaseWorkoutScheduler.RankedExercise> {
    override fun compare(a: BaseWorkoutScheduler.RankedExercise, b: BaseWorkoutScheduler.RankedExercise): Int =
        compareValues(b.rank, a.rank)
}
