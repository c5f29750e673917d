/*
 * Base class for one exercise page inside a workout player. Its parent fragment must be a
 * BaseWorkoutPlayerFragment, because the code casts it to that type. onCreate reads the exercise
 * from the arguments. onResume hands the page's texture view and thumbnail to the parent through
 * onPageSelected, except for a CustomCoachingWorkoutExercise, and onPause hides the texture view.
 * Taps on the root view run the onViewClick hook first, then the parent's playPause.
 */
package com.tortevex.core.ui.workoutplayer

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.tortevex.core.databinding.IncludeWorkoutExercisePageVideoBinding
import com.tortevex.core.util.isViewInitialized
import com.tortevex.core.util.launchWhenViewCreated
import com.tortevex.core.util.parcelable
import com.tortevex.core.util.setDebouncedOnClickListener
import com.tortevex.fitify.scheduler.data.entity.CustomCoachingWorkoutExercise
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import kotlinx.coroutines.Job

abstract class BaseWorkoutPlayerPageFragment(@LayoutRes layoutId: Int) : Fragment(layoutId),
    ExerciseThumbnailExtractor by DefaultExerciseThumbnailExtractor() {

    protected val args by lazy { requireArguments() }
    protected lateinit var exercise: WorkoutExercise
    /**
     * False when the argument is absent.
     */
    protected val isWorkoutRepsBased by lazy { args.getBoolean(ARG_REPS_BASED) }
    protected abstract val pageVideoBinding: IncludeWorkoutExercisePageVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the exercise argument is missing. Nothing may read exercise before this line
        // runs.
        exercise = args.parcelable(ARG_EXERCISE, WorkoutExercise::class.java)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setDebouncedOnClickListener {
            onViewClick()
            (parentFragment as BaseWorkoutPlayerFragment<*>).playPause()
        }
    }

    override fun onResume() {
        super.onResume()

        if (exercise !is CustomCoachingWorkoutExercise) {
            (parentFragment as BaseWorkoutPlayerFragment<*>).onPageSelected(
                exercise,
                pageVideoBinding.textureView,
                pageVideoBinding.imgThumbnail
            )
        }
    }

    protected open fun onViewClick() {
        // no op
    }

    override fun onPause() {
        super.onPause()
        // Zero alpha hides the video surface while the page is not resumed.
        pageVideoBinding.textureView.alpha = 0f
    }

    protected fun extractAndShowThumbnail(): Job = launchWhenViewCreated {
        // This check comes before any use of the binding. A null bitmap leaves the current
        // thumbnail unchanged.
        if (isViewInitialized) {
            val bitmap = extractThumbnail(requireContext(), exercise)
            if (bitmap != null) {
                pageVideoBinding.imgThumbnail.setImageBitmap(bitmap)
            }
        }
    }

    companion object {
        const val ARG_EXERCISE = "exercise"
        const val ARG_REPS_BASED = "reps_based"
    }
}
