/*
 * Sealed set of four timer phases, each carrying a flag that tells the progress ring to swap its
 * gradient for white ambient colours.
 */
package com.tortevex.core.ui.workoutplayer.timer

sealed class WorkoutTimerViewState(val useAmbientColors: Boolean) {
    class GetReady(useAmbientColors: Boolean = false) : WorkoutTimerViewState(useAmbientColors)
    class ChangeSides(useAmbientColors: Boolean = false) : WorkoutTimerViewState(useAmbientColors)
    class Charging(useAmbientColors: Boolean = false) : WorkoutTimerViewState(useAmbientColors)
    class Exercise(useAmbientColors: Boolean = false) : WorkoutTimerViewState(useAmbientColors)
}
