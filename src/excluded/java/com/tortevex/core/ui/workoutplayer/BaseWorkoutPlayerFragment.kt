/*
 * Drives a workout player screen by binding the view holder's buttons, timer and exercise
 * ViewPager to the view model's LiveData, and plays each exercise's looping video through an
 * ExoPlayer. The player is built in onStart and released in onStop. onPageSelected hands it a
 * page's TextureView and thumbnail, which changedSides then mirrors. View-model state emissions
 * become timer states and page overlay states, and a FINISHED state hands off to the subclass's
 * finishWorkout. Lifecycle pauses and the quit and end dialogs pause the view model and resume it
 * on cancel, while subclasses supply the view holder, page creator and navigation targets.
 */
package com.tortevex.core.ui.workoutplayer

import android.media.AudioManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager.widget.ViewPager
import com.tortevex.core.R
import com.tortevex.core.data.entity.getTitle
import com.tortevex.core.ui.BackPressable
import com.tortevex.core.ui.base.BaseNavFragment
import com.tortevex.core.ui.workoutplayer.stateswitcher.WorkoutPlayerStateSwitcher
import com.tortevex.core.ui.workoutplayer.timer.WorkoutTimerViewState
import com.tortevex.core.ui.workoutplayer.viewholder.WorkoutPlayerViewHolder
import com.tortevex.core.util.getString
import com.tortevex.core.util.setDebouncedNavigationOnClickListener
import com.tortevex.core.util.setDebouncedOnClickListener
import com.tortevex.core.util.areInstructionsEnabled
import com.tortevex.core.util.isRunningTest
import com.tortevex.core.util.createExerciseMediaSource
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.workout.Workout
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import timber.log.Timber
import kotlin.math.ceil

/**
 * Workout player screen fragment
 */
