/*
 * Shows the workout's editable settings as a vertical stack, with one EditWorkoutHeaderItemView
 * for each WorkoutParameter in declaration order and thin separators between them. The rows are
 * built once in init, and each row's tag holds its parameter. setWorkout later reads that tag to
 * choose which workout field and formatting each row displays. Clicking a row reports its
 * parameter through onItemClickListener, which the owner may assign at any time, because it is
 * read at click time.
 */
package com.tortevex.core.ui.customworkouts.editor

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.ColorRes

import com.tortevex.core.R
import com.tortevex.core.util.dip
import com.tortevex.fitify.data.entity.CustomWorkout

class EditWorkoutHeaderView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var onItemClickListener: ((WorkoutParameter) -> Unit)? = null

    /**
     * Holds only the parameter rows and leaves out the separators, so setWorkout and
     * setValueTextColor never touch a separator view.
     */
    private val itemViews = ArrayList<EditWorkoutHeaderItemView>()

    init {
        orientation = VERTICAL
        val params = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val verticalMargin = resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
        params.bottomMargin = verticalMargin
        params.topMargin = verticalMargin
        layoutParams = params

        for (parameter in WorkoutParameter.values()) {
            val itemView = EditWorkoutHeaderItemView(context).apply {
                label = resources.getString(parameter.titleRes)
                // The tag is what setWorkout uses to map a row back to its workout field, so every
                // row must carry one.
                tag = parameter
                setOnClickListener {
                    onItemClickListener?.invoke(parameter)
                }
                val width = resources.getDimensionPixelSize(R.dimen.content_width)
                layoutParams = MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Centers the items horizontally within this layout
                    gravity = Gravity.CENTER_HORIZONTAL
                    this.width = width
                }
            }
            addView(itemView)
            // Separators go only between rows. With five parameters that adds four separators, for
            // nine children in total.
            if (parameter != WorkoutParameter.values().last()) {
                addView(createSeparatorView())
            }
            itemViews.add(itemView)
        }
    }

    fun setValueTextColor(@ColorRes colorRes: Int) {
        itemViews.forEach { it.setValueTextColor(colorRes) }
    }

    fun setWorkout(workout: CustomWorkout) {
        for (itemView in itemViews) {
            val parameter = itemView.tag as WorkoutParameter
            // The when covers every enum constant. A new WorkoutParameter will not compile until a
            // value source is added here.
            val value = when (parameter) {
                WorkoutParameter.TITLE -> workout.title
                WorkoutParameter.EXERCISE_DURATION ->
                    WorkoutParameter.formatValue(resources, parameter, workout.exerciseDuration)
                WorkoutParameter.GET_READY_DURATION ->
                    WorkoutParameter.formatValue(resources, parameter, workout.getReadyDuration)
                WorkoutParameter.REST_PERIOD ->
                    WorkoutParameter.formatValue(resources, parameter, workout.restPeriod)
                WorkoutParameter.REST_DURATION ->
                    WorkoutParameter.formatValue(resources, parameter, workout.restDuration)
            }
            itemView.value = value
        }
    }

    private fun createSeparatorView(): View {
        val view = View(context)
        // Each separator is a one-dip-high, full-width line filled with the semi-transparent white
        // color resource.
        val height = context.dip(1)
        view.layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        view.setBackgroundResource(R.color.white_20)
        return view
    }
}
