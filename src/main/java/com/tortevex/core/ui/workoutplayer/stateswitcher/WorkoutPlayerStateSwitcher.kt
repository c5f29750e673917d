/*
 * Contract for player-state views: initSwitcher supplies the view holder and reps flag, then
 * switch applies each new state.
 */
package com.tortevex.core.ui.workoutplayer.stateswitcher

import com.tortevex.core.ui.workoutplayer.PlayerState
import com.tortevex.core.ui.workoutplayer.viewholder.WorkoutPlayerViewHolder

interface WorkoutPlayerStateSwitcher {
    fun initSwitcher(viewHolder: WorkoutPlayerViewHolder, shouldShowReps: Boolean)
    fun switch(state: PlayerState)
}
