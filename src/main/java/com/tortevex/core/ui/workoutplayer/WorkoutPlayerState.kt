/*
 * Snapshot of the play flag and workout state. The three derived flags are computed once at
 * construction and, as body properties, are left out of equals.
 */
package com.tortevex.core.ui.workoutplayer

import com.tortevex.core.util.orFalse

data class WorkoutPlayerState(
    val isPlaying: Boolean,
    val workoutState: WorkoutController.WorkoutState?,
    val isPlayingChanged: Boolean
) {
    val isGetReady: Boolean = workoutState?.isGetReady.orFalse()
    val isChangeSides: Boolean = workoutState?.isChangeSides.orFalse()
    val isExercise: Boolean = workoutState?.isExercise.orFalse()
}
