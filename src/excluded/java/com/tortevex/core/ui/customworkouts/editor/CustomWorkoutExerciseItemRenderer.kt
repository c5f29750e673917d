/*
 * Renders each exercise of a custom workout as a RecyclerView row. createViewHolder builds one
 * ExerciseItemView per holder and applies any color overrides once. bindView runs on every bind:
 * it re-attaches the click handlers for the current item, then hands the item's flags and the drag
 * and selection callbacks to ExerciseViewHolder.bind. That method refreshes the row and puts it
 * into either drag mode or selection mode, never both.
 */
package com.tortevex.core.ui.customworkouts.editor

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tortevex.core.R
import com.tortevex.core.ui.exercises.list.ExerciseItemView
import com.tortevex.fitify.data.entity.CustomWorkoutExercise
import com.tortevex.fitify.data.entity.Exercise
import com.mattskala.itemadapter.ItemRenderer
import com.mattskala.itemadapter.ItemViewHolder

/**
 * A color resource of 0 means "keep the view's own color". The five callbacks go to the screen
 * that owns the list, and each receives the item's data rather than a position.
 */
class CustomWorkoutExerciseItemRenderer(
    @ColorRes private val backgroundTint: Int = 0,
    @ColorRes private val textValueColor: Int = 0,
    private val onDragStartListener: (ExerciseViewHolder) -> Unit,
    private val onThumbnailClickListener: (Exercise) -> Unit,
    private val onExerciseLongClickListener: (CustomWorkoutExercise) -> Unit,
    private val onExerciseClickListener: (CustomWorkoutExercise) -> Unit,
    private val onExerciseSelectedChangeListener: (CustomWorkoutExercise, Boolean) -> Unit
) : ItemRenderer<CustomWorkoutExerciseItem, ExerciseViewHolder>(CustomWorkoutExerciseItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): ExerciseViewHolder {
        val context = parent.context
        val view = ExerciseItemView(context)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The tint and text colors are applied only here, at creation, because they are the same
        // for every row the renderer produces.
        if (backgroundTint != 0) {
            view.binding.container.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(parent.context, backgroundTint))
        }
        if (textValueColor != 0) {
            view.binding.txtDuration.setTextColor(ContextCompat.getColor(parent.context, textValueColor))
            view.binding.txtRepeatCount.setTextColor(ContextCompat.getColor(parent.context, textValueColor))
        }
        return ExerciseViewHolder(view)
    }

    override fun bindView(item: CustomWorkoutExerciseItem, holder: ExerciseViewHolder) {
        // Holders are recycled, so these lambdas are replaced on every bind; each captures the
        // current item, and a reused row never reports the item it showed before.
        holder.view.setOnThumbnailClickListener { onThumbnailClickListener(item.exercise.exercise) }
        holder.view.setOnClickListener { onExerciseClickListener(item.exercise) }
        holder.view.setOnLongClickListener {
            // Returning true consumes the long press, so a normal click is not also delivered for
            // the same gesture.
            onExerciseLongClickListener(item.exercise)
            true
        }
        holder.bind(
            item.exercise,
            item.isFirst,
            item.isLast,
            item.selectable,
            item.selected,
            onDragStartListener,
            onExerciseSelectedChangeListener
        )
    }

    class ExerciseViewHolder(val view: ExerciseItemView) : ItemViewHolder(view) {
        @SuppressLint("ClickableViewAccessibility")
        fun bind(
            exercise: CustomWorkoutExercise, isFirst: Boolean, isLast: Boolean, selectable: Boolean, selected: Boolean,
            onDragStartListener: (ExerciseViewHolder) -> Unit,
            onExerciseSelectedChangeListener: (CustomWorkoutExercise, Boolean) -> Unit
        ) {
            view.setExercise(exercise.exercise, isFirst, isLast)
            view.setDuration(exercise.duration)
            view.setDurationVisible(exercise.duration > 0)
            // Rows in selection mode hide the drag handle, and rows not in selection mode can be
            // dragged, so the two modes never overlap.
            view.setDraggable(!selectable)
            view.setSelectable(selectable)
            // The listener from an earlier bind is detached before the selected state is restored.
            // Restoring the state therefore cannot reach a callback that captured a different
            // exercise.
            view.setOnSelectedChangeListener(null)
            view.setSelected(selected)
            if (selectable) {
                view.setOnSelectedChangeListener { selected ->
                    onExerciseSelectedChangeListener(exercise, selected)
                }
            }
            // Touching the handle starts dragging this item
            view.findViewById<ImageView>(R.id.handle).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The caller receives this holder, not a position, so it can start the drag on
                    // exactly this row.
                    onDragStartListener(this)
                }
                // Returning false leaves the touch event unconsumed, so the view still processes
                // it normally.
                false
            }
        }
    }
}
