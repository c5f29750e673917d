/*
 * Builds a player page fragment, choosing its kind by whether it is rest.
 */
package com.tortevex.core.ui.workoutplayer

import androidx.fragment.app.Fragment

interface WorkoutPlayerPageFragmentCreator {
    fun create(isRest: Boolean): Fragment
}
