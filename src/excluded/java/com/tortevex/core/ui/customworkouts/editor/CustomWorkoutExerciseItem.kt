/*
 * A list item for one exercise in the custom workout editor, holding its position flags and its
 * selection state.
 */
package com.tortevex.core.ui.customworkouts.editor

import com.tortevex.fitify.data.entity.CustomWorkoutExercise
import com.mattskala.itemadapter.Item

data class CustomWorkoutExerciseItem(
    val exercise: CustomWorkoutExercise,
    val isFirst: Boolean,
    val isLast: Boolean,
    val selectable: Boolean,
    val selected: Boolean
) : Item() {

    /**
     * Items match only when they point to the same exercise object, so an equal copy counts as a
     * different item.
     */
    override fun areItemsTheSame(other: Item): Boolean {
        return other is CustomWorkoutExerciseItem && other.exercise === exercise
    }
}
