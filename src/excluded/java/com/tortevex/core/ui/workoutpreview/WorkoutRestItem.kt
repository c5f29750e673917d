/*
 * A rest row in the preview list; any two rest rows match as the same item.
 */
package com.tortevex.core.ui.workoutpreview

import com.mattskala.itemadapter.Item

data class WorkoutRestItem(
    val seconds: Int,
    val isHighlighted: Boolean = false
) : Item() {
    override fun areItemsTheSame(other: Item): Boolean {
        return other is WorkoutRestItem
    }
}
