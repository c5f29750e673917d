/*
 * Shows one exercise page of the workout player. It reads the WorkoutExercise from its arguments,
 * fills in the title, position counter, warmup banner and round label, and shows a thumbnail.
 * Clicks on the warmup banner, the info icon or the title go to the parent
 * BaseWorkoutPlayerFragment, so the page must be hosted inside one. The parent drives the video
 * overlay through setOverlayVisibility, and that call can come before or after the view exists.
 */
package com.tortevex.core.ui.workoutplayer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.tortevex.core.R
import com.tortevex.core.databinding.IncludeWorkoutExercisePageVideoBinding
import com.tortevex.core.databinding.ViewWorkoutExercisePageBinding
import com.tortevex.core.databinding.WorkoutExercisePageVideoOverlayBinding
import com.tortevex.core.util.formatPosition
import com.tortevex.core.util.isViewInitialized
import com.tortevex.core.util.parcelable
import com.tortevex.core.util.viewbinding.viewBinding
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import timber.log.Timber
import kotlin.math.min

class WorkoutPlayerPageFragment : BaseWorkoutPlayerPageFragment(R.layout.view_workout_exercise_page),
    WorkoutPlayerPageOverlayVisibilitySetter {

    private val binding by viewBinding(ViewWorkoutExercisePageBinding::bind)
    private var instructionsEnabled: Boolean = false

    override val pageVideoBinding: IncludeWorkoutExercisePageVideoBinding
        get() = binding.pageVideo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instructionsEnabled = args.getBoolean(ARG_INSTRUCTIONS_ENABLED)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflates the overlay directly into videoOverlay with attachToParent set to true, so
        // setOverlayVisibility shows and hides this content along with its container.
        WorkoutExercisePageVideoOverlayBinding.inflate(
            layoutInflater, binding.pageVideo.videoOverlay, true
        )

        // The adapter stores the page's exercise under "exercise"; if it is missing, the !! throws
        // and the page cannot be built.
        val exercise = args.parcelable("exercise", WorkoutExercise::class.java)!!
        val rounds = exercise.rounds

        // set view data
        binding.apply {
            txtTitle.text = exercise.exercise.title

            val roundSize = rounds.roundSize
            // The shown position is capped at the round size: a current value of 5 with roundSize
            // 4 shows 4.
            txtPosition.text = formatPosition(min(rounds.exercise.current, roundSize))
            // Rest pages hide the position counter, but its texts are still set.
            exercisePositionContainer.isVisible = !exercise.isRest
            txtCount.text = formatPosition(roundSize)

            warmup.root.apply {
                isVisible = exercise.warmup
                // Casts the parent fragment, which throws if the page is hosted anywhere else.
                setOnClickListener {
                    (parentFragment as BaseWorkoutPlayerFragment<*>).showSkipWarmupDialog()
                }
            }

            txtRound.apply {
                // The round label is shown only outside warmup and only when the exercise has
                // rounds, but its text is set in every case.
                isVisible = !exercise.warmup && exercise.hasRounds
                val roundOrSet = rounds.roundOrSet
                text = this@WorkoutPlayerPageFragment.resources.getString(
                    R.string.round_x_of_x,
                    roundOrSet.current,
                    roundOrSet.count
                )
            }
        }

        extractAndShowThumbnail()

        // hide overlay on reps based workout, show on time based
        setOverlayVisibility(if (isWorkoutRepsBased) PlayerState.PLAYING else PlayerState.GET_READY)

        // Info is offered only when the exercise has instructions or muscle intensity data. The
        // title listener checks the same flag because, unlike imgInfo, the title stays visible.
        val hasExerciseInfo = exercise.exercise.hasInstructions() || exercise.exercise.hasMuscleIntensity()
        binding.imgInfo.isVisible = hasExerciseInfo
        binding.imgInfo.setOnClickListener {
            startInstructionsActivity(exercise.exercise)
        }
        binding.txtTitle.setOnClickListener {
            if (hasExerciseInfo) {
                startInstructionsActivity(exercise.exercise)
            }
        }

    }

    override fun setOverlayVisibility(state: PlayerState) {
        // Calls that arrive before the view exists or after the fragment is detached are ignored,
        // because binding can only be read while the view is alive.
        if (isAdded && isViewInitialized()) {
            binding.pageVideo.videoOverlay.isVisible = when (state) {
                PlayerState.PLAYING -> false
                PlayerState.PAUSED -> true
                PlayerState.GET_READY -> true
                PlayerState.CHANGE_SIDES -> true
                // UNDEFINED is logged as an error and then handled like PLAYING, so the overlay is
                // hidden.
                PlayerState.UNDEFINED -> {
                    Timber.e("WorkoutPlayerPageF PlayerState is UNDEFINED")
                    false
                }
            }
        }
    }

    private fun startInstructionsActivity(exercise: Exercise) {
        (parentFragment as BaseWorkoutPlayerFragment<*>).startDgWorkoutExerciseInstructions(exercise)
    }

    companion object {
        const val ARG_INSTRUCTIONS_ENABLED = "instructions_enabled"
    }
}