abstract class BaseWorkoutPlayerFragment<VM : BaseWorkoutPlayerViewModel>(
    @LayoutRes layoutId: Int
) :
    BaseNavFragment<VM>(layoutId), BackPressable, WorkoutPlayerStateSwitcher {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so viewHolder throws if it is read
     * outside that window.
     */
    private var _viewHolder: WorkoutPlayerViewHolder? = null
    protected val viewHolder: WorkoutPlayerViewHolder
        get() = _viewHolder!!

    /**
     * Rebuilt for each view, and setPageFragmentState uses it to find the fragment of the current
     * page.
     */
    protected var adapter: WorkoutPlayerPagerAdapter? = null

    /**
     * Read once, when the pager adapter is created, so a later change does not reach pages that
     * already exist.
     */
    protected open val instructionsEnabled: Boolean
        get() = areInstructionsEnabled(resources)

    /**
     * Non-null only between onStart and onStop, which is why every use goes through a safe call.
     */
    private var exoPlayer: ExoPlayer? = null

    /**
     * Both come from the latest onPageSelected and are cleared in onStop, so mirroring after a
     * stop changes nothing.
     */
    private var textureView: TextureView? = null
    private var imgThumbnail: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fragment navigates up at once, but onCreate still finishes
        // normally.
        if (arguments == null) {
            navigateUp()
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the super call, so viewHolder is usable for all of the setup below.
        _viewHolder = getWorkoutPlayerViewHolder()
        super.onViewCreated(view, savedInstanceState)

        // volume buttons change media volume
        activity?.volumeControlStream = AudioManager.STREAM_MUSIC

        val workout = viewModel.workout
        initToolbar(workout)
        initSwitcher(viewHolder, viewModel.workout.reps)

        adapter = WorkoutPlayerPagerAdapter(
            childFragmentManager,
            workout.reps,
            viewModel.exercises,
            instructionsEnabled,
            pageFragmentCreator
        )

        viewHolder.viewPager?.adapter = adapter
        viewHolder.btnClose?.setDebouncedOnClickListener {
            onQuitSelected()
        }
        viewHolder.btnList?.setOnClickListener {
            // value!! throws if the position LiveData has not emitted yet.
            startWorkoutPreview(viewModel.workout, viewModel.currentExercisePosition.value!!)
        }
        viewHolder.btnSettings?.setOnClickListener {
            startSoundSettings()
        }
        viewHolder.btnPause?.setOnClickListener { viewModel.pause() }
        viewHolder.btnPlay?.setOnClickListener { viewModel.resume() }
        viewHolder.btnStop?.setDebouncedOnClickListener {
            showEndDialog()
        }
        viewHolder.btnNext?.setDebouncedOnClickListener {
            onNextClick()
        }
        // In reps mode the next button shows a done icon, and onNextClick advances instead of
        // skipping.
        if (workout.reps) {
            viewHolder.btnNext?.setImageResource(R.drawable.ic_player_done)
        }

        viewHolder.timerView?.setOnClickListener {
            viewModel.playPause()
        }

        viewHolder.viewPager?.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Keeps the state label and reps hint moving with the drag. Forward from page 2
                // (position 2) at 300 px gives -300. Going back (position 1 < currentItem 2) on a
                // 1080 px pager at 780 px gives 300.
                viewHolder.viewPager?.let { pager ->
                    val offsetX = if (position >= pager.currentItem) {
                        -positionOffsetPixels.toFloat()
                    } else {
                        pager.width - positionOffsetPixels.toFloat()
                    }
                    viewHolder.txtState?.translationX = offsetX
                    viewHolder.txtRepsHint?.translationX = offsetX
                }
            }

            override fun onPageSelected(position: Int) {
                // A swipe reports the position to the view model, whose currentExercisePosition
                // observer then sets the same item on the pager.
                viewModel.setCurrentExercisePosition(position)
            }
        })

        viewModel.exerciseProgress.observe(viewLifecycleOwner, Observer {
            // Progress is inverted before display: 0.25 shows as 0.75.
            it?.let { viewHolder.timerView?.exerciseProgress = 1 - it }
        })

        viewModel.exerciseRemainingMillis.observe(viewLifecycleOwner, Observer {
            it?.let { onExerciseRemainingMillis(it) }
        })

        // Both this and workoutRemainingMillis write workoutCountdown, so whichever emits last is
        // shown.
        viewModel.workoutElapsedSecs.observe(viewLifecycleOwner, Observer {
            it?.let { viewHolder.timerView?.workoutCountdown = it }
        })

        viewModel.workoutProgress.observe(viewLifecycleOwner, Observer {
            it?.let { viewHolder.timerView?.workoutProgress = 1 - it }
        })

        viewModel.workoutRemainingMillis.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Rounds up to whole seconds: 1500 ms gives 2, 1000 gives 1, and 1 gives 1.
                viewHolder.timerView?.workoutCountdown = ceil(it / 1000f).toInt()
            }
        })

        viewModel.currentExercisePosition.observe(viewLifecycleOwner, Observer {
            it?.let { onExercisePositionChange(it) }
        })

        // While playing, the mapped view state is applied on every emission. Otherwise it is
        // applied only when isPlayingChanged is set.
        viewModel.workoutPlayerStateLiveData.observe(viewLifecycleOwner, Observer { state ->
            if (state.isPlaying) {
                state.workoutState?.mapToViewState(true, workout.isRepsBased())?.let {
                    setState(it)
                }
            }

            when (state.workoutState) {
                WorkoutController.WorkoutState.EXERCISE -> {
                    viewHolder.timerView?.setState(WorkoutTimerViewState.Exercise())
                }
                WorkoutController.WorkoutState.GET_READY -> {
                    // In reps mode no GetReady timer state is shown.
                    if (!viewModel.workout.reps) {
                        viewHolder.timerView?.setState(WorkoutTimerViewState.GetReady())
                    }
                }
                WorkoutController.WorkoutState.CHARGING -> {
                    viewHolder.timerView?.setState(WorkoutTimerViewState.Charging())
                }
                WorkoutController.WorkoutState.FINISHED -> {
                    // Removing the observers before finishWorkout means a repeated FINISHED
                    // emission cannot call finishWorkout again.
                    viewModel.workoutPlayerStateLiveData.removeObservers(viewLifecycleOwner)
                    finishWorkout()
                }
                else -> {}
            }

            if (state.isPlayingChanged) {
                state.workoutState?.mapToViewState(state.isPlaying, workout.reps)?.let {
                    setState(it)
                }
            }
        })

        viewModel.changedSides.observe(viewLifecycleOwner, Observer {
            setTextureViewOrientation(it)
        })
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        // A configuration change calls onPause() with its default argument, while a real pause
        // passes false.
        if (activity?.isChangingConfigurations ?: false) {
            viewModel.onPause()
        } else {
            viewModel.onPause(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // The next onStart builds a new player, which has no surface or media until onPageSelected
        // runs again.
        textureView = null
        imgThumbnail = null
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.workout_player, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_preview -> {
                startWorkoutPreview(viewModel.workout, viewModel.currentExercisePosition.value!!)
                // Opening the preview or sound settings from the menu also pauses the view model.
                viewModel.onPause()
            }
            R.id.action_sound_settings -> {
                startSoundSettings()
                viewModel.onPause()
            }
            else -> return false
        }
        return true
    }

    override fun onBackPressed(): Boolean {
        onQuitSelected()
        // Back is always consumed, so leaving goes through the quit dialog.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here viewHolder throws; the LiveData observers are bound to viewLifecycleOwner.
        _viewHolder = null
    }

    /**
     * Returns null when the holder has no pager.
     */
    protected open fun onExercisePositionChange(position: Int): Unit? =
        viewHolder.viewPager?.setCurrentItem(position, true)

    protected open fun onExerciseRemainingMillis(millis: Long): Unit? =
        viewHolder.timerView?.let { it.exerciseCountdown = ceil(millis / 1000f).toInt() }

    protected fun initToolbar(workout: Workout) {
        // The cast throws if the host activity is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(viewHolder.toolbar)
        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.title = workout.getTitle(requireContext())
        }
        viewHolder.toolbar?.setDebouncedNavigationOnClickListener {
            onQuitSelected()
        }
    }

    private fun setPageFragmentState(state: PlayerState) {
        val pager = viewHolder.viewPager ?: return
        // A current page that is not a WorkoutPlayerPageOverlayVisibilitySetter is skipped without
        // error.
        val fragment =
            adapter?.instantiateItem(pager, pager.currentItem) as? WorkoutPlayerPageOverlayVisibilitySetter
                ?: return
        fragment.setOverlayVisibility(state)
    }

    private fun onQuitSelected() {
        // Pauses with confirm = false before asking. Cancelling or dismissing the dialog resumes.
        viewModel.onPause(confirm = false)
        showQuitDialog()
    }

    protected open fun onNextClick() {
        // Reps workouts move to the next exercise, and timed workouts skip the current one.
        if (viewModel.workout.reps) {
            viewModel.nextExercise()
        } else {
            viewModel.skipExercise()
        }
    }

    /**
     * Shows dialog on quit.
     */
    protected open fun showQuitDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.quit_workout)
            setMessage(R.string.quit_workout_confirmation)
            setPositiveButton(R.string.quit) { _, _ -> onQuit() }
            setNegativeButton(android.R.string.cancel) { _, _ -> viewModel.onResume() }
            setOnCancelListener { viewModel.onResume() }
        }.show()
    }

    protected fun onQuit() {
        viewModel.stopVoiceEngine()
        viewModel.stopUnfinishedWorkout()
        // Clearing the listeners stops further page changes from reaching
        // setCurrentExercisePosition while the screen closes.
        viewHolder.viewPager?.clearOnPageChangeListeners()
        navigateUp()
    }

    protected fun onEnd() {
        viewModel.stopVoiceEngine()
        // Unlike onQuit, this does not navigate; it asks the workout controller to finish the
        // workout.
        viewModel.workoutController.finishWorkout()
    }

    protected open fun showEndDialog() {
        // Pauses before the dialog, and both cancel paths resume.
        viewModel.onPause()
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.end_workout)
            setMessage(R.string.end_workout_confirmation)
            setPositiveButton(R.string.end) { _, _ -> onEnd() }
            setNegativeButton(android.R.string.cancel) { _, _ -> viewModel.onResume() }
            setOnCancelListener { viewModel.onResume() }
        }.show()
    }

    fun playPause() {
        viewModel.playPause()
    }

    abstract fun startSoundSettings()

    abstract fun startWorkoutPreview(workout: Workout, position: Int)

    abstract fun finishWorkout()

    fun showSkipWarmupDialog() {
        // Only OK calls skipWarmup; cancel just closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.workout_skip_warmup)
            .setMessage(R.string.workout_skip_warmup_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.skipWarmup() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun initializePlayer() {
        val context = requireContext()
        val exoPlayer = ExoPlayer.Builder(context).build().apply {
            // The video loops until a new media source replaces it, and it does not start by
            // itself under tests.
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = !isRunningTest()

            addListener(object : Player.Listener {
                override fun onRenderedFirstFrame() {
                    // Reveals the texture view only once a frame is drawn; nowhere else in this
                    // class sets its alpha.
                    textureView?.alpha = 1f
                }

                override fun onPlayerError(error: PlaybackException) {
                    // Playback errors are only logged, and the screen carries on.
                    Timber.e(error)
                }
            })
        }

        // The local val shadows the field, so the property is assigned through this.
        this.exoPlayer = exoPlayer
    }

    private fun playExercise(exercise: WorkoutExercise) {
        playExerciseVideo(exercise.exercise)
        // A reps-based workout with a positive count shows reps instead of a countdown. With
        // repsDouble and 20 reps, the hint is formatted with 10.
        if (viewModel.workout.reps && exercise.reps > 0) {
            viewHolder.timerView?.workoutCountdown = viewModel.realDurationInSec
            viewHolder.timerView?.setExerciseReps(exercise.reps, exercise.exercise.repsDouble)
            viewHolder.timerView?.workoutProgress = 1f
            viewHolder.timerView?.exerciseProgress = 0f
            val repsHintRes = exercise.exercise.repsHint
            viewHolder.txtRepsHint?.text = repsHintRes?.let {
                requireContext().getString(
                    repsHintRes,
                    if (exercise.exercise.repsDouble) exercise.reps / 2 else exercise.reps
                )
            }
            viewHolder.timerView?.setState(WorkoutTimerViewState.Exercise())
        } else {
            // Set as 5 divided by the exercise duration, so a duration of 20 gives 0.25. Exercises
            // without changeSides get 0.
            viewHolder.timerView?.changeSidesDuration =
                if (exercise.exercise.changeSides) 5f / exercise.duration else 0f
            viewHolder.txtRepsHint?.text = null
        }
    }

    private fun setState(state: PlayerState) {
        // Ignores states that arrive after the fragment is detached.
        if (!isAdded) return
        setPageFragmentState(state)
        switch(state)
    }

    private fun playExerciseVideo(exercise: Exercise) {
        val mediaSource = createExerciseMediaSource(requireContext(), exercise)
        // resetPosition true starts the new clip from the beginning. After onStop both calls do
        // nothing.
        exoPlayer?.setMediaSource(mediaSource, true)
        exoPlayer?.prepare()
    }

    fun onPageSelected(workoutExercise: WorkoutExercise, textureView: TextureView, imgThumbnail: ImageView) {
        // Resets the outgoing view's mirroring before swapping in the new views, then applies the
        // current changedSides value.
        setTextureViewOrientation(false)
        this.textureView = textureView
        this.imgThumbnail = imgThumbnail
        setTextureViewOrientation(viewModel.changedSides.value ?: false)
        playExercise(workoutExercise)
        // The new surface is attached after the media source is set.
        exoPlayer?.setVideoTextureView(textureView)
    }

    fun setTextureViewOrientation(changeSides: Boolean) {
        // A negative scaleX mirrors the video and thumbnail horizontally.
        textureView?.scaleX = if (!changeSides) 1f else -1f
        imgThumbnail?.scaleX = if (!changeSides) 1f else -1f
    }

    protected abstract val pageFragmentCreator: WorkoutPlayerPageFragmentCreator

    protected abstract fun getWorkoutPlayerViewHolder(): WorkoutPlayerViewHolder

    abstract fun startDgWorkoutExerciseInstructions(exercise: Exercise)

    companion object {
        // Bundle key for the workout argument.
        const val ARG_WORKOUT = "workout"
    }
}
