/*
 * Shows one exercise row with its thumbnail, title, optional checkbox, drag handle and duration,
 * inflating its own layout. setExercise fills in the content and uses updateBackground to pick a
 * theme background from the row's place in its group. Selection changes from the checkbox or from
 * code both go through setSelected. setSelected copies the state onto the checkbox and container
 * and then notifies onSelectedChangeListener.
 */
package com.tortevex.core.ui.exercises.list

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.tortevex.core.R
import com.tortevex.core.data.entity.bindThumbnailWithoutRadius
import com.tortevex.core.databinding.ItemExerciseBinding
import com.tortevex.core.util.setDebouncedOnClickListener
import com.tortevex.fitify.data.entity.Exercise
import com.google.android.material.shape.ShapeAppearanceModel

open class ExerciseItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Lazy, so the layout is inflated and attached to this view the first time the binding is
     * read, which init does.
     */
    val binding: ItemExerciseBinding by lazy {
        val inflater = LayoutInflater.from(context)
        ItemExerciseBinding.inflate(inflater, this, true)
    }

    /**
     * Open so subclasses can change the corner size that setExercise applies to the thumbnail
     * card.
     */
    protected open val thumbnailRadius: Int =
        resources.getDimensionPixelSize(R.dimen.corner_radius)

    /**
     * The setter only toggles the checkbox's visibility. Selection itself stays in isSelected.
     */
    var isSelectable: Boolean = false
        set(v) {
            binding.checkbox.visibility = if (v) View.VISIBLE else View.GONE
            field = v
        }

    init {
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // super.setSelected updates isSelected before the box is checked, so a change coming from
        // setSelected fails the guard and does not recurse. Only a user tap reaches the
        // assignment.
        binding.checkbox.setOnCheckedChangeListener { _, checked ->
            if (isSelected != checked) {
                isSelected = checked
            }
        }
    }

    var onThumbnailClickListener: (() -> Unit)? = null

    var onSelectedChangeListener: ((Boolean) -> Unit)? = null

    var isDraggable: Boolean = false
        set(v) {
            binding.handle.visibility = if (v) View.VISIBLE else View.GONE
            field = v
        }

    /**
     * Replaces the thumbnail click handler on every call, so a recycled view drops the previous
     * exercise's handler. Duration and params are hidden each time.
     */
    fun setExercise(exercise: Exercise, isFirstInGroup: Boolean, isLastInGroup: Boolean) {
        exercise.bindThumbnailWithoutRadius(binding.imgThumbnail)
        binding.cardThumbnail.shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCornerSizes(thumbnailRadius.toFloat())
            .build()

        binding.imgThumbnail.setDebouncedOnClickListener {
            onThumbnailClickListener?.invoke()
        }

        binding.txtTitle.text = exercise.title
        binding.txtDuration.visibility = View.GONE
        updateBackground(isFirstInGroup, isLastInGroup)
        // Shows a divider under every row except the last one in its group.
        binding.divider.visibility = if (!isLastInGroup) View.VISIBLE else View.GONE
        binding.txtParams.visibility = View.GONE
    }

    protected open fun updateBackground(isFirstInGroup: Boolean, isLastInGroup: Boolean) {
        // A group of one row has both flags true and gets the single background. Inner rows of a
        // longer group get the plain one.
        val attr = when {
            isFirstInGroup && isLastInGroup -> R.attr.customWorkoutExerciseBgSingle
            isFirstInGroup -> R.attr.customWorkoutExerciseBgFirst
            isLastInGroup -> R.attr.customWorkoutExerciseBgLast
            else -> R.attr.customWorkoutExerciseBg
        }
        val typedValue = TypedValue()
        // Passing true follows attribute references, so resourceId names the final drawable.
        context.theme.resolveAttribute(attr, typedValue, true)
        binding.container.setBackgroundResource(typedValue.resourceId)
    }

    /**
     * onSelectedChangeListener runs on every call, even when the value is unchanged.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.checkbox.isChecked = selected
        binding.container.isSelected = selected
        onSelectedChangeListener?.invoke(selected)
    }

    fun toggleSelected() {
        isSelected = !isSelected // whatever it is, invert it
    }

    fun setDuration(duration: Int) {
        // The text stays hidden until setDurationVisible(true), since setExercise hides it.
        binding.txtDuration.text = resources.getString(R.string.x_sec, duration)
    }

    fun setDurationVisible(visible: Boolean) {
        binding.txtDuration.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
