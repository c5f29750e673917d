package com.tortevex.core.ui.workoutplayer

import com.tortevex.core.util.orFalse

data class WorkoutPlayerState(
    val isPlaying: Boolean,
    val workoutState: WorkoutController.WorkoutState?,
    val isPlayingChanged: Boolean
) {
    val isGetReady: Boolean = orFalse(workoutState?.isGetReady)
    val isChangeSides: Boolean = orFalse(workoutState?.isChangeSides)
    val isExercise: Boolean = orFalse(workoutState?.isExercise)
}
