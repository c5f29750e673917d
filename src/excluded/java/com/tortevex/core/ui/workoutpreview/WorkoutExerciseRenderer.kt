/*
 * Binds a WorkoutExerciseItem into an inflated row. It picks a background from the row's place in
 * its group and loads the thumbnail with Glide. It fills the title, the repeat count, the reps or
 * duration, and an optional parameter line. It also wires two click callbacks that receive the
 * Exercise. The constructor callbacks and shouldShowParams are shared by every row this renderer
 * binds.
 */
package com.tortevex.core.ui.workoutpreview

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.tortevex.core.R
import com.tortevex.core.data.entity.getThumbnailFile
import com.tortevex.core.data.entity.getThumbnailResource
import com.tortevex.core.databinding.ItemWorkoutExerciseBinding
import com.tortevex.core.util.resolveAttributeRef
import com.tortevex.core.util.setDebouncedOnClickListener
import com.tortevex.fitify.data.entity.Exercise
import com.mattskala.itemadapter.BindingItemRenderer

class WorkoutExerciseRenderer(
    private val onItemClick: (Exercise) -> Unit,
    private val onExerciseThumbnailClick: (Exercise) -> Unit,
    private val shouldShowParams: Boolean = false
) : BindingItemRenderer<WorkoutExerciseItem, ItemWorkoutExerciseBinding>(WorkoutExerciseItem::class.java, ItemWorkoutExerciseBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun bindView(item: WorkoutExerciseItem, binding: ItemWorkoutExerciseBinding) {
        val exerciseDetail = item.workoutExercise
        val exercise = exerciseDetail.exercise

        val context = binding.root.context

        // Each branch below uses its specific attribute only when it resolves to a positive id,
        // otherwise this default.
        val defaultBackground = context.resolveAttributeRef(R.attr.itemBackground)
        // Checked before the separate isFirst and isLast branches, since a one-row group sets both
        // flags.
        if (item.isFirst && item.isLast) {
            val singleBackground = context.resolveAttributeRef(R.attr.itemBackgroundSingle)
            binding.content.setBackgroundResource(if (singleBackground > 0) singleBackground else defaultBackground)
        } else if (item.isFirst) {
            val bgTopRounded = context.resolveAttributeRef(R.attr.itemBackgroundFirst)
            binding.content.setBackgroundResource(if (bgTopRounded > 0) bgTopRounded else defaultBackground)
        } else if (item.isLast) {
            val bgBottomRounded = context.resolveAttributeRef(R.attr.itemBackgroundLast)
            binding.content.setBackgroundResource(if (bgBottomRounded > 0) bgBottomRounded else defaultBackground)
        } else {
            binding.content.setBackgroundResource(defaultBackground)
        }

        binding.root.isSelected = item.isHighlighted

        binding.divider.isVisible = !item.isLast

        // Remote exercises load a thumbnail file, bundled ones a resource.
        Glide.with(binding.root)
            .load(if (exercise.remote) getThumbnailFile(exercise, context) else getThumbnailResource(exercise, context))
            .into(binding.imgThumbnail)
        binding.txtTitle.text = exercise.title
        // The icon and count show only when repeat exceeds 1, yet the text is always set, e.g.
        // repeat 3 formats repeat_x_times with 3.
        binding.imgRepeat.isVisible = item.repeat > 1
        binding.txtRepeatCount.isVisible = item.repeat > 1
        binding.txtRepeatCount.text =
            binding.root.resources.getString(R.string.repeat_x_times, item.repeat)
        // showReps puts the reps count into the same text view instead of the duration in seconds.
        binding.txtDuration.text = if (item.showReps)
            context.getString(R.string.x_reps, exerciseDetail.reps)
        else
            binding.root.resources.getString(
                R.string.duration_value_in_seconds,
                exerciseDetail.duration
            )

        binding.txtParams.text =
            "${exerciseDetail.suitability} / ${exerciseDetail.difficulty} / ${exercise.sexyness} / #${exerciseDetail.order} / ${exerciseDetail.category}"
        binding.txtParams.isVisible = shouldShowParams

        // Listeners are replaced on every bind, so a recycled row reports the exercise it now
        // shows.
        binding.root.setDebouncedOnClickListener {
            onItemClick(exercise)
        }

        binding.imgThumbnail.setDebouncedOnClickListener {
            onExerciseThumbnailClick(exercise)
        }
    }
}
