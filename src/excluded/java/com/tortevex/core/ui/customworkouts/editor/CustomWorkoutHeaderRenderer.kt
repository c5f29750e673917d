/*
 * Builds the header row that sits at the top of the custom-workout editor list. The view and its
 * click wiring are created once in createView; bindView only pushes the current workout's values
 * into that view.
 */
package com.tortevex.core.ui.customworkouts.editor

import android.view.ViewGroup

import androidx.annotation.ColorRes

import com.tortevex.core.R
import com.tortevex.core.ui.customworkouts.CustomWorkoutItem
import com.mattskala.itemadapter.ItemViewRenderer

class CustomWorkoutHeaderRenderer(
    @ColorRes private val valueTextColor: Int = R.color.white,
    private val onParameterClickListener: (WorkoutParameter) -> Unit
) : ItemViewRenderer<CustomWorkoutItem, EditWorkoutHeaderView>(CustomWorkoutItem::class.java) {

    override fun createView(parent: ViewGroup): EditWorkoutHeaderView {
        val context = parent.context
        return EditWorkoutHeaderView(context).apply {
            // Parameter clicks from the header pass straight to the renderer's callback, so the
            // renderer does not handle parameter edits itself.
            onItemClickListener = { onParameterClickListener.invoke(it) }
            setValueTextColor(valueTextColor)
        }
    }

    override fun bindView(item: CustomWorkoutItem, view: EditWorkoutHeaderView) {
        view.setWorkout(item.workout)
    }
}
