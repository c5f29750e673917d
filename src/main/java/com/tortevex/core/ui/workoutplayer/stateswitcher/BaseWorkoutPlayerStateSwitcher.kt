/*
 * Holds the view holder and reps flag from initSwitcher, and sends each PlayerState to an empty
 * hook, so subclasses override only the states they draw.
 */
package com.tortevex.core.ui.workoutplayer.stateswitcher

import com.tortevex.core.ui.workoutplayer.PlayerState
import com.tortevex.core.ui.workoutplayer.viewholder.WorkoutPlayerViewHolder

open class BaseWorkoutPlayerStateSwitcher<T : WorkoutPlayerViewHolder> : WorkoutPlayerStateSwitcher {
    /**
     * initSwitcher must set this before any overriding hook reads it, or Kotlin throws an
     * uninitialized-property error.
     */
    protected lateinit var viewHolder: T
    protected var shouldShowReps = false

    override fun initSwitcher(viewHolder: WorkoutPlayerViewHolder, shouldShowReps: Boolean) {
        // Under erasure this cast isn't checked, so a holder of the wrong type fails only when a
        // subclass uses a member of T.
        @Suppress("UNCHECKED_CAST")
        this.viewHolder = viewHolder as T
        this.shouldShowReps = shouldShowReps
    }

    override fun switch(state: PlayerState) {
        when (state) {
            PlayerState.PAUSED -> pause()
            PlayerState.GET_READY -> getReady()
            PlayerState.PLAYING -> play()
            PlayerState.CHANGE_SIDES -> changeSides()
            else -> {}
        }
    }

    protected open fun pause() {}

    protected open fun play() {}

    protected open fun changeSides() {}

    protected open fun getReady() {}
}
