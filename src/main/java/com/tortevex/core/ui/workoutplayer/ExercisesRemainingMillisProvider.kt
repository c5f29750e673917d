/*
 * Publishes the current exercise's remaining time in milliseconds as a shared flow.
 */
package com.tortevex.core.ui.workoutplayer

import kotlinx.coroutines.flow.SharedFlow

interface ExercisesRemainingMillisProvider {

    val exerciseRemainingMillis: SharedFlow<Long>

}
