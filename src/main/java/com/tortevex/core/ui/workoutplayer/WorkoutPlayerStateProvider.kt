/*
 * Exposes the stream of player state snapshots for observers to collect.
 */
package com.tortevex.core.ui.workoutplayer

import kotlinx.coroutines.flow.Flow

interface WorkoutPlayerStateProvider {
    val playerState: Flow<WorkoutPlayerState>
}
