/*
 * Wraps an inflated timer layout and forwards player updates to it: two progress rings (exercise
 * and whole workout), two countdown texts and a double-reps indicator. Reps mode hides both thumbs
 * and shows a rep count, countdown mode restores them, and setPlaying dims or hides parts while
 * paused. setState recolours the exercise ring and switches the exercise countdown between primary
 * and secondary text colours.
 */
package com.tortevex.core.ui.workoutplayer.timer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.tortevex.core.R
import com.tortevex.core.databinding.ViewWorkoutTimerBinding
import com.tortevex.core.util.formatTime

class WorkoutTimerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
        IWorkoutTimerStateView {

    private val binding: ViewWorkoutTimerBinding

    @ColorInt
    val timerCountdownTextColor: Int

    @ColorInt
    val timerCountdownSecondaryColor: Int

    init {
        // Inflated with this view as parent, so the layout's views are attached to this
        // FrameLayout.
        binding = ViewWorkoutTimerBinding.inflate(LayoutInflater.from(context), this)

        // Gives both rings their exercise colours before any state arrives; the workout ring
        // receives no later state from this class.
        binding.exerciseProgress.setState(WorkoutTimerViewState.Exercise())
        binding.workoutProgress.setState(WorkoutTimerViewState.Exercise())

        // Text colors
        // -----------
        val value = TypedValue()
        // The secondary colour comes from the theme attribute when it resolves; otherwise it falls
        // back to the primary text colour, and both states then look the same.
        val success = context.theme.resolveAttribute(R.attr.timerCountdownSecondaryColor, value, true)
        timerCountdownTextColor = ContextCompat.getColor(context, R.color.exercise_timer_text)
        timerCountdownSecondaryColor = if (success) value.data else ContextCompat.getColor(context, R.color.exercise_timer_text)
        binding.exerciseCountdown.setTextColor(timerCountdownTextColor)
    }

    fun setExerciseReps(reps: Int, doubleReps: Boolean) {
        // Thumbs are hidden in reps mode; only the exercise ring is invalidated here.
        binding.workoutProgress.isThumbVisible = false
        binding.exerciseProgress.isThumbVisible = false
        binding.exerciseProgress.invalidate()
        // With doubleReps the count is halved by integer division (10 gives "5", 7 gives "3") and
        // no × is added; otherwise 10 gives "10×".
        binding.exerciseCountdown.text = if (doubleReps) (reps / 2).toString() else reps.toString() + "×"
        binding.exerciseRepsDouble.isVisible = doubleReps
    }

    fun setExerciseProgress(progress: Float) {
        binding.exerciseProgress.setProgress(progress)
    }

    fun setExerciseCountdown(countdown: Int) {
        // Reverses setExerciseReps: the thumbs return and the double-reps indicator is hidden.
        binding.workoutProgress.isThumbVisible = true
        binding.exerciseProgress.isThumbVisible = true
        binding.exerciseRepsDouble.isVisible = false
        binding.exerciseCountdown.text = countdown.toString()
    }

    fun setWorkoutProgress(progress: Float) {
        binding.workoutProgress.setProgress(progress)
    }

    fun setWorkoutCountdown(countdown: Int) {
        binding.workoutCountdown.text = formatTime(countdown)
    }

    fun setChangeSidesDuration(duration: Float) {
        binding.exerciseProgress.setChangeSidesDuration(duration)
    }

    fun setPlaying(playing: Boolean) {
        binding.exerciseCountdown.isVisible = playing
        binding.workoutCountdown.isVisible = playing
        binding.workoutProgress.isVisible = playing
        // When paused, the countdowns and workout ring are hidden, and the exercise ring stays
        // visible at 25% opacity.
        binding.exerciseProgress.alpha = if (playing) 1f else 0.25f
    }

    override fun setState(state: WorkoutTimerViewState) {
        var textColor = timerCountdownTextColor

        // Each of the four subclasses is forwarded to the exercise ring. GetReady and ChangeSides
        // also switch the countdown text to the secondary colour, while the others reset it to the
        // primary one.
        if (state is WorkoutTimerViewState.GetReady) {
            textColor = timerCountdownSecondaryColor
            binding.exerciseProgress.setState(state)
        }else if(state is WorkoutTimerViewState.ChangeSides) {
            textColor = timerCountdownSecondaryColor
            binding.exerciseProgress.setState(state)
        } else if (state is WorkoutTimerViewState.Charging) {
            binding.exerciseProgress.setState(state)
        } else if (state is WorkoutTimerViewState.Exercise) {
            binding.exerciseProgress.setState(state)
        }

        this.binding.exerciseCountdown.setTextColor(textColor)
    }
}
