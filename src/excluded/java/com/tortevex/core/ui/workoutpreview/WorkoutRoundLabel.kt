/*
 * Round heading list item holding the round order and a highlight flag.
 */
package com.tortevex.core.ui.workoutpreview

import com.mattskala.itemadapter.Item

data class WorkoutRoundLabel(
    val order: Int,
    val isHighlighted: Boolean
) : Item()
