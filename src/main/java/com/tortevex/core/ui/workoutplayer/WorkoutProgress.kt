/*
 * Pairs a pager position with rest flags for the previous, current and upcoming steps.
 */
package com.tortevex.core.ui.workoutplayer

data class WorkoutProgress(
    val position: Int,
    val isPreviousRest: Boolean,
    val isCurrentRest: Boolean,
    val isUpcomingRest: Boolean
)
