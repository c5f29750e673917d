/*
 * Expands a plan and the user's progress into the workouts of the current week. It finds the
 * segment covering the progress week, takes that segment's workout types (or the plan's) in
 * rotation by absolute plan day, and gives every day the same difficulty coefficient, interpolated
 * across the segment's weeks. One FitnessPlanDay is produced per requested workout, indexed from
 * 0.
 */
package com.tortevex.fitify.planscheduler

import com.tortevex.fitify.data.entity.FitnessPlan
import com.tortevex.fitify.data.entity.FitnessPlanDay
import com.tortevex.fitify.data.entity.PlanProgress

/**
 * Generates a list of fitness plan days for the current week with the given number of workouts.
 */
class FitnessPlanGenerator {

    fun getThisWeek(
        plan: FitnessPlan,
        progress: PlanProgress,
        workoutsPerWeek: Int
    ): List<FitnessPlanDay> {
        // If no segment covers the progress week, the week gets no workouts at all.
        val segment = plan.getSegmentByWeek(progress.week) ?: return emptyList()
        val types = segment.workoutTypes ?: plan.workoutTypes
        require(types.isNotEmpty()) { "workoutTypes list is empty" }

        // Plan day on which this week starts; planDay 10 at weekDay 3 gives 7, so workouts fall on
        // days 7, 8, 9 and onward.
        val startDay = progress.planDay - progress.weekDay
        val difficultyCoefficient = run {
            val segmentIndex = plan.segments.indexOf(segment)
            val nPreviousWeeks = plan.segments.filterIndexed { index, s -> index < segmentIndex }
                .fold(0) { acc, s -> acc + s.weeks }
            val week = progress.week - nPreviousWeeks
            // Week 2 of a 5-week segment gives offset 2/4 = 0.5, so min 0.8 and max 1.2 yield 1.0;
            // single-week segments always use the minimum.
            val offset = if (segment.weeks > 1) week.toDouble() / (segment.weeks - 1) else 0.0
            val coeffMin = segment.difficultyCoefficientMin ?: segment.difficultyCoefficient ?: 1.0
            val coeffMax = segment.difficultyCoefficientMax ?: segment.difficultyCoefficient ?: 1.0
            coeffMin + offset * (coeffMax - coeffMin)
        }

        return (0 until workoutsPerWeek).map { i ->
            val day = startDay + i
            FitnessPlanDay(
                i,
                types[day % types.size],
                plan.code,
                progress.planId,
                day,
                difficultyCoefficient,
                plan.workoutDurationCoefficient,
                plan.recoveryDurationCoefficient
            )
        }
    }


}
