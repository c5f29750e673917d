/*
 * Wraps an Exercise as a list row with group-edge flags and a mutable selection flag. Two rows
 * count as the same item when their exercises are equal, whatever the flags.
 */
package com.tortevex.core.ui.exercises.list

import com.tortevex.fitify.data.entity.Exercise
import com.mattskala.itemadapter.Item

data class ExerciseItem(
    val exercise: Exercise,
    val isFirst: Boolean = false,
    val isLast: Boolean = false,
    var isSelected: Boolean = false
) : Item() {
    override fun areItemsTheSame(other: Item): Boolean {
        return other is ExerciseItem && exercise == other.exercise
    }
}
