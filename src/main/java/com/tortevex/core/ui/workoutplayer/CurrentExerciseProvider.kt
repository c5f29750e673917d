/*
 * Exposes the current workout exercise as a state flow, null when none.
 */
package com.tortevex.core.ui.workoutplayer

import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise

import kotlinx.coroutines.flow.StateFlow

interface CurrentExerciseProvider {
    val exercise: StateFlow<WorkoutExercise?>
}
