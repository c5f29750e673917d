/*
 * Describes one exercise row in a workout preview list, with position, display and repeat flags.
 */
package com.tortevex.core.ui.workoutpreview

import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import com.mattskala.itemadapter.Item

data class WorkoutExerciseItem(
    val workoutExercise: WorkoutExercise,
    val isFirst: Boolean,
    val isLast: Boolean,
    val showReps: Boolean = false,
    val isHighlighted: Boolean = false,
    val isDone: Boolean = false,
    val repeat: Int = 1,
    val workoutPosition: Int? = null
) : Item() {
    /**
     * Rows match by exercise code plus workoutPosition, so one exercise placed twice stays
     * distinct while flag changes keep its identity.
     */
    override fun areItemsTheSame(other: Item): Boolean {
        return other is WorkoutExerciseItem
                && workoutExercise.exercise.code == other.workoutExercise.exercise.code
                && workoutPosition == other.workoutPosition
    }
}
