/*
 * Contract for views that restyle themselves when the workout timer changes phase.
 */
package com.tortevex.core.ui.workoutplayer.timer

interface IWorkoutTimerStateView {
    fun setState(state: WorkoutTimerViewState)
}
